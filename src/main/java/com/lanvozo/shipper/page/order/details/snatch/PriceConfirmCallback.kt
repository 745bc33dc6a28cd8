/*
 * Handles the result of agreeing to a price quote. On success it toasts, picks which tab event to
 * post from the loaded detail's performance bond, and closes the page. Loading shows while the
 * request runs; failure only hides it after the base handling.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.bean.TabIndex

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

class PriceConfirmCallback(private val activity: SnatchDetailActivity) :
    TosRemoteDataCall<Any>() {
    override fun successCall(data: Any) {
        activity.dismissLoading()
        ToastUtils.showShort("同意报价成功")

        // Example: a bond amount of 50 compares above zero and posts the source tab. An amount of
        // 0 or 0.00 (compareTo ignores scale), or a missing detail, bond or amount, falls through
        // to the ready tab event below.
        if (activity.mCargoSourceDetailVM.grabSourceDetail.value?.data
                ?.performanceBond
                ?.performanceBondAmount
                ?.compareTo(BigDecimal.ZERO)
            ?.let { it > 0 } == true
        ) {
            EventBus.getDefault().post(TabIndex(2, "source"))
            activity.finish()
            return
        }

        EventBus.getDefault().post(TabIndex(2, "ready", true, 1))
        activity.finish()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()

    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
