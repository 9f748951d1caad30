/*
 * Both public calls build the same update dialog from one layout and differ only in the cancelable
 * flag, which also picks the label of the exit button. The exit button dismisses the dialog and
 * then calls the exit or cancel callback. The update button leaves the dialog open and passes the
 * caller a ProgressPopupHolder so it can show progress and close the dialog itself.
 */
package com.cyrilia.dcdy.about_cocos.pop

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.cyrilia.dcdy.R

/**
 * 升级弹窗：强制升级不可取消，退出按钮退出应用；建议升级可取消。
 */
object NDialog {

    fun showForceUpdate(activity: Activity, desc: String?, version: String?,
                        onUpdate: (ProgressPopupHolder?) -> Unit, onExit: () -> Unit) =
        show(activity, desc, version, false, onUpdate, onExit)

    fun showSuggestUpdate(activity: Activity, desc: String?, version: String?,
                          onUpdate: (ProgressPopupHolder?) -> Unit, onCancel: () -> Unit) =
        show(activity, desc, version, true, onUpdate, onCancel)

    private fun show(activity: Activity, desc: String?, version: String?, cancelable: Boolean,
                     onUpdate: (ProgressPopupHolder?) -> Unit, onExit: () -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        // When false, the back key cannot close the dialog; when true, closing it that way calls
        // neither callback.
        dialog.setCancelable(cancelable)
        view.findViewById<TextView>(R.id.tvVersion).text = version
        view.findViewById<TextView>(R.id.tvDesc).text = desc
        val exit = view.findViewById<Button>(R.id.btnExit)
        exit.setText(if (cancelable) R.string.update_later else R.string.update_exit)
        exit.setOnClickListener {
            dialog.dismiss()
            onExit()
        }
        view.findViewById<Button>(R.id.btnUpdate).setOnClickListener {
            // A new holder is built on each tap, wrapping this dialog and views from the inflated
            // layout.
            onUpdate(ProgressPopupHolder(dialog, view.findViewById(R.id.progressBar), view.findViewById(R.id.content)))
        }
        dialog.show()
    }
}
