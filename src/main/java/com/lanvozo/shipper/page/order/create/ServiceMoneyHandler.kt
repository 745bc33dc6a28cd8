/*
 * Shows a service-fee quote in CreateWholeTruckActivity's driver-net, extra-fee and total views
 * through the RemoteDataCall callbacks. It applies the same masking and two-place rounding that
 * ServiceMoneyHand uses for the bulk screen. loadingCall blanks the views, successCall fills them
 * or blanks them on null, and failCall toasts the error message. Only the extra fee and the total
 * are hidden by the mask flag; the driver's net amount is always shown when data is present.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.JMSpannableStringBuilder

class ServiceMoneyHandler(val activity: CreateWholeTruckActivity) : RemoteDataCall<ServiceMoneyBean?> {
    /**
     * A null result clears all three price fields rather than keeping stale values.
     */
    override fun successCall(data: ServiceMoneyBean?) {
        if (data == null) {
            activity.viewBind.tvPrace.text = ""
            activity.viewBind.tvDriverMoney.text = ""
            activity.viewBind.tvOtherMoney.text = ""
            return
        }
        // One colour read from resources tints both amount texts; the label prefixes stay
        // unstyled.
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff9b00))
        // Amounts are rounded to 2 places and shown by toPlainString without exponent notation,
        // e.g. 1200 becomes "1200.00".
        val spannableId = JMSpannableStringBuilder()
            .append("司机净得：")
            .append("￥ " + toScale(data.baseOfferAmount, 2).toPlainString(), colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .build()
        activity.viewBind.tvDriverMoney.text = spannableId
        val spannableOther = JMSpannableStringBuilder()
            .append("附加运费：")
            .append(
                "￥ " + if (data.desensitizationServiceMoney == 1) "**" else toScale(
                    data.serviceAmount,
                    2
                ).toPlainString(),
                colorSpan,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .build()
        activity.viewBind.tvOtherMoney.text = spannableOther
        // The total offer uses the same mask flag as the extra fee.
        activity.viewBind.tvPrace.text =
            if (data.desensitizationServiceMoney == 1) "**" else toScale(
                data.offerAmount,
                2
            ).toPlainString()
    }

    override fun loadingCall() {
        // Prices are cleared while a new quote loads so old amounts are not shown.
        super.loadingCall()
        activity.viewBind.tvPrace.text = ""
        activity.viewBind.tvDriverMoney.text = ""
        activity.viewBind.tvOtherMoney.text = ""
    }

    override fun failCall(throwable: Throwable) {
        // The base failCall runs first, then the throwable's own message is toasted as it is; the
        // price views are not touched here.
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)

    }
}
