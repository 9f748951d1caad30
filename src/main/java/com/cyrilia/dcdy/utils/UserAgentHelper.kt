/*
 * Caches the default WebView user-agent string, filling it only in the main process. The WebView
 * is created on the main thread: directly when the caller is already on it, otherwise by posting
 * cacheUserAgent there. Off-main-thread callers therefore get the current cached value, possibly
 * null, and a later call returns the filled cache.
 */
package com.cyrilia.dcdy.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import com.android.base.application.BaseApp
import com.android.base.util.StringUtil
import com.android.base.helper.DeviceUtil
import com.cyrilia.dcdy.data.ProcessHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * UserAgent 缓存工具。
 */
object UserAgentHelper {

    private var userAgent: String? = null

    @SuppressLint("CheckResult")
    fun getUserAgent(): String? {
        // 仅主进程返回 UA
        if (BaseApp.instance().applicationInfo.packageName != ProcessHelper.getProcessName(BaseApp.instance())) {
            // Processes other than the main one always get an empty string and never touch the
            // cache.
            return ""
        }
        if (StringUtil.isEmpty(userAgent)) {
            // 缓存 UA 字符串
            if (DeviceUtil.isMainThread()) {
                try {
                    // Builds a throwaway WebView only to read its user-agent; on failure the cache
                    // stays empty, so the next call tries again.
                    userAgent = WebView(BaseApp.instance()).getSettings().getUserAgentString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Posts the read to the main thread and returns immediately with the unset value;
                // each call made before the cache fills posts another read.
                Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer -> cacheUserAgent(integer) }
            }
        }
        return userAgent
    }

    private fun cacheUserAgent(num: Int?) {
        try {
            userAgent = WebView(BaseApp.instance()).getSettings().getUserAgentString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
