/*
 * One ad entry with an id, ad id, API type, externally read-only type and ext details; the
 * constants name API type values 1, 2 and 6.
 */
package com.cyrilia.dcdy.remote.model.ad

import com.cyrilia.dcdy.model.BaseVm

class ADInfo : BaseVm() {
    private val id: String? = null
    private val adId: String? = null /*android为位置id ios为pkgname	*/
    private val apiType /*api type 1-cpc 2cpd 6-可点击cpa	*/ = 0
    var type = 0
        private set
    private val ext: ADExt? = null

    companion object {
        const val API = 6
        const val API_CPC = 1
        const val API_CPD = 2
    }
}
