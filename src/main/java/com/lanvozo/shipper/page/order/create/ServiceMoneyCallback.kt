/*
 * Fills the platform find car page's price area from a service money result: loading or a null
 * result blanks the three price texts, a result shows the driver net and extra freight lines with
 * amounts in color_ff9b00 plus the offer amount, and a failure toasts the error.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.JMSpannableStringBuilder
import java.math.BigDecimal

class ServiceMoneyCallback(private val activity:PlatformFindCarActivity):RemoteDataCall<ServiceMoneyBean?>{

        override fun loadingCall() {
            super.loadingCall()
            activity.viewBind.tvPrace.text = ""
            activity.viewBind.tvDriverMoney.text = ""
            activity.viewBind.tvOtherMoney.text = ""
        }


        override fun successCall(t: ServiceMoneyBean?) {
            if (t == null) {
                activity.viewBind.tvPrace.text = ""

                activity.viewBind.tvDriverMoney.text = ""
                activity.viewBind.tvOtherMoney.text = ""
            } else {
                val colorSpan =
                    ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff9b00))
                // Amounts go through toScale with 2 and then toPlainString, so the BigDecimal
                // values print without exponent notation.
                val string = JMSpannableStringBuilder()
                    .append("司机净得：")
                    .append("￥ "+toScale(t.baseOfferAmount,2).toPlainString(), colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .build()
                activity.viewBind.tvDriverMoney.text = string
                // When desensitizationServiceMoney is 1, the extra freight and offer amounts are
                // shown as "**" instead of numbers.
                val string2 = JMSpannableStringBuilder()
                    .append("附加运费：")
                    .append("￥ "+if (t.desensitizationServiceMoney ==1) "**"
                    else toScale(t.serviceAmount,2).toPlainString(), colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .build()
                activity.viewBind.tvOtherMoney.text = string2
                // compareTo ignores scale, so an offer of 0.00 also counts as zero and hides the
                // price group; INVISIBLE keeps the group's space in the layout.
                if (t.offerAmount.compareTo(BigDecimal("0")) == 0) {
                    activity.viewBind.tvPrace.text = ""
                    activity.viewBind.priceGroup.visibility = View.INVISIBLE
                } else {
                    activity.viewBind.priceGroup.visibility = View.VISIBLE
                    activity.viewBind.tvPrace.text = if (t.desensitizationServiceMoney ==1) "**"
                    else toScale(t.offerAmount,2).toPlainString()
                }

            }
        }

        /**
         * Texts cleared during loading stay empty after a failure.
         */
        override fun failCall(error: Throwable) {
            super.failCall(error)
            ToastUtils.showShort(error.message)
        }
    }
