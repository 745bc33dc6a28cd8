/*
 * Shows a modal notice dialog sized to 80% of the screen width, hiding the title or content view
 * when its text is null or empty. A confirm click dismisses the dialog and then calls
 * clickListener.click(). With needTimerCounter set, a background Timer lowers timeCounter once a
 * second from 3, and confirm clicks are ignored until it reaches zero.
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
import java.util.Timer
import java.util.TimerTask

class InsuranceNoticeDialog(
    context: Context,
    val title: String?,
    val content: String?,
    val needTimerCounter: Boolean,
    val clickListener: ClickListener,
    val cancelText: String? = "取消",
    val isFixationSize: Boolean = false,
) : Dialog(context) {
    /**
     * Seconds left before confirm is accepted; only the timer task lowers it, and the task stops
     * at 0.
     */
    var timeCounter = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_insurance_notice)
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside the dialog does not close it.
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
        if (isFixationSize) {
            tvContent.textSize = 15f
        }
        val tvSure = findViewById<TextView>(R.id.tvSure)
        tvSure.clickWithTrigger {
            // For example, a click after two ticks sees timeCounter at 1 and does nothing.
            if ((!needTimerCounter) || (timeCounter == 0)) {
                dismiss()
                clickListener.click()
            }
        }

        // The confirm button only works once the countdown has reached zero
        if (needTimerCounter) {
            tvSure.text = "3S"
            val timer = Timer()
            // The first tick runs after 1000 ms and then every 1000 ms, so the label goes 3S, 2S,
            // 1S, then the final label at 3 s, when the timer is cancelled. The task runs on the
            // Timer's own thread, so text changes go through post.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timeCounter--
                    if (timeCounter == 0) {
                        tvSure.post { tvSure.text = "确定" }
                        timer.cancel()
                    } else {
                        // The label is built before posting, so the posted lambda shows this
                        // tick's value.
                        val label = "${timeCounter}S"
                        tvSure.post { tvSure.text = label }
                    }
                }

            }, 1000, 1000)
        } else {
            tvSure.text = "确定"
        }
    }

    private fun setDialogWidth() {
        val metrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(metrics)
        val layoutParams = window!!.attributes
        // For example, a display 1080 px wide gives a dialog 864 px wide.
        layoutParams.width = (metrics.widthPixels * 0.8).toInt()
        window!!.attributes = layoutParams
    }

    interface ClickListener {
        fun click()
    }
}
