/*
 * Getters read Pref or AppInfo directly on each call, while setters stage their values into one
 * editor made at construction. Staged values stay invisible to the getters until save() applies
 * them asynchronously.
 */
package com.cyrilia.dcdy.application

import com.android.base.helper.Pref
import com.android.base.info.AppInfo

/**
 * 应用已存配置，读自 Pref（设备标识取自 AppInfo）；setter 可链式调用，save() 后写入。
 */
class ConfigRemb {

    private val editor = Pref.edit()

    fun channel(): String = Pref.getString("channel")

    fun imei(): String = AppInfo.imei

    /**
     * Coordinates are stored as strings, e.g. "30.27" gives 30.27 and an unset value gives 0.0,
     * while non-numeric text throws NumberFormatException.
     */
    fun latitude(): Double = Pref.getString("latitude", "0").toDouble()

    fun longitude(): Double = Pref.getString("longitude", "0").toDouble()

    /**
     * An unset value counts as locked.
     */
    fun isLocked(): Boolean = Pref.getBoolean("locked", true)

    fun startupExtra(): String = Pref.getString("startupExtra")

    fun getDeviceId(): String = AppInfo.deviceId

    fun getMac(): String = AppInfo.macAddress

    fun getActiveChannel(): String = Pref.getString("activeChannel", channel())

    fun setChannel(channel: String): ConfigRemb = apply { editor.putString("channel", channel) }

    fun setFirstChannel(channel: String): ConfigRemb = apply { editor.putString("firstChannel", channel) }

    fun setLocked(locked: Boolean): ConfigRemb = apply { editor.putBoolean("locked", locked) }

    fun save() = editor.apply()
}
