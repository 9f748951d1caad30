/*
 * Shows short toasts, either text or a view from the caller, using the application context; Toast
 * calls need a thread with a Looper, such as the main thread.
 */
package com.android.base.helper

import android.view.View
import android.widget.Toast
import com.android.base.application.BaseApp

/**
 * Toast 工具。
 */
object ToastUtil {

    @JvmStatic
    fun show(msg: String?) {
        Toast.makeText(BaseApp.instance(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showView(view: View?) {
        val toast = Toast(BaseApp.instance())
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
