/*
 * Formats a bid price result into tvTotal on ChangeFreightActivity as a yen sign, the base price
 * and the freight model's price unit, and restyles the tail of that text with
 * freight_text_normal14.
 */
package com.lanvozo.shipper.page.order.details

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.BidMoney

class BidMoneyAction(private val activity: ChangeFreightActivity) : (BidMoney?)->Unit{
    override fun invoke(bidMoney: BidMoney?) {
        val totalFee = "¥ ${bidMoney?.basePrice ?: ""} ${activity.mFreightModel?.priceUnitStr}"
        val spanText = SpannableString(totalFee)
        // The span covers only the last three characters of the string, whatever the unit text's
        // length. A null bidMoney or null basePrice leaves the price slot empty between the
        // spaces.
        spanText.setSpan(
            TextAppearanceSpan(
                activity,
                R.style.freight_text_normal14
            ), totalFee.length - 3, totalFee.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        activity.viewBind.tvTotal.text=spanText
    }
}
