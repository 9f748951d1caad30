/*
 * Tests channel lookup, environment detection, the URL regex, user-agent caching and ActivityStack
 * under Robolectric. installApkWithChannel writes a minimal zip with a signing block spliced in,
 * then points applicationInfo.sourceDir at that file, so ChannelHelper reads it as the installed
 * APK. The user-agent tests reach the private userAgent cache through reflection, which lets them
 * clear it and watch it being refilled.
 */
package com.cyrilia.dcdy

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.android.base.application.BaseApp
import com.android.base.helper.Pref
import com.cyrilia.dcdy.application.App
import com.cyrilia.dcdy.utils.ActivityStack
import com.cyrilia.dcdy.utils.ChannelHelper
import com.cyrilia.dcdy.utils.EnvDetector
import com.cyrilia.dcdy.utils.RegexChecker
import com.cyrilia.dcdy.utils.UserAgentHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * The Robolectric application, whose cacheDir, applicationInfo and package manager the tests
     * change.
     */
    private val app = BaseApp.instance()

    /** An APK whose signing block carries walle's channel entry, set as the installed APK. */
    private fun installApkWithChannel(channel: String) {
        // A one-entry zip without a comment, so the end-of-central-directory record is exactly its
        // last 22 bytes.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("classes.dex")); it.write(1) }
        }.toByteArray()
        val eocd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN)
        // Offset 16 in that record holds where the central directory starts.
        val centralDir = eocd.getInt(zip.size - 22 + 16)
        val value = """{"channel":"$channel"}""".toByteArray()
        // Layout: an 8-byte size, one pair (8-byte length, 4-byte ID, value), the size again, and
        // the 16-byte magic. For {"channel":"huawei"}, which is 20 bytes, the capacity is
        // 8+12+20+8+16 = 64.
        val block = ByteBuffer.allocate(8 + 12 + value.size + 8 + 16).order(ByteOrder.LITTLE_ENDIAN)
        // The size fields count every byte except the first size field, so 56 in that example.
        val size = block.capacity() - 8L
        // The pair's length covers its 4-byte ID plus the value, so 24 for a 20-byte value.
        block.putLong(size).putLong(4L + value.size).putInt(0x71777777).put(value)
            .putLong(size).put("APK Sig Block 42".toByteArray())
        // The central directory moves forward by the block's size, so the offset is raised by the
        // same amount to keep pointing at it.
        eocd.putInt(zip.size - 22 + 16, centralDir + block.capacity())
        val apk = File(app.cacheDir, "base.apk")
        // The block sits directly before the central directory, which is where readers of APK
        // signing blocks look for it.
        apk.writeBytes(zip.copyOfRange(0, centralDir) + block.array() + zip.copyOfRange(centralDir, zip.size))
        app.applicationInfo.sourceDir = apk.path
    }

    @Test
    fun channelFromWalleIsSavedFirstTime() {
        installApkWithChannel("huawei")
        // The channel read from the block is returned, kept in the app config, and saved as
        // firstChannel on first use.
        assertEquals("huawei", ChannelHelper.getChannel(app))
        assertEquals("huawei", App.configRemb().channel())
        assertEquals("huawei", Pref.getString("firstChannel"))
    }

    @Test
    fun savedChannelStaysTheFirstChannel() {
        Pref.edit().putString("", "xiaomi").commit()
        installApkWithChannel("huawei")
        // getChannel still reports the APK's channel, while the firstChannel already saved is not
        // overwritten.
        assertEquals("huawei", ChannelHelper.getChannel(app))
        assertEquals("xiaomi", Pref.getString("firstChannel"))
    }

    @Test
    fun noChannelAnywhereGivesTheDefault() {
        assertEquals("", ChannelHelper.getChannel(app))
    }

    @Test
    fun environmentChecksInOrder() {
        assertEquals(4, EnvDetector.detectEnvironment(app))
        // Lookup goes by exact package name, so the app's own package is found and an absent one
        // is not.
        assertTrue(EnvDetector.isPackageInstalled(app, app.packageName))
        assertFalse(EnvDetector.isPackageInstalled(app, "com.absent"))
        assertFalse(EnvDetector.hasPackageContaining(app, "absent"))
    }

    @Test
    fun urlPattern() {
        assertTrue(RegexChecker.matches("https://example.com"))
    }

    @Test
    fun userAgentOnMainThreadIsKept() {
        // On the main thread, the first call builds the agent and stores it. The second call
        // returns that same instance instead of building a new one.
        val agent = UserAgentHelper.getUserAgent()
        assertTrue(agent!!.isNotEmpty())
        assertSame(agent, UserAgentHelper.getUserAgent())
    }

    @Test
    fun userAgentOffMainThreadIsKeptThroughMainThread() {
        val cache = UserAgentHelper::class.java.getDeclaredField("userAgent").apply { isAccessible = true }
        // Empties the cache so that the next call must build the agent again.
        cache.set(UserAgentHelper, null)
        var offMain: String? = "unset"
        // Off the main thread the call answers null at once. The cache is filled later by work
        // posted to the main looper, which idleUntil runs.
        Thread { offMain = UserAgentHelper.getUserAgent() }.apply { start(); join() }
        assertNull(offMain)
        idleUntil { cache.get(UserAgentHelper) != null }
    }

    @Test
    fun userAgentOutsideMainProcessIsEmpty() {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reporting this pid as the ":push" process makes the code treat it as a secondary
        // process, where it gives an empty agent.
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName + ":push"
            pid = Process.myPid()
        }))
        assertEquals("", UserAgentHelper.getUserAgent())
    }

    @Test
    fun activityStack() {
        val (first, second) = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        val stack = ActivityStack.getInstance()
        stack.addActivity(first)
        stack.addActivity(second)
        // A removed activity is no longer tracked, so finishAll finishes only the second one.
        stack.removeActivity(first)
        ActivityStack.finishAll()
        assertTrue(second.isFinishing)
        assertFalse(first.isFinishing)
        stack.addActivity(first)
        // With true, every tracked activity is finished and the stack is left empty.
        ActivityStack.finishAllWithFlag(true)
        assertTrue(first.isFinishing)
        assertTrue(ActivityStack.getActivities().isEmpty())
    }
}
