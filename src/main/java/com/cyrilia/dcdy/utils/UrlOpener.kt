/*
 * Opens url with an implicit intent whose data is a decoded prefix followed by url, and returns
 * whether an activity was started.
 */
package com.cyrilia.dcdy.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.base.util.StringUtil
import com.android.base.helper.DebugUtil
import com.android.base.helper.ToastUtil
import com.cyrilia.dcdy.StringDecoder
import com.cyrilia.dcdy.remote.model.VmConf

/**
 * URL 跳转工具。
 */
object UrlOpener {

    @JvmStatic
    fun openUrl(context: Context, url: String): Boolean {
        // 空串直接 toast
        if (StringUtil.isEmpty(url)) {
            // An empty url prints a config value for debugging, shows a decoded toast and returns
            // false without building an intent.
            DebugUtil.print(VmConf.instance().qq)
            ToastUtil.show(StringDecoder.decode(""))
            return false
        }
        val intent = Intent()
        intent.data = Uri.parse(StringDecoder.decode("") + url)
        // Failures such as no handling activity, or a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, are swallowed and give false.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
