/*
 * Every debug call ends in log(tag, msg) and Log.d, error goes to Log.e, and the default tag is
 * dcdy.
 */
package com.android.base.helper

import android.util.Log

/**
 * 日志工具。
 */
object LogUtil {

    private const val TAG = "dcdy"

    @JvmStatic
    fun log(msg: String) = log(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
