// Stand-in for a channel SDK, which is not published here: it finds no vendor channel.
package com.kwai.monitor.payload

import android.content.Context

object TurboHelper {
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
