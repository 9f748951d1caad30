/*
 * One method per analytics event: each builds a new EventBuilder with a fixed event name, adds its
 * own keys and queues it with track, so every event passes the same enabled check and gets the
 * same common fields. @JvmStatic lets Java code call these as static methods. The name AppClick is
 * used by three methods with different keys (element_page and element_name, extend3, or extend1).
 * Many events put the current time in extend1 and a caller string in extend2.
 */
package com.cyrilia.dcdy.analytics

import com.android.base.helper.LogUtil
import com.cyrilia.dcdy.application.App

/**
 * 描述: 事件上报集合
 *
 */
object EventTracker {
  
  /**
   * page or element may be null; putObject then leaves that key out of the event.
   */
  @JvmStatic
  fun trackElementClick(page: String?, element: String?) {
    EventBuilder.Factory.create("AppClick")
      .putObject("element_page", page)
      .putObject("element_name", element)
      .track()
  }
  
  @JvmStatic
  fun trackExtendClick(extend: String?) {
    EventBuilder.Factory.create("AppClick")
      .putObject("extend3", extend)
      .track()
  }
  
  @JvmStatic
  fun trackPageView(page: String?) {
    EventBuilder.Factory.create("AppPageView")
      .putObject("page_name", page)
      .track()
  }
  
  @JvmStatic
  fun trackPageViewWithUri(page: String?, uri: String?) {
    EventBuilder.Factory.create("AppPageView")
      .putObject("page_name", page)
      .putObject("element_uri", uri)
      .track()
  }
  
  @JvmStatic
  fun trackStatus(page: String?, element: String?) {
    EventBuilder.Factory.create("AppStatus")
      .putObject("element_page", page)
      .putObject("element_name", element)
      .track()
  }

  /**
   * duration is stored as "minus" exactly as passed; it is not derived from begin and end here.
   */
  @JvmStatic
  fun trackAppUse(begin: Long, end: Long, duration: Long) {
    EventBuilder.Factory.create("AppUse")
      .putLong("begin_time", begin)
      .putLong("end_time", end)
      .putLong("minus", duration)
      .track()
  }

  @JvmStatic
  fun trackCallCheck(from: String) {
    EventBuilder.Factory.create("CallCheck")
        .putLong("extend1", System.currentTimeMillis())
        .putString("extend2", from)
        .track()
  }

  @JvmStatic
  fun trackEvent(event: String, from: String = "") {
    EventBuilder.Factory.create(event)
        .putLong("extend1", System.currentTimeMillis())
        .putString("extend2", from)
        .track()
  }

  @JvmStatic
  fun trackInitCall(from: String) {
    EventBuilder.Factory.create("InitCall")
      .putLong("extend1", System.currentTimeMillis())
      .putString("extend2", from)
      .track()
  }

  /**
   * channel is stored as a number in extend3, while params is stored as text in extend2.
   */
  @JvmStatic
  fun trackJsDefaultParams(params: String, channel: Int) {
    EventBuilder.Factory.create("JsDefaultParmas")
      .putLong("extend1", System.currentTimeMillis())
      .putString("extend2", params)
      .putInt("extend3", channel)
      .track()
  }

  @JvmStatic
  fun trackAppClick(extend: String?) {
    EventBuilder.Factory.create("AppClick")
      .putObject("extend1", extend)
      .track()
  }

  /**
   * extend1 always holds the fixed text "401".
   */
  @JvmStatic
  fun trackEruser() {
    EventBuilder.Factory.create("eruser")
      .putString("extend1", "401")
      .track()
  }

  @JvmStatic
  fun trackRequestLockEnd(from: String) {
    EventBuilder.Factory.create("RequestLockEnd")
      .putLong("extend1", System.currentTimeMillis())
      .putString("extend2", from)
      .track()
  }

  @JvmStatic
  fun trackRequestLockStart(from: String) {
    EventBuilder.Factory.create("RequestLockStart")
      .putLong("extend1", System.currentTimeMillis())
      .putString("extend2", from)
      .track()
  }

  @JvmStatic
  fun trackSetLock(lockState: String) {
    EventBuilder.Factory.create("SetLock")
      .putLong("extend1", System.currentTimeMillis())
      .putString("extend2", lockState)
      .track()
  }

  /**
   * extend1 holds the locked flag stored by configRemb, which the lock check in InitCheck writes,
   * and extend2 holds a fixed text.
   */
  @JvmStatic
  fun trackStartup() {
    EventBuilder.Factory.create("Startup")
      .putString("extend3", App.configRemb().startupExtra())
      .putString("ad_action", "Startup")
      .putObject("extend1", App.configRemb().isLocked())
      .putString("extend2", "4.2.9")
      .also {
                      
        // also returns the same builder, so logging here does not change the event that track
        // sends.
        LogUtil.log("startup event：" +
          "islocked:${App.configRemb().isLocked()}")
      }
      .track()
  }
}
