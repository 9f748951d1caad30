/*
 * Keeps the charging flag and percentage from the latest battery broadcast in static fields shared
 * by every receiver instance; they can be read anywhere but only onReceive writes them.
 */
package com.android.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * 电量广播接收器，记录是否充电与电量百分比。
 */
class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery also counts as charging, and a missing status (-1) counts as not
        // charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // Integer division gives the percentage, e.g. level 45 at scale 50 gives 90.
        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale
    }

    companion object {
        @JvmStatic
        var isCharging = false
            private set

        @JvmStatic
        var batteryLevel = 0
            private set
    }
}
