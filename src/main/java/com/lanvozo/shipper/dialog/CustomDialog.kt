/*
 * Shows a two-button confirm dialog on a transparent window that touching outside cannot close.
 * Cancel only dismisses it, while confirm dismisses it and then notifies the ClickListener passed
 * to the constructor.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

class CustomDialog(context: Context, val clickListener: ClickListener) :
    Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSure).clickWithTrigger {
            // Dismisses first, so the listener runs with the dialog already closing, and it runs
            // only on confirm.
            dismiss()
            clickListener.click()
        }


    }

    interface ClickListener {
        fun click()
    }

}
