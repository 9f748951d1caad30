/*
 * Splash ad data: countdown time, ad id, click URL, image URL and whether a skip button shows.
 */
package com.cyrilia.dcdy.remote.model.ad

import com.cyrilia.dcdy.model.BaseVm

class VmAdSplash : BaseVm() {
    private val countdownTime // 开屏倒计时
            : Long = 0
    private val adId // app包名或keyword
            : String? = null
    private val clkUrl // 跳转链接
            : String? = null
    private val imgUrl // 图片链接
            : String? = null
    private val showJump /*是否显示跳过按钮*/ = false
}
