/*
 * Reads and writes BaseApp's private SharedPreferences file "pref", fetched again on each call.
 * Getters return the caller's default when the stored type does not match, and edit() returns an
 * editor that the caller must apply or commit.
 */
package com.android.base.helper

import android.content.Context
import android.content.SharedPreferences
import com.android.base.application.BaseApp

/**
 * SharedPreferences 封装；键下存的值类型不符时返回默认值。
 */
object Pref {

    private fun prefs(): SharedPreferences =
        BaseApp.instance().getSharedPreferences("pref", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, default: String = ""): String = try {
        prefs().getString(key, default) ?: default
    } catch (e: ClassCastException) {
        default
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = try {
        prefs().getBoolean(key, default)
    } catch (e: ClassCastException) {
        default
    }

    @JvmStatic
    fun edit(): SharedPreferences.Editor = prefs().edit()
}
