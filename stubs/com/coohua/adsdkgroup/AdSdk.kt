// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup

import android.app.Application
import android.content.Context
import android.util.Log
import com.coohua.adsdkgroup.hit.UserProperty
import com.coohua.adsdkgroup.listener.InitListener

class AdSdk private constructor() {
    private var context: Context? = null
    private var userProperty: UserProperty? = null
    val config = HashMap<String, Any?>()

    fun init(context: Context, app: Application, accessKey: String, appId: String, appKey: String,
             deviceId: String, coldBoot: Boolean) {
        this.context = context
        keep("accessKey", accessKey); keep("appId", appId); keep("appKey", appKey)
        keep("deviceId", deviceId); keep("coldBoot", coldBoot)
    }

    /** The stand-in's TT start succeeds at once. */
    fun setTtAppId(id: String, listener: InitListener) {
        keep("ttAppId", id)
        listener.onTTInitCallback(true)
    }

    fun setGdtAppId(id: String) = keep("gdtAppId", id)
    fun setKsAppId(id: String) = keep("ksAppId", id)
    fun setDebug(debug: Boolean) = keep("debug", debug)
    fun updateAccessKey(key: String) = keep("accessKey", key)

    fun setUserProperty(property: UserProperty) {
        userProperty = property
        Log.d(TAG, "userProperty $property")
    }

    fun getUserProperty(): UserProperty? = userProperty
    fun getContext(): Context? = context

    private fun keep(key: String, value: Any?) {
        config[key] = value
        Log.d(TAG, "$key=$value")
    }

    companion object {
        const val TAG = "AdSdk"
        private val INSTANCE = AdSdk()

        @JvmStatic
        fun getInstance(): AdSdk = INSTANCE
    }
}
