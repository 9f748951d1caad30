/*
 * Response wrapper holding a private ret value and a public list of ADInfo entries.
 */
package com.cyrilia.dcdy.remote.model.ad

import com.cyrilia.dcdy.model.BaseVm

class VmAd3rd : BaseVm() {
    private val ret = 0
    val adInfo: List<ADInfo>? = null

}
