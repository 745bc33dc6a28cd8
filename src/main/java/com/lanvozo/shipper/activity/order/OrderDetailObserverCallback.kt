/*
 * Fills the order detail screen of the owning activity from a fetched OrderDetail, acting as a
 * RemoteDataCall callback bound to an OrderDetailObserver through the constructor. On success it
 * reads the source section and then the driver section, writing text and visibility into views
 * looked up by id on outer.activity. On failure it shows the error message as a toast. Visibility
 * is decided in layers: the share, cancel and modify-price controls are first made visible, then
 * the driver check, the source state and the source type may each hide them again, so later blocks
 * win over earlier ones.
 */
package com.lanvozo.shipper.activity.order

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.entity.OrderDetail
import com.lanvozo.shipper.util.DisplayUtil
import com.lanvozo.shipper.util.DrawableHelp
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.defaultEmpty
import com.google.android.material.imageview.ShapeableImageView
import com.yalantis.ucrop.util.ScreenUtils

/**
 * Holds no state of its own; every view is fetched fresh from outer.activity on each call, so the
 * activity's layout must already be inflated when a result arrives.
 */
class OrderDetailObserverCallback(private val outer: OrderDetailObserver) :
    RemoteDataCall<OrderDetail> {
    /**
     * Requires non-null data, since the !! turns null into a NullPointerException, and runs every
     * step in order, with later visibility rules overriding earlier ones.
     */
    @SuppressLint("SetTextI18n")
    override fun successCall(data: OrderDetail?) {
        //显示
        outer.activity.findViewById<TextView>(R.id.tv_share).visibility = View.VISIBLE
        // These three controls start visible on every call, so a reused screen is reset before the
        // state and type checks below hide them for accepted, cancelled, assigned or dedicated
        // orders.
        outer.activity.findViewById<SmartButton>(R.id.btn_cancel).visibility = View.VISIBLE
        outer.activity.findViewById<SmartButton>(R.id.btn_modify_price).visibility = View.VISIBLE
        //货主
        val si = data!!.sourceInfo
        //货源编号
        outer.activity.findViewById<TextView>(R.id.tv_order_num).text = si.cargoSourceNumber
        //货源起点
        outer.activity.findViewById<AppCompatTextView>(R.id.tv_start_location).text =
            defaultEmpty(si.beginAddress.city, "--")
        //货源终点
        outer.activity.findViewById<AppCompatTextView>(R.id.tv_end_loacation).text =
            defaultEmpty(si.endAddress.city, "--")

        //货源1
        outer.activity.findViewById<TextView>(R.id.tv_source_1).text =
            defaultEmpty(si.cargoSourceName, "--")
        //货源2
        outer.activity.findViewById<TextView>(R.id.tv_source_2).text =
            "${si.cargoSourceWeight}吨"
        //货源3
        outer.activity.findViewById<TextView>(R.id.tv_source_3).text =
            "${si.cargoSourceVolume}方"
        //货源4
        outer.activity.findViewById<TextView>(R.id.tv_source_4).text =
            defaultEmpty(si.loadingType, "--")
        //货源类型
        outer.activity.findViewById<TextView>(R.id.tv_order_type).background =
            DrawableHelp.createDrawble(
                Color.parseColor("#C2C6CB"),
                ScreenUtils.dip2px(outer.activity, 15F).toFloat()
            )
        // Any type outside 10, 20 and 30 matches no branch and leaves the label text as it was;
        // only the grey rounded background is always set.
        when (si.cargoSourceType) {
            20 -> outer.activity.findViewById<TextView>(R.id.tv_order_type).text = "抢单"
            30 -> outer.activity.findViewById<TextView>(R.id.tv_order_type).text = "指派"
            10 -> outer.activity.findViewById<TextView>(R.id.tv_order_type).text = "专车"
        }
        //第二步文字
        if (si.cargoSourceType == 20) {
            // The second progress step reads as a driver quote only for type 20, matching the
            // deposit block below, which is also tied to type 20.
            outer.activity.findViewById<TextView>(R.id.tv_step_2).text = "司机报价"
        } else {
            outer.activity.findViewById<TextView>(R.id.tv_step_2).text = "司机接单"
        }
        //运费
        outer.activity.findViewById<TextView>(R.id.tv_01).text = si.prepaidAmount
        //预付油卡
        outer.activity.findViewById<TextView>(R.id.tv_02).text = si.prepaidOilCardAmount
        //到付金额
        outer.activity.findViewById<TextView>(R.id.tv_03).text = si.toPayForAmount
        //服务费
        outer.activity.findViewById<TextView>(R.id.tv_04).text = si.serviceAmount
        //总价
        val string = SpannableString("¥ ${si.totalAmount}")
        // The span covers index 0 to 1, which is only the "¥" sign, so for "¥ 350" the sign is
        // drawn at 12sp while the space and amount keep the TextView's own size.
        val span = AbsoluteSizeSpan(DisplayUtil.sp2px(outer.activity, 12f))
        string.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        outer.activity.findViewById<TextView>(R.id.tv_0total).text = string
        //到付账期
        outer.activity.findViewById<TextView>(R.id.tv_pay_time).text =
            "货到后${si.paymentPromiseDays}天付款"
        //发货时间
        outer.activity.findViewById<TextView>(R.id.tv_source_start_time).text = si.departureTime
        //回单
        if (si.needReceipt == 1) {
            // The receipt label and its amount are shown together or hidden together, keyed on
            // needReceipt equal to 1; any other value hides both.
            outer.activity.findViewById<TextView>(R.id.tv_huidan).visibility = View.VISIBLE
            outer.activity.findViewById<TextView>(R.id.tv_05).visibility = View.VISIBLE
            outer.activity.findViewById<TextView>(R.id.tv_05).text =
                si.receiptPayAmount
        } else {
            outer.activity.findViewById<TextView>(R.id.tv_huidan).visibility = View.GONE
            outer.activity.findViewById<TextView>(R.id.tv_05).visibility = View.GONE
        }

        //支付渠道
        val spmap = mapOf(20 to "企业支付", 30 to "线下支付", 10 to "个人支付")
        // Both labels are reset to visible first, so a later call with a different payment method
        // can bring the receipt label back.
        outer.activity.findViewById<TextView>(R.id.tv_pay_channel).visibility = View.VISIBLE
        outer.activity.findViewById<TextView>(R.id.tv_need_receipt).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift for
        // payment methods other than 20.
        if (si.paymentMethod != 20) outer.activity.findViewById<TextView>(R.id.tv_need_receipt).visibility =
            View.INVISIBLE
        // A payment method missing from spmap yields null, and a TextView shows null text as
        // empty.
        outer.activity.findViewById<TextView>(R.id.tv_pay_channel).text =
            spmap[si.paymentMethod]
        //保证金
        if (si.cargoSourceType == 20) {
            // The deposit row is only switched on here, for type 20; for other types it keeps
            // whatever visibility the layout or an earlier call left.
            outer.activity.findViewById<TextView>(R.id.tv_deposit).text =
                "${si.depositAmount} 元"
            outer.activity.findViewById<ConstraintLayout>(R.id.constraintLayout_deposit).visibility =
                View.VISIBLE
        }
        //保险
        if (si.claimWorth.isEmpty()) {
            // An empty claimWorth hides the insurance block, yet both insurance texts are still
            // filled below, with "0" as the fallback inside defaultEmpty.
            outer.activity.findViewById<LinearLayout>(R.id.layout_insurance).visibility =
                View.GONE
        }
        outer.activity.findViewById<TextView>(R.id.tv_insurance).text =
            "¥ ${defaultEmpty(si.claimWorth, "0")}"
        outer.activity.findViewById<TextView>(R.id.tv_insurance_1).text =
            "¥ ${defaultEmpty(si.premiumAmountTotal, "0")}"
        //司机
        val dv = data.driverInfo
        // A null or empty driverCode is read as no driver attached, and hides all four
        // driver-related sections together; otherwise all four are shown before the later state
        // and type checks can hide some again.
        if (dv.driverCode.isNullOrEmpty()) {
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_info).visibility =
                View.GONE
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_price).visibility =
                View.GONE
            outer.activity.findViewById<LinearLayout>(R.id.layout_driver_price_time).visibility =
                View.GONE
            outer.activity.findViewById<LinearLayout>(R.id.bottom_linearlayout).visibility =
                View.GONE
        } else {
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_info).visibility =
                View.VISIBLE
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_price).visibility =
                View.VISIBLE
            outer.activity.findViewById<LinearLayout>(R.id.layout_driver_price_time).visibility =
                View.VISIBLE
            outer.activity.findViewById<LinearLayout>(R.id.bottom_linearlayout).visibility =
                View.VISIBLE
            //司机Logo
            Glide.with(outer.activity).load(dv.logo)
                .error(R.mipmap.ic_persion_logo)
                .into(
                    outer.activity.findViewById<ShapeableImageView>(R.id.iv_driver_logo)
                )
            //司机姓名
            outer.activity.findViewById<TextView>(R.id.tv_driver_name)
                .text = dv.driverRealName
            //车牌号
            outer.activity.findViewById<TextView>(R.id.tv_driver_car_num)
                .text = dv.carNumber
            //车辆参数1
            outer.activity.findViewById<TextView>(R.id.tv_driver_car_info1)
                .text = dv.carType
            //车辆参数2
            outer.activity.findViewById<TextView>(R.id.tv_driver_car_info2)
                .text = "${defaultEmpty(dv.carLength, "--")}米"
            //车辆参数3
            outer.activity.findViewById<TextView>(R.id.tv_driver_car_info3)
                .text = "${defaultEmpty(dv.carLoad, "--")}吨"
            //费用明细
            //运费
            outer.activity.findViewById<TextView>(R.id.tv_11).text =
                dv.prepaidAmount
            //预付油卡
            outer.activity.findViewById<TextView>(R.id.tv_12).text =
                dv.prepaidOilCardAmount
            //到付金额
            outer.activity.findViewById<TextView>(R.id.tv_13).text =
                dv.toPayForAmount
            //服务费
            outer.activity.findViewById<TextView>(R.id.tv_14).text =
                dv.serviceAmount
            //回单
            if (dv.needReceipt == 1) {
                // The visibility follows the driver's needReceipt flag, while the amount placed in
                // tv_driver_05 is read from the source section's receiptPayAmount.
                outer.activity.findViewById<TextView>(R.id.tv_huidan_driver).visibility =
                    View.VISIBLE
                outer.activity.findViewById<TextView>(R.id.tv_driver_05).visibility =
                    View.VISIBLE
                outer.activity.findViewById<TextView>(R.id.tv_driver_05).text =
                    si.receiptPayAmount
            } else {
                outer.activity.findViewById<TextView>(R.id.tv_huidan_driver).visibility =
                    View.GONE
                outer.activity.findViewById<TextView>(R.id.tv_driver_05).visibility =
                    View.GONE
            }
            //总价
            val string1 = SpannableString("¥ ${dv.totalAmount}")
            // Same layout as the source total: only the leading "¥" is shrunk to 12sp.
            val span1 = AbsoluteSizeSpan(DisplayUtil.sp2px(outer.activity, 12f))
            string1.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            outer.activity.findViewById<TextView>(R.id.tv_driver_total).text = string1
            //司机报价
            outer.activity.findViewById<TextView>(R.id.tv_driver_receipts).text =
                "（司机净得运费${dv.offerAmount}元）"
            //报价时间
            outer.activity.findViewById<TextView>(R.id.tv_driver_price_time).text =
                dv.offerDate
        }
        //已接单
        //已取消
        if (si.cargoSourceState == 20 || si.cargoSourceState == 30) {
            // Source states 20 and 30 disable all editing, share and quote controls; this runs
            // after the driver block, so it hides bottom_linearlayout even when a driver is
            // present.
            outer.activity.findViewById<TextView>(R.id.tv_share).visibility = View.INVISIBLE
            outer.activity.findViewById<SmartButton>(R.id.btn_cancel).visibility =
                View.INVISIBLE
            outer.activity.findViewById<SmartButton>(R.id.btn_modify_price).visibility =
                View.INVISIBLE
            outer.activity.findViewById<LinearLayout>(R.id.bottom_linearlayout).visibility =
                View.GONE
            outer.activity.findViewById<SmartButton>(R.id.btn_more_price).visibility = View.INVISIBLE
        }

        //订单状态
        outer.activity.findViewById<TextView>(R.id.tv_order_state_str)
            .text = mapOf(
            10 to "待接单", 11 to "待平台接单", 12 to "待平台派车",
            20 to "已接单", 30 to "已取消"
        )[si.cargoSourceState]
        //指派单不显示
        if (si.cargoSourceType == 30) {
            // Type 30 swaps the quote area for the btn_point_driver button, hiding the driver
            // price and quote time rows that the driver block may have just shown.
            outer.activity.findViewById<TextView>(R.id.tv_share).visibility = View.INVISIBLE
            outer.activity.findViewById<LinearLayout>(R.id.bottom_linearlayout).visibility =
                View.GONE
            outer.activity.findViewById<SmartButton>(R.id.btn_point_driver).visibility =
                View.VISIBLE
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_price).visibility =
                View.GONE
            outer.activity.findViewById<LinearLayout>(R.id.layout_driver_price_time).visibility =
                View.GONE
        }
        //专车单不显示
        if (si.cargoSourceType == 10) {
            // Type 10 hides the same quote rows as type 30, and also removes modify-price and
            // btn_point_driver with GONE so they take no space.
            outer.activity.findViewById<LinearLayout>(R.id.bottom_linearlayout).visibility =
                View.GONE
            outer.activity.findViewById<ConstraintLayout>(R.id.constraint_layout_driver_price).visibility =
                View.GONE
            outer.activity.findViewById<LinearLayout>(R.id.layout_driver_price_time).visibility =
                View.GONE
            outer.activity.findViewById<TextView>(R.id.tv_share).visibility = View.INVISIBLE
            outer.activity.findViewById<SmartButton>(R.id.btn_modify_price).visibility =
                View.GONE
            outer.activity.findViewById<SmartButton>(R.id.btn_point_driver).visibility =
                View.GONE
        }
    }

    /**
     * The throwable's message may be null; it is passed to ToastUtils as it is.
     */
    override fun failCall(throwable: Throwable) {
        ToastUtils.showToast(outer.activity, throwable.message)
    }
}
