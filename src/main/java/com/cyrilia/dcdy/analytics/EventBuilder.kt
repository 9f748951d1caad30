/*
 * Collects properties for one named analytics event in a JSON object and records it through the
 * Sensors Data SDK. Callers get a builder from create, chain put calls that each return the same
 * builder, and finish with track, which hands send(false) to TaskRunner. send does nothing while
 * PrefFlags.isEnabled() is false. Otherwise it adds the shared user, device, battery and location
 * fields and records the event, flushing only on request. A JSONException in any put is printed
 * and swallowed, so that key is simply left out.
 */
package com.cyrilia.dcdy.analytics

import com.android.base.application.AppConfig
import com.android.base.application.BaseApp
import com.android.base.broadcast.BatteryReceiver
import com.android.base.helper.Pref
import com.android.base.helper.TaskRunner
import com.cyrilia.dcdy.application.App
import com.cyrilia.dcdy.utils.PrefFlags
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

class EventBuilder private constructor(private val eventName: String) {
  
  /**
   * Shared by every put and by addCommonFields, which runs later, so a caller key such as "userId"
   * or "area" is replaced by the common value at send time.
   */
  private val params: JSONObject = JSONObject()
  
  companion object Factory {
    
    fun create(name: String): EventBuilder {
      return EventBuilder(name)
    }
  }
  
  fun putInt(key: String, value: Int): EventBuilder {
    try {
      params.put(key, value)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return this
  }
  
  fun putLong(key: String, value: Long): EventBuilder {
    try {
      params.put(key, value)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return this
  }
  
  /**
   * Takes null; org.json then removes the key instead of storing a value.
   */
  fun putObject(key: String, value: Any?): EventBuilder {
    try {
      params.put(key, value)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return this
  }
  
  fun putString(key: String, value: String): EventBuilder {
    try {
      params.put(key, value)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return this
  }
  
  private fun addCommonFields(): EventBuilder {
    try {
      params.put("userId", App.userId())
      params.put("channel", App.configRemb().channel())
      params.put("imei", App.configRemb().imei())
      
      params.put("is_charging", BatteryReceiver.isCharging)
      params.put("battery_level", BatteryReceiver.batteryLevel)
      
      params.put("is_anonymity", if (App.isAnonymous()) 1 else 0)
      // Both coordinates exactly 0.0 count as no location and give area 2; e.g. lat 30.2, lon 0.0
      // falls through to the restrict check, giving 1 or 0.
      if (App.configRemb().longitude() == 0.0 && App.configRemb().latitude() == 0.0) {
        params.put("area", 2)
      } else {
        params.put("area", if (App.isRestrict()) 1 else 0)
      }
      params.put("lat", App.configRemb().latitude())
      params.put("lon", App.configRemb().longitude())
      params.put("product", AppConfig.get().getProduct())
      params.put("oaid", Pref.getString("oaid", ""))
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return this
  }
  
  /**
   * Runs nothing in the caller; the fields are gathered and the event recorded when TaskRunner
   * runs the posted block.
   */
  fun track() {
    TaskRunner.post { send(false) }
  }
  
  fun send(flush: Boolean) {
    if (!PrefFlags.isEnabled()) {
      return
    }
    
    // Common fields are added only after the enabled check passes; if the SDK instance is null
    // below, the event is dropped after this.
    addCommonFields()
    val sa = SensorsDataAPI.sharedInstance(BaseApp.instance()) ?: return
    sa.track(eventName, params)
    if (flush) {
      sa.flush()
    }
  }
}
