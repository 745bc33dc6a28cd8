/*
 * Makes a stretch of text tappable. A tap calls the given ClickListener's click, and the text is
 * drawn in a fixed blue, underlined unless underLine is false.
 */
package com.lanvozo.shipper.page.order.create

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MyClickSpan(var context: Context,var clickListener: ClickListener,private val underLine:Boolean = true):
    ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener.click()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#29A1FF")
        ds.isUnderlineText = underLine
    }

    interface ClickListener {
        fun click()
    }
}
