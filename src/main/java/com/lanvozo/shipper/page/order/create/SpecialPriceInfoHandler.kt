/*
 * Turns a price quote into the order page's price display. It chooses a no-coupon or a coupon path
 * by whether defaultCouponCodeList has entries; each path sets the coupon labels and the freight
 * price and, when couponNeedRefresh was set, clears it and shows a single toast. The fee from
 * either path, plus serviceMoney when serviceMoneyState is 2, becomes the total price.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.utils.toScale
import java.math.BigDecimal

internal class SpecialPriceInfoHandler (
    private val activity: PlatformFindCarActivity,
) : (SpecialPriceInfo?) -> Unit
{
    override fun invoke(specialPriceInfo: SpecialPriceInfo?) {
        val defaultCouponCodeList = specialPriceInfo?.defaultCouponCodeList
        var noUse = defaultCouponCodeList.isNullOrEmpty()

        val userFee : Double = if (noUse) {
            //无可用优惠券
            if (activity.couponNeedRefresh) {
                activity.couponNeedRefresh = false
                ToastUtils.showShort("优惠券已被其他货主使用\n暂无可用优惠券")
            }
            activity.viewBind.tvCoupon.visibility = View.GONE
            activity.viewBind.tvCouponTips.text = "无可用券"
            val freight = specialPriceInfo?.freight ?: 0.0

            (toScale(BigDecimal(freight.toString()), 2)?.toDouble() ?: 0.0).also {
                activity.viewBind.tvPrace.text = toScale(BigDecimal(it.toString()), 2)?.toPlainString()
            }

        } else {
            //有可用优惠券
            if (activity.couponNeedRefresh) {
                activity.couponNeedRefresh = false
                ToastUtils.showShort("优惠券已被其他货主使用\n已为使用其他优惠券")
            }
            val freight = specialPriceInfo?.freight ?: 0.0
            val discountAmount = specialPriceInfo?.discountAmount ?: 0.0

            (freight - discountAmount).also {
                activity.viewBind.tvCoupon.visibility = View.VISIBLE
                //拼接优惠券
                activity.viewBind.tvCoupon.text = "已抵扣 ¥" + specialPriceInfo?.discountAmount?.let { toScale(BigDecimal(it.toString()), 2)?.toPlainString() }
                // The discount is kept on the activity as coupon, or 0.0 when absent.
                activity.coupon = specialPriceInfo?.discountAmount?.let { BigDecimal(it.toString()).toDouble() } ?: 0.0
                activity.viewBind.tvCouponTips.text = "优惠明细"
                activity.viewBind.tvPrace.text = toScale(BigDecimal(it.toString()), 2).toPlainString()
            }

        }

        // A null info adds no service money to the total.
        //附加运费
        val serviceMoney = specialPriceInfo?.serviceMoney?.toDoubleOrNull() ?: 0.0
        val iServiceMoneyState = specialPriceInfo?.serviceMoneyState
        // Service money counts only when the state is 2, e.g. fee 41.5 plus "5" gives 46.5;
        // unparsable text counts as 0.0.
        val toPay = if (iServiceMoneyState == 2)
            userFee + serviceMoney else userFee


        activity.viewBind.tvTotalPrice.text = toScale(BigDecimal(toPay.toString()), 2)?.toPlainString()
    }


}
