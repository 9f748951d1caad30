/*
 * Groups digits in threes by the default locale, e.g. 1234567 becomes 1,234,567.
 */
package com.android.base.helper

import java.text.DecimalFormat

/**
 * 数字格式化：千位分组。
 */
object FormatUtil {

    @JvmStatic
    fun formatNumber(number: Int): String = DecimalFormat("#,##0").format(number)
}
