// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
// Its lock answers "locked", like a licence server that refuses; only a test's own call may set lockAnswer.
package com.coohua.adsdkgroup.util

import android.content.Context
import com.coohua.adsdkgroup.AdSdk
import android.util.Log
import com.coohua.adsdkgroup.mid.req.LcSecdReq
import com.coohua.adsdkgroup.mid.rsp.LcRsp
import com.coohua.adsdkgroup.mid.rsp.LcSecdRsp
import com.coohua.adsdkgroup.util.callback.ResultCallback

object AdSdkInitializer {
    /** 1 = locked. */
    @JvmStatic
    var lockAnswer = 1
    var lastLcSecdReq: LcSecdReq? = null
        private set

    @JvmStatic
    fun queryLc(context: Context, extra: Any?, product: String, channel: String, version: String,
                callback: ResultCallback<in LcRsp>) {
        Log.d(AdSdk.TAG, "queryLc product=$product channel=$channel version=$version")
        callback.onSuccess(LcRsp(lockAnswer, lockAnswer, "lc:$product:$channel"))
    }

    @JvmStatic
    fun updateLcSecd(context: Context, req: LcSecdReq, lcData: String?, extra: String,
                     callback: ResultCallback<in LcSecdRsp>) {
        lastLcSecdReq = req
        Log.d(AdSdk.TAG, "updateLcSecd $req lcData=$lcData")
        callback.onSuccess(LcSecdRsp(lockAnswer == 1))
    }
}
