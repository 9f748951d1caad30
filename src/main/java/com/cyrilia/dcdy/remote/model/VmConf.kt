/*
 * Holds remote config in mutable fields with empty defaults, and instance() always returns the one
 * shared object, so any write is seen by every reader.
 */
package com.cyrilia.dcdy.remote.model

import com.cyrilia.dcdy.model.BaseVm

/**
 * 远程配置。
 */
class VmConf : BaseVm() {
    var lockCity: List<String> = emptyList()
    var qq: String = ""
    var androidAdIds = AndroidAdIds()

    class AndroidAdIds : BaseVm() {
        var ttAppId = ""
        var gdtAppId = ""
        var ksAppId = ""
    }

    companion object {
        private val INSTANCE = VmConf()

        @JvmStatic
        fun instance(): VmConf = INSTANCE
    }
}
