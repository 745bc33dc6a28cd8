/*
 * Parses typed freight price text into the freight model's price. For freight units other than 3
 * it asks the activity to request a bid price. For unit 3 it writes the total straight into
 * tvTotal and styles its last three characters.
 */
package com.lanvozo.shipper.page.order.details

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ChangeFreightModel

class FangInputCallBack(
    private val freightModel: ChangeFreightModel,
    private val activity: ChangeFreightActivity
) : ChangeFreightActivity.EditCallBack {
    override fun onBack(data: String) {
        var showData = data
        // A leading or trailing dot removes every dot, for example "12.5." becomes "125", ".5"
        // becomes "5" and "." becomes empty.
        if (showData.startsWith(".") || showData.endsWith(".")) {
            showData = showData.replace(".", "")
        }
        if (showData.isEmpty()) {
            freightModel.price = 0.0
        } else if (showData.isNotEmpty() && showData !== ".") {
            freightModel.price = showData.toDouble()
            if (freightModel.freightUnit != 3) {
                activity.requestBidMoney()
            } else {
                val freight = "¥ ${showData.toDouble()} ${freightModel.priceUnitStr}"
                val sourceFee = SpannableString(freight)
                sourceFee.setSpan(
                    TextAppearanceSpan(
                        activity,
                        R.style.freight_text_normal14
                    ),
                    freight.length - 3,
                    freight.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                activity.viewBind.tvTotal.text = sourceFee
            }

        } else {
            freightModel.price = 0.0
        }
    }
}
