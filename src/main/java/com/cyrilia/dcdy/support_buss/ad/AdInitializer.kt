/*
 * init and warmUp each set their own flag and log the package name. Neither checks the other, so
 * the calling order is not enforced, and the flags are never reset.
 */
package com.cyrilia.dcdy.support_buss.ad

import android.content.Context
import com.android.base.helper.LogUtil

/**
 * 穿山甲启动后的广告初始化与预热。
 */
object AdInitializer {

    var initialized = false
        private set
    var warmedUp = false
        private set

    fun init(context: Context) {
        initialized = true
        LogUtil.log("AdInitializer init ${context.packageName}")
    }

    fun warmUp(context: Context) {
        warmedUp = true
        LogUtil.log("AdInitializer warmUp ${context.packageName}")
    }
}
