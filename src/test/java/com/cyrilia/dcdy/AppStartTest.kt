/*
 * Checks that Robolectric's application is App and that its start-up ran, using log lines under
 * the dcdy tag. The class setup points dcdy.api at an ApiServer before the App is created and
 * clears it afterwards.
 */
package com.cyrilia.dcdy

import com.android.base.application.BaseApp
import com.cyrilia.dcdy.application.App
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun hostCreatesAppAndItsStartRuns() {
        assertTrue(BaseApp.instance() is App)
        // The startup event line is checked only after the initCheck line appears, so one wait
        // covers both.
        idleUntil { ShadowLog.getLogsForTag("dcdy").any { it.msg.startsWith("initCheck locked:") } }
        assertTrue(ShadowLog.getLogsForTag("dcdy").any { it.msg.startsWith("startup event") })
    }

    companion object {
        private lateinit var api: ApiServer

        @BeforeClass
        @JvmStatic
        fun startApiServer() {
            api = ApiServer(0, "杭州", true, "浙江")
            // ApiRepository reads this property on each request, so the city request goes to this
            // server.
            System.setProperty("dcdy.api", "http://localhost:${api.port}/")
        }

        @AfterClass
        @JvmStatic
        fun stopApiServer() {
            api.stop()
            System.clearProperty("dcdy.api")
        }
    }
}
