/*
 * Answers thread and notification questions through the platform, using BaseApp's application
 * context.
 */
package com.android.base.helper

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.android.base.application.BaseApp

/**
 * 设备状态工具。
 */
object DeviceUtil {

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        val nm = BaseApp.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return nm.areNotificationsEnabled()
    }
}
