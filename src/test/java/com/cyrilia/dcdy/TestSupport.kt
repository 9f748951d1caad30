package com.cyrilia.dcdy

import android.os.Looper
import com.cyrilia.dcdy.check.InitCheck
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for work that other threads post back to it. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        // Sleeping gives other threads time to post; idle() then runs what they posted.
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("timed out", done())
}

/** The start-up check keeps its first answer for the whole process; tests that need a new one forget it. */
fun forgetInitCheck() {
    // "inited" is private, so reflection is the only way to clear it between tests.
    InitCheck::class.java.getDeclaredField("inited").apply { isAccessible = true }.setBoolean(InitCheck, false)
}
