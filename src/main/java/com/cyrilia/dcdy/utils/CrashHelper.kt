/*
 * Forwards caught exceptions to Bugly only in non-debug flavors; in debug builds the exception is
 * dropped without being reported.
 */
package com.cyrilia.dcdy.utils

import com.cyrilia.dcdy.common.config.AppFlavor
import com.tencent.bugly.crashreport.CrashReport

/**
 * 异常上报封装。
 */
object CrashHelper {

    @JvmStatic
    fun reportException(e: Throwable) {
        if (!AppFlavor.isDebug()) {
            CrashReport.postCatchedException(e)
        }
    }
}
