/*
 * decode is an identity function: every input string comes back unchanged.
 */
package com.cyrilia.dcdy

/**
 * 字符串隐藏入口：原文不在源码中，这里不做解码，原样返回。
 */
object StringDecoder {

    @JvmStatic
    fun decode(s: String): String = s
}
