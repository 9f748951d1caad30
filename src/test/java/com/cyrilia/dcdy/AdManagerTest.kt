/*
 * Robolectric tests that drive AdManager and PermissionReporter and then check the ad SDK's own
 * state: its config, user property and permission map, plus the flags of AdInitializer, DJXHolder
 * and ProxyManager. System properties are shared across the JVM, so each test that sets one clears
 * it in a finally block.
 */
package com.cyrilia.dcdy

import com.android.base.helper.DeviceUtil
import com.android.base.helper.Pref
import com.android.base.permission.PermissionStatus
import com.cyrilia.dcdy.check.InitCheck
import com.cyrilia.dcdy.proxy.manager.ProxyManager
import com.cyrilia.dcdy.remote.model.VmConf
import com.cyrilia.dcdy.support_buss.ad.AdInitializer
import com.cyrilia.dcdy.support_buss.ad.AdManager
import com.cyrilia.dcdy.support_buss.ad.DJXHolder
import com.cyrilia.dcdy.support_buss.ad.provider.DefaultAdProvider
import com.cyrilia.dcdy.support_buss.ad.provider.ThirdAdProvider
import com.cyrilia.dcdy.utils.PermissionReporter
import com.coohua.adsdkgroup.AdSdk
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums
import com.coohua.adsdkgroup.util.AdSdkInitializer
import com.coohua.adsdkgroup.util.AdSdkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private val sdk = AdSdk.getInstance()

    @Test
    fun startInitialisesTheAdSdk() {
        // No call comes first, so the SDK is expected to be ready from application start-up alone,
        // with isLc matching InitCheck.adLocked.
        assertTrue(AdManager.isSdkReady())
        assertEquals("YOUR_APP_ID", sdk.config["appId"])
        assertEquals("YOUR_APP_KEY", sdk.config["appKey"])
        assertEquals(false, sdk.config["debug"])
        assertTrue(AdInitializer.initialized && AdInitializer.warmedUp && DJXHolder.initialized)
        val property = sdk.getUserProperty()!!.values
        assertEquals("dcdy", property["product"])
        assertEquals(InitCheck.adLocked, property["isLc"])
    }

    @Test
    fun testModeFollowsTheEnvironmentSetting() {
        assertFalse(AdManager.isTestMode())
        // The description must include the ttAppId of the shared VmConf.
        assertTrue(AdManager.describeAppIds().contains("ttAppId:" + VmConf.instance().androidAdIds.ttAppId))
        System.setProperty("dcdy.env", "test")
        try {
            assertTrue(AdManager.isTestMode())
        } finally {
            System.clearProperty("dcdy.env")
        }
    }

    @Test
    fun reinitOnlyWhenTheSdkIsNotReady() {
        System.setProperty("dcdy.flavor", "other")
        try {
            // With flavor other, the check is expected to leave the default proxy in place.
            AdManager.checkAndReinit()
            assertEquals("default", ProxyManager.current)
        } finally {
            System.clearProperty("dcdy.flavor")
        }
        // the SDK loses its user property after the first init: the next check initialises it again
        AdSdk::class.java.getDeclaredField("userProperty").apply { isAccessible = true }.set(sdk, null)
        AdManager.checkAndReinit()
        assertTrue(AdManager.isSdkReady())
    }

    @Test
    fun refreshHandsOnTheUser() {
        // commit() writes synchronously, so the refresh reads the new user.
        Pref.edit().putString("userId", "42").putString("accessKey", "key42").commit()
        AdManager.refreshUserProperty()
        assertEquals("42", AdSdkInitializer.lastLcSecdReq!!.userId)
        // The string id "42" is expected in the SDK user property as the number 42.
        assertEquals(42L, sdk.getUserProperty()!!.values["userid"])
        assertEquals("key42", sdk.config["accessKey"])
    }

    @Test
    fun providerByAdType() {
        // adType 3 selects ThirdAdProvider, and adType 1 selects DefaultAdProvider.
        assertTrue(AdManager.getAdProvider(3) is ThirdAdProvider)
        assertTrue(AdManager.getAdProvider(1) is DefaultAdProvider)
    }

    @Test
    fun permissionsReachTheAdSdk() {
        Pref.edit().putString("userId", "7").commit()
        // Every permission type is expected to be reported, each value in the form granted:userId,
        // e.g. true:7.
        PermissionReporter.reportPermissions(PermissionStatus(mapOf("" to true)))
        assertEquals(QuanxianTypeEnums.values().toSet(), AdSdkUtil.permissions.keys)
        assertEquals("true:7", AdSdkUtil.permissions[QuanxianTypeEnums.weizhi])
        // The notify entry follows the real notification setting rather than the given status.
        assertEquals("${DeviceUtil.isNotificationEnabled()}:7", AdSdkUtil.permissions[QuanxianTypeEnums.notify])
        // With no grants at all, telgram comes back false.
        PermissionReporter.reportPermissions(PermissionStatus(emptyMap()))
        assertEquals("false:7", AdSdkUtil.permissions[QuanxianTypeEnums.telgram])
    }
}
