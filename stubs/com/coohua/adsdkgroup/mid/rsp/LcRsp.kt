// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.mid.rsp

class LcRsp(private val status: Int, private val flag: Int, private val lcData: String) {
    fun lockStatus(): Int = status
    fun isLocked(): Boolean = status == 1
    fun secondFlag(): Int = flag
    fun getLcData(): String = lcData
}
