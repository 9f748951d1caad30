/*
 * Reads device identifiers each time a property is accessed, and missing values become an empty
 * string; macAddress and imei also turn any exception into an empty string. deviceId is the only
 * one that persists, as a random UUID created on the first read.
 */
package com.android.base.info

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.android.base.application.BaseApp
import com.android.base.helper.Pref
import java.net.NetworkInterface
import java.util.UUID

/**
 * 设备标识。
 */
@SuppressLint("HardwareIds", "MissingPermission")
object AppInfo {

    /** 首次生成后持久化的设备 id。 */
    val deviceId: String
        get() = Pref.getString("deviceId").ifEmpty {
            // apply() updates the in-memory prefs at once, so the next read returns this same
            // UUID.
            UUID.randomUUID().toString().also { Pref.edit().putString("deviceId", it).apply() }
        }

    val androidId: String
        get() = Settings.Secure.getString(BaseApp.instance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val macAddress: String
        get() = try {
            // Each byte is printed as lowercase two-digit hex and the bytes are joined by colons,
            // e.g. 0x0a and 0xff become 0a:ff.
            NetworkInterface.getByName("wlan0")?.hardwareAddress
                ?.joinToString(":") { String.format("%02x", it) } ?: ""
        } catch (e: Exception) {
            ""
        }

    val imei: String
        get() = try {
            val tm = BaseApp.instance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.imei ?: ""
        } catch (e: Exception) {
            ""
        }
}
