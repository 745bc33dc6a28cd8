/*
 * A confirmation dialog with a transparent window that a tap outside cannot close. Cancel only
 * dismisses it, while the sure button dismisses it and then calls ClickListener.click.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

class SureSignDialog(
    context: Context,
    val clickListener: ClickListener
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sure_sign)
        window?.setBackgroundDrawable(ColorDrawable(0))
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tvCancel).clickWithTrigger{
            dismiss()
        }
        findViewById<TextView>(R.id.tvSure).clickWithTrigger{
            dismiss()
            // Runs after dismiss, so the dialog is already closing when the caller's action
            // starts.
            clickListener.click()
        }
    }

    interface ClickListener{
        fun click()
    }
}
