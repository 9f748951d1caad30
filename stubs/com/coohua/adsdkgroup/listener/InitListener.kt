// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.listener

interface InitListener {
    fun onTTInitCallback(success: Boolean)
    fun onFailed(message: String?)
}
