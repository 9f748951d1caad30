/*
 * Each download call starts a new thread that opens an HTTP connection, rejects any status other
 * than 200, and streams the body in 64 KiB chunks into <name>.apk in the cache directory,
 * replacing any file already there. That one thread posts every callback through a single
 * main-thread Handler, so callbacks arrive in order: onStart, one onProgress per chunk, then
 * onSuccess, or onFailure once an exception stops the work.
 */
package com.android.base.helper.download

import android.os.Handler
import android.os.Looper
import com.android.base.application.BaseApp
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * HTTP 下载到缓存目录的 <name>.apk，后台线程下载，回调切回主线程。
 */
class Downloader private constructor() : Download {

    private val main = Handler(Looper.getMainLooper())

    override fun download(url: String?, name: String?, callback: Download.DownloadCallback) {
        Thread {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IllegalStateException("HTTP ${conn.responseCode}")
                }
                // contentLengthLong is -1 when the response gives no length, and that -1 is passed
                // to onStart and to every onProgress.
                val total = conn.contentLengthLong
                main.post { callback.onStart(total) }
                val file = File(BaseApp.instance().cacheDir, "$name.apk")
                conn.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var current = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            current += read
                            // The lambda captures current by reference, so a copy fixes the value
                            // that each posted progress callback reports.
                            val done = current
                            main.post { callback.onProgress(done, total) }
                        }
                    }
                }
                // This is posted after both streams have closed, so the file is complete when
                // onSuccess receives it.
                main.post { callback.onSuccess(file) }
            } catch (e: Exception) {
                // A bad URL, a non-200 status or an I/O error all arrive here as e.toString(),
                // possibly after onStart has already run.
                main.post { callback.onFailure(e.toString()) }
            }
        }.start()
    }

    companion object {
        private val INSTANCE = Downloader()

        @JvmStatic
        fun getInstance(): Downloader = INSTANCE
    }
}
