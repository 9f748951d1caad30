// Stand-in for a channel SDK, which is not published here: it finds no vendor channel.
package com.meituan.android.walle

import android.content.Context

object f_2 {
    @JvmStatic
    fun b(context: Context): String? = null
}
