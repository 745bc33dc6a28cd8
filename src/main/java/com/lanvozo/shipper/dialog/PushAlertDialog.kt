/*
 * Shows a push message's title and content in a fixed-width dialog. The close icon dismisses it,
 * and the process button runs the optional onClick callback and then dismisses.
 */
package com.lanvozo.shipper.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

class PushAlertDialog(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val onClick: (() -> Unit)? = null
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_push_alert)
        setDialogWidth()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Taps outside do nothing, so only the buttons or the back key close it.
        setCanceledOnTouchOutside(false)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvProcess = findViewById<TextView>(R.id.tv_process)

        tvTitle.text = title
        tvContent.text = content

        ivClose.clickWithTrigger {
            dismiss()
        }

        tvProcess.clickWithTrigger {
            onClick?.invoke()
            dismiss()
        }
    }

    /**
     * Margins here are 35 per side rather than 32; e.g. if dip2px returns 105 on a 1080px screen,
     * width = 1080 - 210 = 870.
     */
    private fun setDialogWidth() {
        window!!.attributes = (window!!.attributes).apply {
            width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 35f) * 2
        }
    }
}
