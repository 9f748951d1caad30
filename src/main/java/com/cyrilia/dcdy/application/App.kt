/*
 * Start-up runs in a fixed order. BaseApp's onCreate runs first so BaseApp.instance() works for
 * each later step. Then come battery tracking, Sensors Data and Bugly aimed at servers taken from
 * system properties with loopback defaults, a start-up event, and an asynchronous init check that
 * only logs its result. The companion rereads user and restriction state on each call.
 */
package com.cyrilia.dcdy.application

import android.content.Intent
import android.content.IntentFilter
import com.android.base.application.BaseApp
import com.android.base.broadcast.BatteryReceiver
import com.android.base.helper.LogUtil
import com.android.base.util.StringUtil
import com.cyrilia.dcdy.analytics.EventTracker
import com.cyrilia.dcdy.check.InitCheck
import com.cyrilia.dcdy.support_buss.ad.AdManager
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport

/**
 * 应用入口：注册电量广播，启动神策与 Bugly，上报启动事件并做启动检测。
 * 各服务地址取自系统属性 dcdy.sa、dcdy.bugly，默认指向本机。
 */
class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right away.
        registerReceiver(BatteryReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        SensorsDataAPI.startWithConfigOptions(this,
            SAConfigOptions(System.getProperty("dcdy.sa", "http://localhost:18081/sa")))
        CrashReport.setServerUrl(System.getProperty("dcdy.bugly", "http://localhost:18082/bugly"))
        CrashReport.initCrashReport(this)
        EventTracker.trackStartup()
        // AppStartTest waits for this log line to know that the check has finished.
        InitCheck.checkInit { locked, city, allowed, limited ->
            LogUtil.log("initCheck locked:$locked city:$city allowed:$allowed limited:$limited")
        }
    }

    /** 启动广告中台 */
    fun initMidService() = AdManager.initAdSdk()

    companion object {
        @JvmStatic
        fun user(): User = User.current()

        @JvmStatic
        fun userId(): String = user().getUid()

        @JvmStatic
        fun isAnonymous(): Boolean = StringUtil.isEmpty(userId())

        /** 所在城市未获准时为受限地区 */
        @JvmStatic
        fun isRestrict(): Boolean = !InitCheck.cityAllowed

        // Each call makes a new ConfigRemb with its own editor, so setters and save() must go
        // through the same instance.
        @JvmStatic
        fun configRemb(): ConfigRemb = ConfigRemb()
    }
}
