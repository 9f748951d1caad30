/*
 * Works out once per process whether ads are locked and whether the user's city is allowed or
 * limited, caches the answers here and reports them to a callback as (locked, city name, city
 * allowed, limit city). checkInit and checkLock answer from the cache once inited is set.
 * Otherwise queryLc runs first; a lock there, unless the flavor ignores locks, skips the second
 * check, and every other reply goes on to updateLcSecd. Each branch ends in checkPlatform, which
 * fetches the city, runs checkLimitCity and fills the cache. Failures and null replies on the lock
 * path report locked. Only a received city sets inited, so a failed city lookup makes the next
 * call repeat the whole chain.
 */
package com.cyrilia.dcdy.check

import android.os.Build
import com.android.base.application.AppConfig
import com.android.base.application.BaseApp
import com.android.base.info.AppInfo
import com.android.base.helper.LogUtil
import com.android.base.helper.Pref
import com.android.base.net.exception.ApiException
import com.android.base.util.StringUtil
import com.cyrilia.dcdy.application.App
import com.cyrilia.dcdy.common.config.AppFlavor
import com.cyrilia.dcdy.analytics.EventTracker
import com.cyrilia.dcdy.net.observer.ApiObserver
import com.cyrilia.dcdy.net.repository.ApiRepository
import com.cyrilia.dcdy.remote.model.VmCity
import com.cyrilia.dcdy.remote.model.VmConf
import com.cyrilia.dcdy.utils.ChannelHelper
import com.cyrilia.dcdy.utils.UserAgentHelper
import com.coohua.adsdkgroup.util.AdSdkInitializer
import com.coohua.adsdkgroup.util.NetworkUtil
import com.coohua.adsdkgroup.util.callback.ResultCallback
import com.coohua.adsdkgroup.mid.req.LcSecdReq
import com.coohua.adsdkgroup.mid.rsp.LcRsp
import com.coohua.adsdkgroup.mid.rsp.LcSecdRsp

object InitCheck {
  /**
   * Set only in checkPlatform after a non-null city; never reset here.
   */
  private var inited: Boolean = false
  /**
   * Starts true, so the exception path and failure callbacks report locked until a lock reply
   * changes it.
   */
  var adLocked: Boolean = true
    private set
  var cityAllowed: Boolean = false
    private set
  private var cityName: String = ""
  var cityInfo: String = ""
    private set
  private var limitCity: Boolean = false
  
  @JvmStatic
  fun checkInit(block: (Boolean, String, Boolean, Boolean) -> Unit) {
    // Every call is tracked, including ones answered from the cache.
    EventTracker.trackCallCheck("InitCheck-check inited:${inited}")
    if (inited) {
      block.invoke(adLocked, cityName, cityAllowed, limitCity)
    } else {
      checkLock(block)
    }
  }
  
  /**
   * Has the same cache check as checkInit, so calling it directly after init does not repeat the
   * requests.
   */
  fun checkLock(block: (Boolean, String, Boolean, Boolean) -> Unit) {
    EventTracker.trackCallCheck("InitCheck-checkLock inited:${inited}")
    if (inited) {
      block.invoke(adLocked, cityName, cityAllowed, limitCity)
      return
    }
    try {
      (BaseApp.instance() as App).initMidService()
      
      // Both values are computed before the first query and captured by its callback for the
      // second request.
      val userAgent = UserAgentHelper.getUserAgent() ?: ""
      val isProxySet = NetworkUtil.isProxySet(BaseApp.instance())
      EventTracker.trackRequestLockStart("initCheck-checkLock-isLcF")
      AdSdkInitializer.queryLc(BaseApp.instance(),
                         null,
                         AppConfig.get().getProduct(),
                         ChannelHelper.getChannel(
                           BaseApp.instance()),
                         "1.1.4",
                         object : ResultCallback<LcRsp> {
                           override fun onSuccess(rsp: LcRsp?) {
                             EventTracker.trackRequestLockEnd("initCheck-checkLock-isLcF-onSuccess:${rsp?.lockStatus() == 1}")
                             // 首次检测已锁定时直接锁定，不再做二次检测
                             if (rsp?.lockStatus() == 1) {
                               if (!AppFlavor.isLockIgnored()) {
                                 adLocked = true
                                 App.configRemb().setLocked(adLocked)
                                 .save()
                                 checkPlatform(block, true)
                                 return
                               }
                             }
                             val req = LcSecdReq(AppConfig.get().getProduct(),
                                                 ChannelHelper.getChannel(
                                                   BaseApp.instance()),
                                                 Pref.getString("oaid", ""),
                                                 AppInfo.deviceId,
                                                 AppInfo.androidId,
                                                 App.userId(),
                                                 AppInfo.macAddress,
                                                 "1.1.4",
                                                 userAgent,
                                                 Build.MODEL,
                                                 0,
                                                 isProxySet)
                             req.setSecondFlag(rsp?.secondFlag())
                             EventTracker.trackRequestLockStart("initCheck-checkLock-adLcSecd")
                             AdSdkInitializer.updateLcSecd(
                               BaseApp.instance(),
                               req,
                               rsp?.getLcData(),
                               "",
                               object : ResultCallback<LcSecdRsp> {
                                 override fun onSuccess(secdRsp: LcSecdRsp?) {
                                   EventTracker.trackRequestLockEnd("initCheck-checkLock-adLcSecd-onSuccess:${secdRsp?.isLocked()}")
                                   // A null reply counts as locked: e.g. secdRsp null gives
                                   // adLocked true, which is saved and passed as isLock true.
                                   adLocked = secdRsp?.isLocked() ?: true
                                   LogUtil.log("startup network：islocked:$adLocked")
                                   App.configRemb().setLocked(adLocked)
                                   .save()
                                   checkPlatform(block, secdRsp?.isLocked() ?: true)
                                 }
                                 
                                 override fun onFailed(s: String?) {
                                   EventTracker.trackRequestLockEnd("initCheck-checkLock-adLcSecd-onFailed:${s}")
                                   LogUtil.logWithTag("adSdk", "adSdk $s")
                                   // Reports locked but leaves adLocked and the saved flag as they
                                   // are.
                                   checkPlatform(block, true)
                                 }
                               })
                           }
                           
                           override fun onFailed(s: String?) {
                             EventTracker.trackRequestLockEnd("initCheck-checkLock-isLcF-onFailed:${s}")
                             // Reports locked; no second check runs, and adLocked keeps its
                             // current value.
                             checkPlatform(block, true)
                           }
                         })
    } catch (e: Exception) {
      // An exception thrown while starting the chain, such as the cast of BaseApp.instance() to
      // App, saves the current adLocked and reports locked.
      e.printStackTrace()
      App.configRemb().setLocked(adLocked).save()
      checkPlatform(block, true)
    }
  }
  
  fun checkPlatform(block: (Boolean, String, Boolean, Boolean) -> Unit,
                    isLock: Boolean) {
    // A null city reports an empty name, not allowed and limited, without touching the cache or
    // inited.
    requestCity { city: VmCity? ->
      if (city != null) {
        val isLimit = checkLimitCity(city.name)
        cityAllowed = city.allowed
        cityName = city.name
        // A null info is cached as an empty string.
        cityInfo = city.info ?: ""
        limitCity = isLimit
        inited = true
        block(isLock, city.name, city.allowed, isLimit)
      }
      else {
        block(isLock, "", false, true)
      }
    }
  }
  
  /**
   * Observer failure and any exception thrown while subscribing both reach block with null, as
   * does a successful response with a null body.
   */
  fun requestCity(block: (VmCity?) -> Unit) {
    try {
      ApiRepository.instance.getCity()
      .subscribe(object : ApiObserver<VmCity>(null) {
        override fun onSuccess(city: VmCity?) {
          block.invoke(city)
        }
        
        override fun onFailure(apiException: ApiException) {
          block.invoke(null)
        }
      })
    } catch (e: Exception) {
      block.invoke(null)
    }
  }
  
  /**
   * Returns true for a null or empty city. Otherwise it scans VmConf.instance().lockCity and stops
   * at the first match, where the longer of the two strings contains the shorter. Example: item
   * "Hangzhou City" and city "Hangzhou" match; with an empty list, size is -1, the loop is skipped
   * and the result is false.
   */
  fun checkLimitCity(city: String?): Boolean {
    var limit = false
    LogUtil.log("isLimitCity $city")
    if (StringUtil.isEmpty(city)) {
      return true
    }
    if (city != null) {
      val vConf = VmConf.instance()
      LogUtil.log("isLimitCity " + city + "  " + vConf.lockCity)
      var i = 0
      val size = vConf.lockCity.size - 1
      if (i <= size) {
        do {
          val item = vConf.lockCity[i]
          limit = if (item.length >= city.length) {
            item.contains(city)
          }
          else {
            city.contains(item)
          }
          LogUtil.log("isLimitCity " + city + " " + item + "  " + limit)
          // With no match, the last index returns false, and earlier indexes move on to the next
          // item; a match ends the loop with true.
          if (!limit) {
            if (i == size) {
              return limit
            }
            i++
          }
        } while (!limit)
      }
    }
    return limit
  }
}
