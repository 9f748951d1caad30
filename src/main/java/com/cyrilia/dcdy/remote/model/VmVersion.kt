/*
 * Carries app update info and drives the update dialogs from it. checkAndShowUpdate tests
 * isUpdateAvailable, then either shows a forced-update dialog at once (updateFlag 1) or posts a
 * suggested-update dialog 2 seconds later. Accepting in either dialog stores that dialog's
 * ProgressPopupHolder in popupWithProgressBar and starts a download with the shared callback. That
 * callback shows and fills the popup's progress bar and dismisses the popup when the download
 * ends. The activity, handler and popup are transient, so serializers that honour transient skip
 * them.
 */
package com.cyrilia.dcdy.remote.model

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.android.base.helper.DensityUtil
import com.android.base.helper.ToastUtil
import com.android.base.helper.download.Download.DownloadCallback
import com.android.base.helper.download.Downloader
import com.cyrilia.dcdy.about_cocos.pop.NDialog
import com.cyrilia.dcdy.about_cocos.pop.ProgressPopupHolder
import com.cyrilia.dcdy.analytics.EventTracker
import com.cyrilia.dcdy.model.BaseVm
import java.io.File

class VmVersion : BaseVm() {
    var version: String? = null
    var desc: String? = null
    var url: String? = null
    @Transient
    private var activity: Activity? = null
    @Transient
    private var handler: Handler? = null
    var versionDot: String? = null
    /**
     * 1 selects the forced-update dialog, any other non-negative value gives the delayed suggested
     * dialog, and a negative value makes isUpdateAvailable false.
     */
    var updateFlag = 0
    @Transient
    var popupWithProgressBar: ProgressPopupHolder? = null
    val isUpdateAvailable: Boolean
        get() {
            // Needs version to be a decimal integer string, since toInt() throws otherwise; e.g.
            // "115" gives 115 > 114, so with updateFlag 0 an update is available, while "114" or
            // updateFlag -1 gives false.
            val myVersionCode = 114
            return version != null && !TextUtils.equals("", version) && version!!.toInt() > myVersionCode && updateFlag >= 0
        }

    /**
     * The activity is stored even when null; the download callback's onStart checks it later.
     */
    fun checkAndShowUpdate(activity: Activity?) {
        this.activity = activity
        if (activity == null) return
        if (isUpdateAvailable) {
            if (updateFlag == 1) {
                NDialog.showForceUpdate(activity,
                        desc,
                        versionDot,
                        { w: ProgressPopupHolder? -> downloadForced(this, w) }
                ) { exitAppForced(activity) }
            } else {
                // Handler() with no arguments binds to the calling thread's Looper, so the first
                // call must come from a thread that has one, such as the main thread.
                if (null == handler) {
                    handler = Handler()
                }
                // Each call posts a separate runnable for 2000 ms later, and nothing here removes
                // earlier ones.
                handler!!.postDelayed({ showDelayedDialog(this, activity) }, 2000)
            }
        }

    }

    /**
     * Skips the version check; declining runs doNothing, so only accepting starts a download.
     */
    fun showSuggestedUpdate(activity: Activity) {
        this.activity = activity
        NDialog.showSuggestUpdate(activity,
                desc,
                versionDot,
                { w: ProgressPopupHolder? -> downloadSuggested(this, w) }
        ) { doNothing() }
    }

    /**
     * Shared by both download paths; it reads popupWithProgressBar, which downloadForced and
     * downloadSuggested set before starting the download.
     */
    private val callback: DownloadCallback = object : DownloadCallback {
        override fun onStart(total: Long) {
            // The bar is shown only when both an activity and a popup are set.
            if (activity != null && popupWithProgressBar != null) {
                popupWithProgressBar?.progressBar?.visibility = View.VISIBLE
                val view = popupWithProgressBar?.contentView
                if (view != null) {
                    // The cast requires the content view's layout params to be
                    // RelativeLayout.LayoutParams, else it throws ClassCastException; the 18 dp
                    // top margin moves the content down.
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = DensityUtil.dp2px(18)
                }
            }
        }

        override fun onProgress(current: Long, total: Long) {
            if (popupWithProgressBar == null) return
            // A total of 0 would divide by zero below, so reports with an unknown or empty size
            // are skipped.
            if (total == 0L) {
                return
            }
            try {
                // Blocks the calling thread for one second on every progress report, and an
                // interrupt is swallowed.
                Thread.sleep(1000)
            } catch (e: Exception) {
            }
            // The product is computed in Long before toInt(), so large byte counts don't overflow
            // Int; e.g. current 512 and total 2048 give 51200 / 2048 = 25.
            val progress = (100 * current / total).toInt()
            popupWithProgressBar?.progressBar?.progress = progress
        }

        // Success and failure both just dismiss the popup; the downloaded file is not used here.
        override fun onFailure(failureMessage: String) {
            popupWithProgressBar?.popup?.dismiss()
        }

        override fun onSuccess(file: File) {
            popupWithProgressBar?.popup?.dismiss()
        }
    }

    companion object {
        /**
         * Builds a forced-update sample with version "103"; since 103 is not above 114,
         * isUpdateAvailable is false for it.
         */
        fun createDefault(): VmVersion {
            val version = VmVersion()
            version.desc = "1.完善产品功能\n2.增加奖品发放比例"
            version.version = "103"
            version.versionDot = "v1.0.3"
            version.updateFlag = 1
            version.url = "https://download.example/app/latest/app.apk"
            return version
        }
        /**
         * The popup is assigned before the download so the callback can reach its progress bar; a
         * toast and a tracking event then record the click.
         */
        private fun downloadForced(vm: VmVersion, w: ProgressPopupHolder?) {
            vm.popupWithProgressBar = w
            Downloader.getInstance().download(vm.url, vm.version, vm.callback)
            ToastUtil.show("正在更新")
            EventTracker.trackElementClick("强制升级", "现在升级")
        }

        /**
         * Tracks the exit choice and finishes only the given activity.
         */
        private fun exitAppForced(activity: Activity) {
            EventTracker.trackElementClick("强制升级", "退出应用")
            activity.finish()
        }

        private fun showDelayedDialog(vm: VmVersion, activity: Activity) {
            vm.showSuggestedUpdate(activity)
        }

        private fun downloadSuggested(vm: VmVersion, w: ProgressPopupHolder?) {
            vm.popupWithProgressBar = w
            Downloader.getInstance().download(vm.url, vm.version, vm.callback)
            ToastUtil.show("正在更新")
            EventTracker.trackElementClick("建议升级", "现在升级")
        }

        private fun doNothing() {}
    }
}
