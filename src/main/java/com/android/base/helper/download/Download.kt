/*
 * Defines the download contract: a URL, a file name and a callback for start, progress, failure
 * and success; Downloader implements it.
 */
package com.android.base.helper.download

import java.io.File

/**
 * 下载接口。
 */
interface Download {

    fun download(url: String?, name: String?, callback: DownloadCallback)

    /** 下载回调，均在主线程调用。 */
    interface DownloadCallback {
        fun onStart(total: Long)
        fun onProgress(current: Long, total: Long)
        fun onFailure(failureMessage: String)
        fun onSuccess(file: File)
    }
}
