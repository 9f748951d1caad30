/*
 * Finds this process's name by matching its pid in the list of running processes, and returns null
 * when the list is null or has no match.
 */
package com.cyrilia.dcdy.data

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * 进程工具。
 */
object ProcessHelper {

    @JvmStatic
    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
