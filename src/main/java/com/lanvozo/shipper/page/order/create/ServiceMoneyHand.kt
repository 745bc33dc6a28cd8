/*
 * Shows a remote service-fee quote in three BulkShipmentActivity views through the RemoteDataCall
 * callbacks. loadingCall blanks the views, successCall fills in the driver's net amount, the extra
 * fee and the total, and failCall toasts the error message. The fee and the total can be masked by
 * desensitizationServiceMoney, and every amount is rounded to two places with toScale.
 */
package com.lanvozo.shipper.page.order.create

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.utils.toScale
import com.lanvozo.shipper.utils.JMSpannableStringBuilder

/**
 * 服务费
 */
class ServiceMoneyHand(
    private val activity: BulkShipmentActivity,
) : RemoteDataCall<ServiceMoneyBean?> {
    override fun loadingCall() {
        super.loadingCall()
        // Blanking the views while a request runs means an earlier quote never sits beside inputs
        // that have since changed.
        activity.viewBind.tvPrace.text = ""
        activity.viewBind.tvDriverMoney.text = ""
        activity.viewBind.tvOtherMoney.text = ""
    }

    /**
     * A null result clears the three fields, matching loadingCall.
     */
    override fun successCall(data: ServiceMoneyBean?) {
        if (data == null) {
            activity.viewBind.tvPrace.text = ""
            activity.viewBind.tvDriverMoney.text = ""
            activity.viewBind.tvOtherMoney.text = ""
            return
        }
        // One span instance is reused for both amount parts.
        val colorSpan =  ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_ff9b00))
        // Only the amount part, from the currency sign onward, carries the colour span; the label
        // text keeps the default colour.
        val driver  = JMSpannableStringBuilder()
            .append("司机净得：")
            .append("￥ ${toScale(data.baseOfferAmount, 2).toPlainString()}", colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            .build()
        activity.viewBind.tvDriverMoney.text = driver

        // When desensitizationServiceMoney is 1, both this extra fee and the total price show
        // "**". The driver net amount stays visible.
        val other = JMSpannableStringBuilder()
            .append("附加运费：")
            .append("￥ ${if (data.desensitizationServiceMoney == 1) "**" else toScale(data.serviceAmount, 2).toPlainString()}", colorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            .build()
        activity.viewBind.tvOtherMoney.text = other
        // Amounts use two decimals without exponent notation, so 12.5 shows as 12.50.
        activity.viewBind.tvPrace.text = if (data.desensitizationServiceMoney == 1) "**" else toScale(data.offerAmount, 2).toPlainString()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // The views keep whatever the last callback set; on failure only the message toast is
        // added.
        ToastUtils.showShort(throwable.message)
    }
}
