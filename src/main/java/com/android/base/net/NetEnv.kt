/*
 * The property is read on every call, so setting dcdy.env at run time changes the result.
 */
package com.android.base.net

/**
 * 网络环境，取自系统属性 dcdy.env（默认 production）。
 */
object NetEnv {

    @JvmStatic
    fun getEnv(): String = System.getProperty("dcdy.env", "production")
}
