/*
 * Sends the current permission state to the ad SDK as five reports under the user id from
 * AppConfig. Three are read from PermissionStatus by decoded permission names, one is always sent
 * as granted, and the last is the notification state from DeviceUtil.
 */
package com.cyrilia.dcdy.utils

import com.android.base.application.AppConfig
import com.android.base.permission.PermissionStatus
import com.android.base.helper.DeviceUtil
import com.cyrilia.dcdy.StringDecoder
import com.coohua.adsdkgroup.util.AdSdkUtil
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums

class PermissionReporter {

    companion object {
        /**
         * 上报权限信息
         * 将权限状态上报到广告 SDK
         */
        fun reportPermissions(status: PermissionStatus) {
            // All five reports share one try block, so an exception skips the remaining reports
            // and is only printed.
            try {
                val userId = AppConfig.get().getUserId()
                AdSdkUtil.reportPermission(QuanxianTypeEnums.telgram, status.isGranted(StringDecoder.decode("")), userId)
                // 上报媒体权限状态
                AdSdkUtil.reportPermission(QuanxianTypeEnums.meiti, status.isGranted(StringDecoder.decode("")), userId)
                // 上报位置权限状态
                AdSdkUtil.reportPermission(QuanxianTypeEnums.weizhi, status.isGranted(StringDecoder.decode("")), userId)
                // uploadPersion is reported as granted without consulting status.
                AdSdkUtil.reportPermission(QuanxianTypeEnums.uploadPersion, true, userId)
                // 上报通知栏权限状态
                AdSdkUtil.reportPermission(QuanxianTypeEnums.notify, DeviceUtil.isNotificationEnabled(), userId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
