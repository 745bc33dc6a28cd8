/*
 * Shows a centered confirm/cancel notice with an optional title, body and custom button labels,
 * and reports taps through the nested ClickListener. onCreate first neutralises the system font
 * scale, then inflates the layout, sets the window to 80% of the screen width and fills or hides
 * each view from the constructor values. Each button dismisses the dialog before calling its
 * listener.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * Null or empty title, content or cancelText hides the matching view; a null or empty sureText
 * keeps the layout's own confirm label.
 */
class NormalNoticeDialog(
    context: Context,
    val title: String?,
    val content: String?,
    val clickListener: ClickListener,
    val cancelText: String? = "取消",
    val isFixationSize: Boolean = false,
    val sureText: String? = "确定",
    val cancelClickListener: ClickListener? = null,
) :
    Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the inflated text sizes are computed with a font scale of
        // 1.
        fixFontScale()
        setContentView(R.layout.dialog_normal_notice)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = title
        }
        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.text = content
        }
        if (isFixationSize) tvContent.textSize = 15f
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        // The listener is attached even when the button is later hidden; cancelClickListener is
        // optional, while clickListener is required.
        tvCancel.clickWithTrigger {
            dismiss()
            cancelClickListener?.click()
        }
        // Hiding the cancel button also hides viewBtw, so the confirm button stands alone.
        if (cancelText.isNullOrEmpty()) {
            tvCancel.visibility = View.GONE
            findViewById<View>(R.id.viewBtw).visibility = View.GONE
        }
        if (sureText.isNullOrEmpty().not()) {
            val tvSure = findViewById<TextView>(R.id.tvSure)
            tvSure.text = sureText
        }
        // Attached whether or not sureText was set, so the confirm button always stays clickable.
        findViewById<View>(R.id.tvSure).clickWithTrigger {
            dismiss()
            clickListener.click()
        }

    }

    /**
     * This changes the Resources shared with the context, so views inflated from it later also
     * ignore the system font size.
     */
    private fun fixFontScale() {
        val res = context.resources
        val config = Configuration(res.configuration)
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        val dm = res.displayMetrics
        // Making scaledDensity equal density turns sp into dp, so text no longer follows the
        // user's font setting.
        dm.scaledDensity = dm.density
    }

    //动态改变dialog的宽度，但是高度根据内容自适应
    private fun setDialogWidth() {
        val displayMetrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val layoutParams = window!!.attributes
        // For example, a 1080 px wide screen gives a width of 864 px; the height is left to the
        // content.
        layoutParams.width = (displayMetrics.widthPixels * 0.8).toInt()
        window!!.attributes = layoutParams
    }

    interface ClickListener {
        fun click()
    }

}
