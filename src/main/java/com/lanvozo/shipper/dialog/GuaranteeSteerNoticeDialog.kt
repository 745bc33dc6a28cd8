/*
 * Notice dialog that shows an optional content text at 80% of the screen width on a transparent
 * window. Touching outside cannot close it, so only the confirm button closes it.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger

class GuaranteeSteerNoticeDialog(context: Context, val content: String?) : Dialog(context) {


    var timeCounter = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_guarantee_steer)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)



        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)

        // Null or empty content hides the text view entirely instead of leaving a blank area.
        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.text = content
        }

        findViewById<TextView>(R.id.tvSure).clickWithTrigger {
            dismiss()
        }

    }

    /**
     * Width is 80% of the display width, truncated by toInt, e.g. 1080 px gives 864 and 1081 px
     * gives 864 (864.8 truncated). It is applied by writing the changed attributes back to the
     * window.
     */
    private fun setDialogWidth() {
        val displayMetrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        val layoutParams = window!!.attributes
        layoutParams.width = width
        window!!.attributes = layoutParams
    }

    interface ClickListener {
        fun click()
    }
}
