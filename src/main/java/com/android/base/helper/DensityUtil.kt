/*
 * Converts dp to pixels by screen density and rounds half up, e.g. 3 dp at density 2.75 gives 8.
 */
package com.android.base.helper

import com.android.base.application.BaseApp

/**
 * 尺寸换算。
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * BaseApp.instance().resources.displayMetrics.density + 0.5f).toInt()
}
