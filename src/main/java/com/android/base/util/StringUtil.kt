/*
 * Compares by text, so null equals only null, and whitespace-only text does not count as empty.
 */
package com.android.base.util

/**
 * 字符串工具。
 */
object StringUtil {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !isEmpty(s)

    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}
