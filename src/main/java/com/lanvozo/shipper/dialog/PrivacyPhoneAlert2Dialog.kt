/*
 * Shows a fixed-width confirmation dialog that ignores outside taps: onCreate inflates the layout
 * and sizes the window, the close icon only dismisses, and confirm runs the optional onConfirmOk
 * callback before dismissing.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

class PrivacyPhoneAlert2Dialog(
    private val baseActivity: FragmentActivity,
    private val onConfirmOk: (() -> Unit)? = null
) : Dialog(baseActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_privacy_phone_alert_2)
        setDialogWidth()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        ivClose.clickWithTrigger {
            dismiss()
        }

        tvConfirm.clickWithTrigger {
            onConfirmOk?.invoke()
            dismiss()
        }
    }

    /**
     * Subtracts twice the pixel value that ScreenUtils.dip2px returns for 32, giving equal side
     * margins; e.g. if it returns 96 on a 1080px screen, width = 1080 - 192 = 888.
     */
    private fun setDialogWidth() {
        window!!.attributes = (window!!.attributes).apply {
            width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 32f) * 2
        }
    }
}
