// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.mid.req

class LcSecdReq(val product: String, val channel: String, val oaid: String, val deviceId: String,
                val imei: String, val userId: String, val androidId: String, val version: String,
                val userAgent: String, val model: String, val type: Int, val isProxySet: Boolean) {
    private var secondFlag: Int? = null
    private var locked: Boolean? = null

    fun setSecondFlag(flag: Int?) { secondFlag = flag }

    fun setLocked(locked: Boolean?) { this.locked = locked }

    override fun toString() = "LcSecdReq($product,$channel,$oaid,$deviceId,$imei,$userId,$androidId," +
        "$version,$userAgent,$model,$type,$isProxySet,$secondFlag,$locked)"
}
