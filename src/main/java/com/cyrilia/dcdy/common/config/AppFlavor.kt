/*
 * Reads dcdy.flavor on every call, e.g. "other" is enabled but not debug, while "debug" is both.
 */
package com.cyrilia.dcdy.common.config

/**
 * 渠道风味，取自系统属性 dcdy.flavor（默认 release）。
 */
object AppFlavor {

    private fun flavor(): String = System.getProperty("dcdy.flavor", "release")

    @JvmStatic
    fun isDebug(): Boolean = flavor() == "debug"

    /** 非默认风味时启用风味代理 */
    @JvmStatic
    fun isEnabled(): Boolean = flavor() != "release"

    /** 任何风味都不跳过锁 */
    @JvmStatic
    fun isLockIgnored(): Boolean = false
}
