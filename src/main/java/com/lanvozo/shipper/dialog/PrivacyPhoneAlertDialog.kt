/*
 * Displays a driver's avatar, name and caller number from a BindPrivacyPhoneResult in a
 * fixed-width dialog that ignores outside taps. The close icon only dismisses, while confirm runs
 * the optional onConfirmOk callback first and then dismisses.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BindPrivacyPhoneResult
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

class PrivacyPhoneAlertDialog(
    private val baseActivity: FragmentActivity,
    private val data: BindPrivacyPhoneResult,
    private val onConfirmOk: (() -> Unit)? = null
) : Dialog(baseActivity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_privacy_phone_alert)
        setDialogWidth()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        val tvPhoneNumber = findViewById<TextView>(R.id.tv_phone_number)
        val ivDriverAvatar = findViewById<ImageView>(R.id.iv_driver_avatar)
        val tvDriverName = findViewById<TextView>(R.id.tv_driver_name)

        tvPhoneNumber.text = data.callerNumber
        // The load is tied to baseActivity's lifecycle, so Glide cancels it if the activity is
        // destroyed. circleCrop renders the logo as a circle, and the default driver image fills
        // the view until the load completes.
        Glide.with(baseActivity)
            .load(data.logo)
            .circleCrop()
            .placeholder(R.mipmap.image_driver_default) // 设置默认占位图
            .into(ivDriverAvatar)
        tvDriverName.text = data.name

        ivClose.clickWithTrigger {
            dismiss()
        }

        tvConfirm.clickWithTrigger {
            onConfirmOk?.invoke()
            dismiss()
        }
    }

    /**
     * Uses the same width rule as the other privacy dialogs: screen width minus a 32-unit margin
     * converted by dip2px on each side.
     */
    private fun setDialogWidth() {
        window!!.attributes = (window!!.attributes).apply {
            width = context.resources.displayMetrics.widthPixels - ScreenUtils.dip2px(context, 32f) * 2
        }
    }
}
