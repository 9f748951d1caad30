/*
 * Reads product, app id and app key once from the manifest meta-data into a lazily built
 * singleton, while getUserId rereads Pref on every call. The first get() calls BaseApp.instance(),
 * so it must not run before BaseApp.onCreate has finished.
 */
package com.android.base.application

import android.content.pm.PackageManager
import android.os.Bundle
import com.android.base.helper.Pref

/**
 * 应用配置：产品、appId、appKey 取自清单 meta-data，userId 取自已存的用户。
 */
class AppConfig private constructor(private val meta: Bundle) {

    /**
     * Any stored value type is turned into text, and a missing key gives an empty string.
     */
    fun getProduct(): String = meta.get("APP_PRODUCT")?.toString() ?: ""

    fun getAppId(): String = meta.get("APP_ID")?.toString() ?: ""

    fun getAppKey(): String = meta.get("APP_KEY")?.toString() ?: ""

    fun getUserId(): String = Pref.getString("userId")

    companion object {
        private val INSTANCE by lazy {
            val app = BaseApp.instance()
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            AppConfig(info.metaData ?: Bundle())
        }

        @JvmStatic
        fun get(): AppConfig = INSTANCE
    }
}
