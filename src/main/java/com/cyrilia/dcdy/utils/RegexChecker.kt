/*
 * Compiles decoded patterns once, when the object is first used; matches checks only checkPattern.
 */
package com.cyrilia.dcdy.utils

import com.cyrilia.dcdy.StringDecoder
import java.util.regex.Pattern

/**
 * 正则匹配工具。
 */
object RegexChecker {

    private val firstPattern = Pattern.compile(StringDecoder.decode(""))

    private val secondPattern = Pattern.compile(StringDecoder.decode(""))

    private val checkPattern = Pattern.compile(StringDecoder.decode(""))

    fun matches(url: String): Boolean {
        // find() succeeds when any part of url matches, not only when the whole string matches.
        return checkPattern.matcher(url).find()
    }
}
