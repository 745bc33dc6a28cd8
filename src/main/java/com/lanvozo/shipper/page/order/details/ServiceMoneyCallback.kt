/*
 * Handles the service fee request. Success hands the offer and service amounts to dealTotalMoney,
 * and failure shows the message as a long toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ServiceMoney

class ServiceMoneyCallback(private val activity: ChangeFreightActivity) : RemoteDataCall<ServiceMoney>{
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(serviceMoney: ServiceMoney) {
        activity.dealTotalMoney(serviceMoney.offerAmount,serviceMoney.serviceAmount)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showLong(throwable.message)
        // Clears the total and the price detail so no earlier figures stay on screen after a
        // failed calculation.
        activity.viewBind.tvTotal.text=""
        activity.viewBind.tvPriceDetail.text=""
    }
}
