// Stand-in for a channel SDK, which is not published here: it finds no vendor channel.
package com.bytedance.hume.readapk

import android.content.Context

object a {
    @JvmStatic
    fun e(context: Context): String? = null
}
