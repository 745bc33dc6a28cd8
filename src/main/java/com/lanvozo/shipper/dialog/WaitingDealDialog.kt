/*
 * Shows a dialog, 80% of the screen wide, that lists the pending WaitingDeal items under a
 * highlighted count and reports the user's choice to ButtonClickListener. The user can leave only
 * through the close text, which reports null, or by tapping an item's linearMain view, which
 * reports that item. Both paths dismiss the dialog before calling the listener. onCreate must set
 * the content view before the synthetic view references and the window width are used.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.utils.clickWithTrigger

import kotlinx.android.synthetic.main.dialog_waiting_deal.*

/**
 *  未处理待办事项弹出框
 */
class WaitingDealDialog constructor(context: Context, val waitingDeals: List<WaitingDeal>, val buttonClickListener: ButtonClickListener) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_waiting_deal)
        // Called after setContentView, when the window already exists, so the width set here is
        // applied to the shown dialog.
        setDialogWidth()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        // With both flags off, neither an outside touch nor the back key closes the dialog, so the
        // user leaves only through the close text or an item.
        setCancelable(false)
        tvClose.clickWithTrigger {
            dismiss()
            // Passing null tells the listener the dialog was closed without choosing any item.
            buttonClickListener.buttonClick(null)
        }

        // 数量从第4个字符开始，高亮整个数字
        val numEnd = 4 + waitingDeals.size.toString().length
        SpannableString("您还有 ${waitingDeals.size} 个重要待办事项未处理！需要您处理后方可发货").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FF9D00")), 4, numEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // AbsoluteSizeSpan built without the dip flag treats 50 as pixels, not scaled units.
            setSpan(AbsoluteSizeSpan(50),4,numEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.run {
            tvWaitingNum.text = this
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        WaitingDealAdapter().apply {
            setNewInstance(waitingDeals.toMutableList())
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.linearMain) {
                    // data is the adapter's own list filled by setNewInstance from a copy of
                    // waitingDeals, so position indexes what is displayed.
                    val item = data[position]
                    dismiss()
                    buttonClickListener.buttonClick(item)
                }
            }
        }.run {
            this@WaitingDealDialog.recyclerView.adapter = this
        }
    }

    private fun setDialogWidth() {
        val metrics = DisplayMetrics()
        window!!.windowManager.defaultDisplay.getMetrics(metrics)
        val attributes = window!!.attributes
        // For example, a 1080-pixel-wide display gives a dialog width of 864; the height attribute
        // is left as it was.
        attributes.width = (metrics.widthPixels * 0.8).toInt()
        window!!.attributes = attributes
    }

    interface ClickListener {
        fun click()
    }
}
