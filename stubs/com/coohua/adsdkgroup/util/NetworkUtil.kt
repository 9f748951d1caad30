// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.util

import android.content.Context

object NetworkUtil {
    /** Whether an HTTP proxy is set for this process. */
    @JvmStatic
    fun isProxySet(context: Context): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
