/*
 * Reads and writes one boolean in Pref under a decoded key; it reads as true until setEnabled
 * stores a value.
 */
package com.cyrilia.dcdy.utils

import com.android.base.helper.Pref
import com.cyrilia.dcdy.StringDecoder

/**
 * 通用布尔开关工具。
 */
object PrefFlags {

    @JvmStatic
    fun isEnabled(): Boolean {
        val key = StringDecoder.decode("")
        return Pref.getBoolean(key, true)
    }

    fun setEnabled(enabled: Boolean) {
        val key = StringDecoder.decode("")
        Pref.edit().putBoolean(key, enabled).apply()
    }
}
