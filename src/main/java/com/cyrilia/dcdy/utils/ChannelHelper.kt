/*
 * Resolves the install channel by trying sources in turn: ChannelParser on the app's channel info,
 * then TurboHelper, then two more readers. It falls back to a decoded default when every source
 * comes back empty. The result is saved into App.configRemb as the current channel. The first
 * channel is read from Pref and is written there only when nothing is stored yet, so later calls
 * keep the original first channel.
 */
package com.cyrilia.dcdy.utils

import android.content.Context
import com.android.base.application.BaseApp
import com.android.base.util.StringUtil
import com.android.base.helper.Pref
import com.cyrilia.dcdy.StringDecoder
import com.cyrilia.dcdy.application.App
import com.kwai.monitor.payload.TurboHelper

/**
 * 渠道包识别工具，使用 walle 与第三方 SDK 取渠道并持久化。
 */
object ChannelHelper {

    @JvmStatic
    fun getChannel(context: Context): String {
        // 读取持久化的渠道默认值
        val keyChannelDefault = StringDecoder.decode("")
        // Previously stored first channel; empty means no earlier call has saved one.
        val channelDefault = Pref.getString(keyChannelDefault)

        // 依次尝试各渠道来源
        var channel = ChannelParser.getChannel(ChannelParser.readChannelInfo(BaseApp.instance()))

        if (StringUtil.isEmpty(channel)) {
            channel = TurboHelper.getChannel(context)
        }
        if (StringUtil.isEmpty(channel)) {
            channel = com.bytedance.hume.readapk.a.e(BaseApp.instance())
        }
        if (StringUtil.isEmpty(channel)) {
            channel = com.meituan.android.walle.f_2.b(BaseApp.instance())
        }
        if (StringUtil.isEmpty(channel)) {
            channel = StringDecoder.decode("")
        }

        // On the first run the channel just resolved becomes both the channel and the first
        // channel, and it is persisted to Pref.
        if (StringUtil.isEmpty(channelDefault)) {
            // 默认渠道为空则写入
            App.configRemb().setChannel(channel!!).setFirstChannel(channel).save()
            val keyChannel = StringDecoder.decode("")
            Pref.edit().putString(keyChannel, channel).apply()
        } else {
            // On later runs the stored first channel is kept, even if the channel resolved now
            // differs from it.
            App.configRemb().setChannel(channel!!).setFirstChannel(channelDefault).save()
        }

        return channel
    }
}
