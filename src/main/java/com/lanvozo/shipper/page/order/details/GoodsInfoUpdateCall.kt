/*
 * Tracks the goods-info update request. It shows the activity's loading indicator while the
 * request is pending, then hides it and toasts the outcome. After a success it reloads the order
 * detail so the edited goods appear.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall

class GoodsInfoUpdateCall(
    val activity: OrderDetailActivity
) : RemoteDataCall<Any?> {

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun successCall(data: Any?) {
        activity.dismissLoading()
        ToastUtils.showLong("货物信息修改成功！")
        activity.mOrderDetailVM.getOrderDetail()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showLong(throwable.message.toString())
    }
}
