/*
 * When the driver popup closes, its header goes back to the idle look: dark text and the
 * down-arrow icon.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.Color
import com.lanvozo.shipper.R
import com.lanvozo.shipper.customview.PopWindowDismissListener

class DriverTitleDismissListener(private val fragment: WholeOrderFragment) : PopWindowDismissListener {

    override fun dismiss() {

        fragment.viewBind.tvDriverTitle.setTextColor(Color.parseColor("#121212"))
        fragment.viewBind.ivDriverTitle.setImageResource(R.mipmap.search_down_icon)
    }
}
