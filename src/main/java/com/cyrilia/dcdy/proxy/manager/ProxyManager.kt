/*
 * Records and logs which proxy was set up last; current is empty until the first setup call.
 */
package com.cyrilia.dcdy.proxy.manager

import com.android.base.helper.LogUtil

/**
 * 隐私代理管理：记录当前生效的是风味代理还是默认代理。
 */
object ProxyManager {

    var current: String = ""
        private set

    fun setupFlavorProxy() = setup("flavor")

    fun setupDefaultProxy() = setup("default")

    private fun setup(proxy: String) {
        current = proxy
        LogUtil.log("proxy: $proxy")
    }
}
