/*
 * Configures and maintains the ad SDK as one shared object. App ids for three ad networks are
 * chosen once: literal strings in test mode, VmConf values otherwise. initAdSdk is synchronized
 * and guarded by the initialized flag; it sets up the proxy, initializes the SDK, registers the
 * ids and builds the user property. checkAndReinit calls it again whenever the SDK lacks a context
 * or user property. After a user change, refreshUserProperty starts a two-step lock query
 * (queryLc, then updateLcSecd through the nested callbacks, with tracking events opening and
 * closing each step) and updates the user id and access key.
 */
package com.cyrilia.dcdy.support_buss.ad

import android.os.Build
import com.android.base.application.AppConfig
import com.android.base.application.BaseApp
import com.android.base.info.AppInfo
import com.android.base.util.StringUtil
import com.android.base.helper.LogUtil
import com.android.base.helper.Pref
import com.android.base.helper.ToastUtil
import com.android.base.net.NetEnv
import com.cyrilia.dcdy.analytics.EventTracker
import com.cyrilia.dcdy.application.App
import com.cyrilia.dcdy.application.User
import com.cyrilia.dcdy.common.config.AppFlavor
import com.cyrilia.dcdy.check.InitCheck
import com.cyrilia.dcdy.proxy.manager.ProxyManager
import com.cyrilia.dcdy.remote.model.VmConf
import com.cyrilia.dcdy.support_buss.ad.provider.AdProvider
import com.cyrilia.dcdy.support_buss.ad.provider.DefaultAdProvider
import com.cyrilia.dcdy.support_buss.ad.provider.ThirdAdProvider
import com.cyrilia.dcdy.utils.ChannelHelper
import com.cyrilia.dcdy.utils.CrashHelper
import com.cyrilia.dcdy.utils.UserAgentHelper
import com.coohua.adsdkgroup.AdSdk
import com.coohua.adsdkgroup.listener.InitListener
import com.coohua.adsdkgroup.log.AdLogConfig
import com.coohua.adsdkgroup.hit.UserProperty
import com.coohua.adsdkgroup.util.AdSdkInitializer
import com.coohua.adsdkgroup.util.AdSdkUtil
import com.coohua.adsdkgroup.util.NetworkUtil
import com.coohua.adsdkgroup.util.callback.ResultCallback
import com.coohua.adsdkgroup.mid.req.LcSecdReq
import com.coohua.adsdkgroup.mid.rsp.LcRsp
import com.coohua.adsdkgroup.mid.rsp.LcSecdRsp
import java.util.concurrent.atomic.AtomicBoolean

object AdManager {
    /**
     * Evaluated once when the object is first used, so a later change of environment or VmConf
     * leaves these ids unchanged.
     */
    private val ttAppId = if (isTestMode()) "YOUR_TT_APP_ID" else VmConf.instance().androidAdIds.ttAppId
    private val gdtAppId =
        if (isTestMode()) "YOUR_GDT_APP_ID" else VmConf.instance().androidAdIds.gdtAppId
    private val ksAppId =
        if (isTestMode()) "YOUR_KS_APP_ID" else VmConf.instance().androidAdIds.ksAppId

    /**
     * Set to true before the init attempt and never reset, so it only records that an attempt ran;
     * readiness comes from isSdkReady.
     */
    private val initialized = AtomicBoolean(false)
    @JvmStatic
    fun checkAndReinit() {
        // Re-initializes whenever the SDK lacks its context or user property, whatever initialized
        // says.
        if (!isSdkReady()) {
            LogUtil.log("中台SDK不可用==重新初始化")
            initAdSdk()
        }
    }

    /**
     * 获取广告
     */
    @JvmStatic
    fun getAdProvider(adType: Int): AdProvider? {
        val result = createAdProvider(adType)
        if(result == null){
            ToastUtil.show("配置错误!")
            LogUtil.error("广告配置错误，adType 匹配不上！！！")
        }
        return result
    }

    private fun createAdProvider(adType: Int): AdProvider? {
        // adType 3 gives ThirdAdProvider; every other value, including 0 or negative ones, gives
        // DefaultAdProvider.
        return when (adType) {
            3 -> ThirdAdProvider()
            else -> DefaultAdProvider()
        }
    }

    private fun updateAdLcSecd() {
        try {
            // Opens a lock-request tracking event that LcSecdCallback or the catch below closes.
            EventTracker.trackRequestLockStart("AdManager-updateAdLcSecd-isLcF")
            // A null user agent becomes an empty string so the callback's non-null parameter
            // holds.
            val userAgent = UserAgentHelper.getUserAgent() ?: ""
            val isProxySet = NetworkUtil.isProxySet(BaseApp.instance())
            AdSdkInitializer.queryLc(BaseApp.instance(),
                null,
                AppConfig.get().getProduct(),
                ChannelHelper.getChannel(BaseApp.instance()),
                "1.1.4",
                LcSecdCallback(userAgent, isProxySet))
        } catch (e: Exception) {
            // Only exceptions thrown while starting the query land here; later results and
            // failures arrive through LcSecdCallback.
            e.printStackTrace()
            EventTracker.trackRequestLockEnd("AdManager-updateAdLcSecd-Exception:$e")
        }
    }

    /**
     * 应用Ad敏感id
     */
    fun describeAppIds(): String{
       // trimIndent strips the common leading whitespace, giving three "name:id" lines; initAdSdk
       // logs this text.
       return """
               ttAppId:$ttAppId
               gdtAppId:$gdtAppId
               ksAppId:$ksAppId
               """.trimIndent()
    }

    /**
     * The SDK counts as ready only when both its context and its user property are non-null.
     */
    fun isSdkReady(): Boolean{
        val context = AdSdk.getInstance().getContext()
        val property = AdSdk.getInstance().getUserProperty()
        return context != null && property != null
    }

    /**
     * 初始化广告SDK
     */
    @Synchronized
    fun initAdSdk(){
        // Proxy setup runs on every call, before the early return, so repeated calls set it up
        // again.
        if (AppFlavor.isEnabled()) {
            ProxyManager.setupFlavorProxy()
        } else {
            ProxyManager.setupDefaultProxy()
        }
        // 已初始化且SDK可用时不再初始化
        if (initialized.get() && isSdkReady()) return
        // Set before the try block, so a failing init keeps the flag true; a later call still
        // retries because isSdkReady stays false.
        initialized.set(true)
        LogUtil.log("广告appid=${describeAppIds()}")
        try {
            // An oaid never saved reads as an empty string.
            val oaid = Pref.getString("oaid", "")
            AdSdk.getInstance().init(BaseApp.instance(),
                BaseApp.instance(),
                App.user().getAccessKey(),
                AppConfig.get().getAppId(),
                AppConfig.get().getAppKey(),
                App.configRemb().getDeviceId(),
                true)
            AdSdk.getInstance().setTtAppId(ttAppId, object : InitListener {
                // The follow-up initializers run on this callback whatever the success value is;
                // onFailed runs none of them.
                override fun onTTInitCallback(success: Boolean) {
                    AdInitializer.init(BaseApp.instance())
                    AdInitializer.warmUp(BaseApp.instance())
                    DJXHolder.init(BaseApp.instance()) { }

                }

                override fun onFailed(message: String?) {
                }
            })
            AdSdk.getInstance().setGdtAppId(gdtAppId)

            AdSdk.getInstance().setKsAppId(ksAppId)
            AdSdk.getInstance().setDebug(isTestMode())
            // The user id is 0 when the uid is empty; otherwise App.userId() must parse as a Long,
            // and a NumberFormatException is caught below. The location array holds latitude then
            // longitude.
            val property: UserProperty = UserProperty.Builder()
                .setAppid(AppConfig.get().getAppId())
                .setOaid(oaid)
                .setIsColdBoot(true)
                .setMac_Address(App.configRemb().getMac())
                .setUserid(if (StringUtil.isNotEmpty(App.user().getUid())) App.userId()
                    .toLong() else 0)
                .setActiveChannel(App.configRemb().getActiveChannel())
                .setAnonymous(App.isAnonymous())
                .setFilterRegion(false)
                .setVestPackge("com.cyrilia.dcdy")
                .setProduct(AppConfig.get().getProduct())
                .setIsLc(InitCheck.adLocked)
                .setLocation(arrayOf(App.configRemb().latitude(),
                    App.configRemb().longitude()))
                .build()

            AdSdk.getInstance().setUserProperty(property)
            // Ad logging follows the isShowAdLog preference, off by default.
            AdLogConfig.showLog = Pref.getBoolean("isShowAdLog", false)
            AdSdkUtil.logInit(AppConfig.get().getProduct(), "AdManager-initAdSdk")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any init error is reported wrapped in a RuntimeException carrying its text, and
            // initAdSdk then returns normally.
            CrashHelper.reportException(RuntimeException("广告sdk初始化错误$e"))
        }
    }

    /**
     * 正式环境 = false
     * 测试环境 = true
     */
    fun isTestMode() = !StringUtil.equals(NetEnv.getEnv(), "production")

    // user更新了以后刷新user参数
    fun refreshUserProperty() {
        // The lock query is started before the property update below.
        updateAdLcSecd()
        try {
            val property = AdSdk.getInstance().getUserProperty()
            // With no user property, initAdSdk builds everything; otherwise only the user id and
            // access key are refreshed on the existing property.
            if (null == property) {
                initAdSdk()
            } else {
                property.setUserid(if (StringUtil.isNotEmpty(App.user().getUid())) App
                    .userId()
                    .toLong() else 0)
                AdSdk.getInstance().setUserProperty(property)
                AdSdk.getInstance().updateAccessKey(App.user().getAccessKey())
            }
        } catch (e: Exception) {
            // Errors here are only printed, not reported.
            e.printStackTrace()
        }
    }

    /**
     * Carries the user agent and proxy flag captured when the query started into the second
     * request.
     */
    class LcSecdCallback(private val userAgent: String, private val isProxySet: Boolean) :
        ResultCallback<LcRsp> {
        override fun onSuccess(rsp: LcRsp?) {
            // Closes the first tracking event; a second one opens for updateLcSecd.
            EventTracker.trackRequestLockEnd("AdManager-updateAdLcSecd-isLcF-onSuccess")
            // The other request fields are read from prefs, device info and User.current() when
            // the response arrives, not when the query began.
            val adLcSecdReq = LcSecdReq(
                AppConfig.get().getProduct(),
                ChannelHelper.getChannel(BaseApp.instance()),
                Pref.getString("oaid", ""),
                AppInfo.deviceId,
                AppInfo.imei,
                User.current().getUid(),
                AppInfo.androidId,
                "1.1.4",
                userAgent, Build.MODEL,
                0,
                isProxySet)
            // Copies the lock flag from the first response; a null response passes null.
            adLcSecdReq.setLocked(rsp?.isLocked())
            EventTracker.trackRequestLockStart("AdManager-updateAdLcSecd-adLcSecd")
            AdSdkInitializer.updateLcSecd(BaseApp.instance(),
                adLcSecdReq,
                rsp?.getLcData(),
                "",
                LcSecdResponseCallback())
        }

        override fun onFailed(message: String?) {
            // On failure only the tracking event is closed, and no second request is made.
            EventTracker.trackRequestLockEnd("AdManager-updateAdLcSecd-isLcF-onFailed:$message")
        }

        class LcSecdResponseCallback : ResultCallback<LcSecdRsp?> {
            /**
             * Both outcomes only close the second tracking event; the response content is not
             * read.
             */
            override fun onSuccess(response: LcSecdRsp?) {
                EventTracker.trackRequestLockEnd("AdManager-updateAdLcSecd-adLcSecd-onSuccess")
            }

            override fun onFailed(message: String?) {
                EventTracker.trackRequestLockEnd("AdManager-updateAdLcSecd-adLcSecd-onFailed")
            }
        }
    }
}
