/*
 * Logs any value's toString under the debug tag, with null printed as "null".
 */
package com.android.base.helper

/**
 * 调试输出。
 */
object DebugUtil {

    @JvmStatic
    fun print(msg: Any?) = LogUtil.log("debug", msg.toString())
}
