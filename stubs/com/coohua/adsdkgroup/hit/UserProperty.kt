// Stand-in for the ad SDK (com.coohua.adsdkgroup), which is not published: it keeps what it is given and reports it in the log.
package com.coohua.adsdkgroup.hit

class UserProperty private constructor() {
    val values = LinkedHashMap<String, Any?>()

    fun setUserid(id: Long) = apply { values["userid"] = id }

    override fun toString() = values.toString()

    class Builder {
        private val property = UserProperty()
        private fun put(key: String, value: Any?) = apply { property.values[key] = value }

        fun setAppid(v: String) = put("appid", v)
        fun setOaid(v: String) = put("oaid", v)
        fun setIsColdBoot(v: Boolean) = put("isColdBoot", v)
        fun setMac_Address(v: String) = put("mac", v)
        fun setUserid(v: Long) = put("userid", v)
        fun setActiveChannel(v: String) = put("activeChannel", v)
        fun setAnonymous(v: Boolean) = put("anonymous", v)
        fun setFilterRegion(v: Boolean) = put("filterRegion", v)
        fun setVestPackge(v: String) = put("vestPackage", v)
        fun setProduct(v: String) = put("product", v)
        fun setIsLc(v: Boolean) = put("isLc", v)
        fun setLocation(v: Array<Double>) = put("location", v.toList())
        fun build() = property
    }
}
