/*
 * Fills the order screen's price views from a ServiceMoneyBean result. While loading, it blanks
 * the total and both breakdown lines. On success, it shows the offer amount at 20sp with a 14dp
 * "￥" sign. The two breakdown lines have their amounts colored yellow.
 */
package com.lanvozo.shipper.activity.order

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.ServiceMoneyBean

class ServiceMoneyCall(private val observer: ServiceMoneyObserver) : RemoteDataCall<ServiceMoneyBean> {
    /**
     * The size goes back to 14 while loading. Success raises it to 20.
     */
    override fun loadingCall() {
        observer.activity.findViewById<TextView>(R.id.tv_price).text = ""
        observer.activity.findViewById<TextView>(R.id.tv_price).textSize = 14f
        observer.activity.findViewById<TextView>(R.id.tv_money_0).text = ""
        observer.activity.findViewById<TextView>(R.id.tv_money_1).text = ""
    }

    override fun successCall(data: ServiceMoneyBean?) {
        // A null bean leaves the fields blank from loading.
        data ?: return
        // The span covers only index 0, the "￥". With offerAmount 35.5, this gives "￥ 35.5", where
        // the sign is 14dp and the digits use the view's 20sp.
        val spanText = SpannableStringBuilder("￥ ${data.offerAmount}").apply {
            setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        observer.activity.findViewById<TextView>(R.id.tv_price).textSize = 20f
        observer.activity.findViewById<TextView>(R.id.tv_price).text = spanText

        // "司机净得 " is five characters, so the span from index 5 colors only "¥" and the amount. For
        // example, "司机净得 ¥12" gets a yellow "¥12".
        val span1 = SpannableStringBuilder("司机净得 ¥${data.baseOfferAmount}").apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(observer.activity, R.color.yellow_ff9b00)), 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        observer.activity.findViewById<TextView>(R.id.tv_money_0).text = span1

        // The same five-character prefix length applies here.
        val span2 = SpannableStringBuilder("附加运费 ¥${data.serviceAmount}").apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(observer.activity, R.color.yellow_ff9b00)), 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        observer.activity.findViewById<TextView>(R.id.tv_money_1).text = span2
    }
}
