/*
 * Exercises the start-up lock check under Robolectric, against a loopback city server and the
 * stubbed ad SDK lock answer. check() gathers the callback's four values into a list of [locked,
 * city, allowed, limited] and runs the main looper until that list arrives. Before each test, the
 * check's remembered answer is cleared. After each test, the server is stopped and the dcdy.api
 * property, lockAnswer and the lock-city list are reset, because all of these live in process-wide
 * objects that the next test would otherwise see.
 */
package com.cyrilia.dcdy

import com.cyrilia.dcdy.application.App
import com.cyrilia.dcdy.check.InitCheck
import com.cyrilia.dcdy.remote.model.VmConf
import com.cyrilia.dcdy.utils.UserAgentHelper
import com.coohua.adsdkgroup.util.AdSdkInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class InitCheckTest {

    /**
     * Stays null in tests that never call serveCity, so restore stops a server only when one was
     * started.
     */
    private var api: ApiServer? = null

    private fun serveCity(name: String, allowed: Boolean) {
        // Port 0 lets the system choose a free port. The check finds the server through the
        // dcdy.api property, so that property must be set before check() runs.
        api = ApiServer(0, name, allowed, "info").also { System.setProperty("dcdy.api", "http://localhost:${it.port}/") }
    }

    private fun check(): List<Any> {
        var answer: List<Any>? = null
        // The answer can arrive through a post to the main looper, so it is only captured here,
        // not asserted.
        InitCheck.checkInit { locked, city, allowed, limited -> answer = listOf(locked, city, allowed, limited) }
        // Runs the looper until the callback fires, and fails after idleUntil's default timeout.
        idleUntil { answer != null }
        return answer!!
    }

    @Before
    fun forget() = forgetInitCheck()

    @After
    fun restore() {
        api?.stop()
        System.clearProperty("dcdy.api")
        // Puts back the stub's starting value, which makes its lock queries answer locked.
        AdSdkInitializer.lockAnswer = 1
        VmConf.instance().lockCity = emptyList()
    }

    @Test
    fun lockedCheckAsksCityOnceAndKeepsTheAnswer() {
        // 杭州 is not in the lock list [北京], yet the stub's lockAnswer of 1 still gives locked. The
        // expected result is therefore locked, 杭州, allowed, not limited.
        serveCity("杭州", true)
        VmConf.instance().lockCity = listOf("北京")
        assertEquals(listOf(true, "杭州", true, false), check())
        assertTrue(App.configRemb().isLocked())
        // With the server gone and inited not cleared, the same answer can only come from the kept
        // first result, not from a new city request.
        api!!.stop()
        assertEquals(listOf(true, "杭州", true, false), check())
    }

    @Test
    fun unlockedAnswerComesFromTheSecondLockRequest() {
        serveCity("杭州", false)
        AdSdkInitializer.lockAnswer = 0
        assertEquals(listOf(false, "杭州", false, false), check())
        assertFalse(InitCheck.adLocked)
        assertFalse(App.configRemb().isLocked())
        assertEquals(UserAgentHelper.getUserAgent(), AdSdkInitializer.lastLcSecdReq!!.userAgent)
    }

    @Test
    fun cityFailureAnswersEmptyAndLimited() {
        // Nothing answers on port 1 here, so the city request fails. A failed request yields
        // locked, an empty city, not allowed, and limited.
        System.setProperty("dcdy.api", "http://localhost:1/")
        assertEquals(listOf(true, "", false, true), check())
    }

    @Test
    fun limitCityRule() {
        // Holds with an empty lock list.
        assertTrue(InitCheck.checkLimitCity(""))
        assertFalse(InitCheck.checkLimitCity("杭州"))
        VmConf.instance().lockCity = listOf("上海", "北京市")
        // A trailing 市 is ignored on either side: 北京 matches 北京市, and 上海市 matches 上海.
        assertTrue(InitCheck.checkLimitCity("北京"))
        assertTrue(InitCheck.checkLimitCity("上海市"))
        assertFalse(InitCheck.checkLimitCity("杭州"))
    }
}
