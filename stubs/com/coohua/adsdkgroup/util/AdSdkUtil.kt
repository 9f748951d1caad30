// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.util

import android.util.Log
import com.coohua.adsdkgroup.AdSdk
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums

object AdSdkUtil {
    val permissions = LinkedHashMap<QuanxianTypeEnums, String>()

    @JvmStatic
    fun logInit(product: String, from: String) = Log.d(AdSdk.TAG, "init product=$product from=$from")

    @JvmStatic
    fun reportPermission(type: QuanxianTypeEnums, granted: Boolean, userId: String) {
        permissions[type] = "$granted:$userId"
        Log.d(AdSdk.TAG, "permission $type=$granted user=$userId")
    }
}
