/*
 * Tests the update popup raised by VmVersion.checkAndShowUpdate, as well as the typed toasts and
 * UrlOpener, under Robolectric. A loopback HttpServer on a free port serves a 5000-byte file at
 * /app.apk. version() builds a VmVersion whose url points either at that file or at a path the
 * server does not serve. With flag 1, a non-cancelable popup appears at once. With flag 0, a
 * cancelable popup appears only after the main looper has advanced two seconds. Version 114 gets
 * no popup at all.
 */
package com.cyrilia.dcdy

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cyrilia.dcdy.remote.model.VmVersion
import com.cyrilia.dcdy.utils.ToastHelper
import com.cyrilia.dcdy.utils.UrlOpener
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateToastUrlTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own set-up activity and
     * server.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Bytes cycle through 0 to 255, so a truncated or reordered download fails the array
     * comparison.
     */
    private val apk = ByteArray(5000) { it.toByte() }
    /**
     * Port 0 gives a free port, and a backlog of 0 leaves the queue length to the system.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            // Closing the body through use ends the exchange, so the client sees the complete 5000
            // bytes.
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }

    /**
     * A delay of 0 stops the server without waiting for open exchanges, so the port is freed
     * before the next test.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * version becomes the downloaded file's name, versionDot is the text checked in tvVersion, and
     * url is built from the live server port.
     */
    private fun version(code: String, flag: Int, path: String = "app.apk") = VmVersion().apply {
        version = code
        versionDot = "v1.1.5"
        desc = "新功能"
        updateFlag = flag
        url = "http://localhost:${server.address.port}/$path"
    }

    private fun Dialog.button(id: Int) = findViewById<Button>(id)

    @Test
    fun forcedUpdateDownloadsAndClosesThePopup() {
        version("115", 1).checkAndShowUpdate(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("v1.1.5", dialog.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)
        // The download runs off the main thread and closes the popup through the looper, which
        // idleUntil keeps running.
        dialog.button(R.id.btnUpdate).performClick()
        idleUntil { !dialog.isShowing }
        // The progress bar stays visible after the dialog closes. The whole file is saved in
        // cacheDir under the version code, giving 115.apk.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.progressBar).visibility)
        assertArrayEquals(apk, File(activity.cacheDir, "115.apk").readBytes())
    }

    @Test
    fun failedDownloadClosesThePopup() {
        // HttpServer has no context for missing.apk, so it answers with an error status.
        version("115", 1, "missing.apk").checkAndShowUpdate(activity)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.button(R.id.btnUpdate).performClick()
        idleUntil { !dialog.isShowing }
        // Even on a failed download the popup closes, and no partial 115.apk is left in the cache.
        assertFalse(File(activity.cacheDir, "115.apk").exists())
    }

    @Test
    fun exitOnForcedUpdateFinishesTheActivity() {
        version("115", 1).checkAndShowUpdate(activity)
        // On a forced popup, the exit button finishes the activity instead of only dismissing the
        // dialog.
        ShadowDialog.getLatestDialog().button(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun suggestedUpdateShowsAfterTwoSeconds() {
        version("115", 0).checkAndShowUpdate(activity)
        // A suggested update shows nothing at first. Its popup is posted with a delay that
        // idleFor(2 s) then runs.
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shadowOf(dialog).isCancelable)
        // On a suggested update, the exit button carries the update_later text.
        assertEquals(activity.getString(R.string.update_later), dialog.button(R.id.btnExit).text.toString())
    }

    @Test
    fun noUpdateAtOrBelowTheInstalledVersion() {
        version("114", 1).checkAndShowUpdate(activity)
        // Three seconds covers the two-second delay too, so a null here means no popup was ever
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun toastsByType() {
        // Type 3 formats its count with grouping, so 1234 shows as "1,234" in the custom view.
        ToastHelper.showByType(3, 1234, 0)
        assertEquals("1,234", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.count).text.toString())
        // Types 1 and 2 each replace the latest toast, which proves that each of them showed one.
        for (type in 1..2) {
            val before = ShadowToast.getLatestToast()
            ToastHelper.showByType(type, 0, 0)
            assertNotSame(before, ShadowToast.getLatestToast())
        }
        val before = ShadowToast.getLatestToast()
        // Type 4 leaves the latest toast unchanged, so it shows nothing.
        ToastHelper.showByType(4, 0, 0)
        assertSame(before, ShadowToast.getLatestToast())
        ToastHelper.showTextToast("已领取")
        // The text toast's view is itself a TextView, not a layout that contains one.
        assertEquals("已领取", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun openUrl() {
        // An empty url opens nothing, returns false, and shows exactly one toast.
        assertFalse(UrlOpener.openUrl(activity, ""))
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(UrlOpener.openUrl(activity, "https://example.com/a"))
        // A valid URL starts an activity whose data is that URL.
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.dataString)
    }
}
