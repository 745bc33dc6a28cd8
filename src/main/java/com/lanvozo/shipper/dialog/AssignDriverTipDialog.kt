/*
 * Shows a centered confirmation dialog with confirm and cancel buttons. Each button closes the
 * dialog and then runs its optional callback.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 指定司机确定Dialog
 */
class AssignDriverTipDialog(
    context: Context,
    val onConfirm: (() -> Unit)? = null,
    val onCancel: (() -> Unit)? = null) :
    Dialog(context) {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_assign_driver_tip)
        // The width is the screen width minus 35dp on each side.
        setDialogWidth()
        // Makes the window background transparent, so only the layout's own drawing is shown.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A tap outside does not close the dialog, so it closes through the two buttons.
        setCanceledOnTouchOutside(false)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.clickWithTrigger {
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // screen or dialog does so with this one already closed.
            dismiss()
            onConfirm?.invoke()
        }
        tvCancel.clickWithTrigger {
            dismiss()
            onCancel?.invoke()
        }
    }

    private fun setDialogWidth() {
        val window = window!!
        val lp = window.attributes
        lp.width =
            context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 35f) * 2
        window.attributes = lp
    }

}
