/*
 * Sends package queries through one place and passes them unchanged to the given PackageManager,
 * so its exceptions, such as NameNotFoundException, reach the caller.
 */
package com.cyrilia.dcdy.proxy

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * 隐私接口代理：包信息查询统一经由此处交给 PackageManager。
 */
object PrivacyProxyCall {

    object Proxy {
        @JvmStatic
        fun getPackageInfo(pm: PackageManager, packageName: String, flags: Int): PackageInfo =
            pm.getPackageInfo(packageName, flags)

        @JvmStatic
        fun getInstalledPackages(pm: PackageManager, flags: Int): List<PackageInfo> = pm.getInstalledPackages(flags)
    }
}
