/*
 * Robolectric tests that catch Sensors Data events in a queue through a track callback, and Bugly
 * uploads through a loopback HTTP server that dcdy.bugly points to. trackAndWait uses TaskRunner's
 * single-thread order as a barrier, and nextPageView skips other events, so each test reads the
 * page view it has just caused.
 */
package com.cyrilia.dcdy

import com.android.base.application.BaseApp
import com.android.base.helper.Pref
import com.android.base.helper.TaskRunner
import com.cyrilia.dcdy.analytics.EventTracker
import com.cyrilia.dcdy.check.InitCheck
import com.cyrilia.dcdy.utils.CrashHelper
import com.cyrilia.dcdy.utils.PrefFlags
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val events = LinkedBlockingQueue<Pair<String, JSONObject>>()

    @Before
    fun listenToSensorsData() {
        // Registered before each test; each event's properties are copied into a new JSONObject,
        // and returning true lets Sensors Data keep the event.
        SensorsDataAPI.sharedInstance(BaseApp.instance()).setTrackEventCallBack { name, properties ->
            events.add(name to JSONObject(properties.toString()))
            true
        }
    }

    private fun nextPageView(): JSONObject {
        while (true) {
            // Each wait lasts up to 10 seconds and a timeout fails the test; events with other
            // names are skipped.
            val (name, properties) = events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no event")
            if (name == "AppPageView") return properties
        }
    }

    private fun trackAndWait(page: String) {
        EventTracker.trackPageView(page)
        val sent = CountDownLatch(1)
        // TaskRunner runs tasks in submission order, so the latch opens only after everything
        // posted before it has finished.
        TaskRunner.post { sent.countDown() }
        sent.await(10, TimeUnit.SECONDS)
    }

    @Test
    fun eventReachesSensorsDataWithCommonFields() {
        EventTracker.trackPageView("home")
        val properties = nextPageView()
        assertEquals("home", properties.getString("page_name"))
        assertEquals("dcdy", properties.getString("product"))
        // No userId is stored, so the user counts as anonymous.
        assertEquals(1, properties.getInt("is_anonymity"))
        for (field in listOf("userId", "channel", "imei", "is_charging", "battery_level", "lat", "lon", "oaid")) {
            assertTrue(field, properties.has(field))
        }
    }

    @Test
    fun reportSwitchStopsAndResumesEvents() {
        PrefFlags.setEnabled(false)
        trackAndWait("off")
        PrefFlags.setEnabled(true)
        trackAndWait("on")
        // The off page view never arrives: the next one seen is on.
        assertEquals("on", nextPageView().getString("page_name"))
    }

    @Test
    fun areaIsUnknownWithoutLocationElseByRestriction() {
        trackAndWait("none")
        // With no stored latitude or longitude, area is 2.
        assertEquals(2, nextPageView().getInt("area"))
        Pref.edit().putString("latitude", "30.27").putString("longitude", "120.15").commit()
        // cityAllowed is set by reflection on the InitCheck object; once a location is stored,
        // false gives area 1 and true gives area 0.
        val cityAllowed = InitCheck::class.java.getDeclaredField("cityAllowed").apply { isAccessible = true }
        for ((allowed, area) in listOf(false to 1, true to 0)) {
            cityAllowed.setBoolean(InitCheck, allowed)
            trackAndWait("located")
            assertEquals(area, nextPageView().getInt("area"))
        }
        // Reset to false afterwards, since InitCheck is a shared object.
        cityAllowed.setBoolean(InitCheck, false)
    }

    @Test
    fun caughtExceptionReachesBugly() {
        CrashHelper.reportException(RuntimeException("caught"))
        idleUntil { crashUploads.isNotEmpty() }
    }

    @Test
    fun debugFlavorPostsNoCrash() {
        System.setProperty("dcdy.flavor", "debug")
        try {
            CrashHelper.reportException(RuntimeException("caught in debug"))
            // The pause gives the crash reporter time to upload, and no upload above 1000 bytes
            // may arrive.
            Thread.sleep(1500)
            assertFalse(crashUploads.isNotEmpty())
        } finally {
            System.clearProperty("dcdy.flavor")
        }
    }

    @Before
    fun clearUploads() = crashUploads.clear()

    companion object {
        /** Uploads to the loopback Bugly server big enough to carry a crash (start-up info is smaller). */
        private val crashUploads = CopyOnWriteArrayList<Int>()
        // Port 0 lets the system pick a free port on the loopback address.
        private val bugly = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

        @BeforeClass
        @JvmStatic
        fun startBuglyServer() {
            bugly.createContext("/") { exchange ->
                val size = exchange.requestBody.readBytes().size
                // Only bodies over 1000 bytes are counted; every request gets a 200 with no body,
                // since -1 means no response body.
                if (size > 1000) crashUploads.add(size)
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            bugly.start()
            // Set before any test creates the App, so its Bugly setup uses this server's port.
            System.setProperty("dcdy.bugly", "http://localhost:${bugly.address.port}/bugly")
        }

        @AfterClass
        @JvmStatic
        fun stopBuglyServer() {
            bugly.stop(0)
            System.clearProperty("dcdy.bugly")
        }
    }
}
