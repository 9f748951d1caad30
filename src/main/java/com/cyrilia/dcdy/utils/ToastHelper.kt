/*
 * Shows custom toast views through ToastUtil. showByType picks one of two fixed picture layouts or
 * a count layout, and showTextToast puts text into a plain text layout. The count toast scales its
 * box, margins and text to the screen width from a 360-unit design width, so they keep the same
 * proportion on every screen.
 */
package com.cyrilia.dcdy.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.application.BaseApp
import com.android.base.helper.FormatUtil
import com.android.base.helper.ToastUtil
import com.cyrilia.dcdy.StringDecoder
import com.cyrilia.dcdy.R

/**
 * 自定义 Toast 视图弹出工具类。
 */
object ToastHelper {

    private fun showLayoutOne() {
        val view = LayoutInflater.from(BaseApp.instance()).inflate(R.layout.toast_picture_one, null, false)
        ToastUtil.showView(view)
    }

    private fun showLayoutTwo() {
        val view = LayoutInflater.from(BaseApp.instance()).inflate(R.layout.toast_picture_two, null, false)
        ToastUtil.showView(view)
    }

    private fun showCountToast(count: Int) {
        val view = LayoutInflater.from(BaseApp.instance()).inflate(R.layout.toast_count, null, false)
        // Scale factor from a 360-unit design width; for example, a 1080-pixel-wide screen gives
        // 3.0, so the 257×154 box becomes 771×462 pixels.
        val density = BaseApp.instance().resources.displayMetrics.widthPixels * 1.0f / 360.0f

        if (view != null) {
            val tvTips = view.findViewById<TextView>(R.id.tips)
            val tvTitle = view.findViewById<TextView>(R.id.title)
            val tvCount = view.findViewById<TextView>(R.id.count)
            val llToast = view.findViewById<LinearLayout>(R.id.llToast)

            llToast?.let {
                // A null params object throws, and the cast requires llToast to sit directly in a
                // ConstraintLayout. The size is changed on the existing params before the view is
                // shown, so it applies at first layout.
                val layoutParams = it.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.height = (154 * density).toInt()
                lp.width = (257 * density).toInt()
            }
            tvTips?.let {
                val lp = it.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
                val params = lp as ViewGroup.MarginLayoutParams
                params.topMargin = (29 * density).toInt()
                val textSize = 24 * density
                val scaledDensity = BaseApp.instance().resources.displayMetrics.scaledDensity
                // setTextSize(float) takes sp, so the pixel size is divided by scaledDensity. For
                // example, 24×3.0 = 72 px becomes 24 sp at scaledDensity 3.0, so the text ends up
                // 72 px whatever the user's font scale.
                it.setTextSize(textSize / scaledDensity)
            }
            tvTitle?.let {
                val lp = it.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
                val params = lp as ViewGroup.MarginLayoutParams
                params.topMargin = (12 * density).toInt()
                it.setTextSize(24 * density / BaseApp.instance().resources.displayMetrics.scaledDensity)
            }
            tvCount?.let {
                val lp = it.layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
                val params = lp as ViewGroup.MarginLayoutParams
                params.topMargin = (12 * density).toInt()
                it.setTextSize(24 * density / BaseApp.instance().resources.displayMetrics.scaledDensity)
            }

            // Text is the count formatted by FormatUtil followed by a decoded suffix.
            val countText = FormatUtil.formatNumber(count) + StringDecoder.decode("")
            tvCount?.text = countText
        }

        ToastUtil.showView(view)
    }

    fun showByType(type: Int, count: Int, stringRes: Int) {
        // Any type other than 1 to 3 shows nothing; count is used only by type 3.
        when (type) {
            1 -> showLayoutOne()
            2 -> showLayoutTwo()
            3 -> showCountToast(count)
        }
    }

    fun showTextToast(text: String) {
        val view = LayoutInflater.from(BaseApp.instance()).inflate(R.layout.toast_text, null, false)
        // The text layout's text view uses the id count; if findViewById returns null, setting
        // text throws.
        view.findViewById<TextView>(R.id.count).text = text
        ToastUtil.showView(view)
    }
}
