package com.cyrilia.dcdy.about_cocos.pop

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar

/**
 * 带进度条的弹窗：弹窗、进度条、内容视图（位于 RelativeLayout 中）。
 */
class ProgressPopupHolder(val popup: Dialog?, val progressBar: ProgressBar?, val contentView: View?)
