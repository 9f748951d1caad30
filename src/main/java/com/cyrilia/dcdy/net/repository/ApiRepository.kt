/*
 * A lazy singleton whose getCity waits until subscription to send the request, runs it on the io
 * scheduler and delivers the result on the main thread.
 */
package com.cyrilia.dcdy.net.repository

import com.cyrilia.dcdy.remote.model.VmCity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.net.URL

/**
 * 接口仓库，服务地址取自系统属性 dcdy.api（默认本机）。
 */
class ApiRepository private constructor() {

    private fun baseUrl(): String = System.getProperty("dcdy.api", "http://localhost:18080/")

    /** 当前所在城市 */
    fun getCity(): Observable<VmCity> = Observable.fromCallable {
        // The base URL is read on each request and must end with a slash. A missing name or
        // allowed throws JSONException to onError, while a missing info gives an empty string.
        val json = JSONObject(URL(baseUrl() + "city").readText())
        VmCity(json.getString("name"), json.getBoolean("allowed"), json.optString("info"))
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        val instance by lazy { ApiRepository() }
    }
}
