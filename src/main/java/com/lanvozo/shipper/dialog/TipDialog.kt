/*
 * A configurable prompt dialog with a title, content and confirm/cancel buttons, each backed by an
 * optional callback. onCreate sets the width, background and cancel rules, then binds the texts
 * and clicks. The class registers itself as its own dismiss listener, so onDismiss fires on every
 * dismissal, not only from the buttons.
 */
package com.lanvozo.shipper.dialog

import android.content.Context
import android.content.DialogInterface
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

class TipDialog(
    context: Context,
    val title: String = "提示",
    val content: String = "",
    val confirmText: String = "确定",
    val cancelText: String = "取消",

    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null,

    val canBackDismiss: Boolean = true,
    val dismissOnConfirm: Boolean = true
) : Dialog(context), DialogInterface.OnDismissListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip)
        setDialogWidth()

        window?.setBackgroundDrawable(ColorDrawable(0))

        // When canBackDismiss is false, neither the back key nor a tap outside closes the dialog.
        setCancelable(canBackDismiss)
        setCanceledOnTouchOutside(canBackDismiss)
        setOnDismissListener(this)

        val tvTitle: TextView = findViewById(R.id.tv_title)
        val tvContent: TextView = findViewById(R.id.tv_content)
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = findViewById(R.id.tv_confirm)

        tvTitle.text = title
        tvContent.text = content
        tvConfirm.text = confirmText
        tvCancel.text = cancelText

        tvConfirm.clickWithTrigger {
            // With dismissOnConfirm false the dialog stays open after onConfirm, so the caller
            // must dismiss it.
            if (dismissOnConfirm) this.dismiss()
            onConfirm?.invoke()
        }
        tvCancel.clickWithTrigger {
            this.dismiss()
            onCancel?.invoke()
        }
    }

    /**
     * Sets the width to the screen width minus 35dp on each side; for example, 1080 px wide with
     * dip2px giving 105 yields 1080 − 210 = 870 px.
     */
    private fun setDialogWidth() {
        val layoutParams = window!!.attributes.apply {
            width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 35f) * 2
        }
        window!!.attributes = layoutParams
    }

    /**
     * Also invoked after the confirm or cancel buttons close the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss?.invoke()
    }
}
