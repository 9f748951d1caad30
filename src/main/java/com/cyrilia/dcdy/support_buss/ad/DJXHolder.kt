/*
 * init sets the flag, logs, then calls onReady synchronously on the caller's thread, and does so
 * again on every call.
 */
package com.cyrilia.dcdy.support_buss.ad

import android.content.Context
import com.android.base.helper.LogUtil

/**
 * 短剧组件的初始化入口，完成后回调。
 */
object DJXHolder {

    var initialized = false
        private set

    fun init(context: Context, onReady: () -> Unit) {
        initialized = true
        LogUtil.log("DJXHolder init ${context.packageName}")
        onReady()
    }
}
