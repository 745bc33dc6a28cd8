/*
 * Shows a freight calculation request in the freight total and coupon amount views. Both reset to
 * zero while loading, are filled from the result on success, and a failure shows the error message
 * as a toast.
 */
package com.lanvozo.shipper.page.trivial

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean

/**
 * 计算运费结果
 */
class FreightResultCall(
    private val fragment: TrivialFragment,
) : RemoteDataCall<ZeroLoadFreightBean?> {
    override fun loadingCall() {
        fragment.viewBind.tvFreightTotal.text = "¥0"
        fragment.viewBind.tvCoupon.text = "0"
    }

    override fun successCall(data: ZeroLoadFreightBean?) {
        // A null result leaves in place the zeros that loadingCall set.
        data ?: return
        fragment.viewBind.tvFreightTotal.text = "¥${data.freightTotal}"
        fragment.viewBind.tvCoupon.text = data.couponInfo?.let {
            "${it.deductionAmount}"
        } ?: "0"

        if (fragment.mTrivialFragVM.payChannelIndex == 1) {
            fragment.inspectArrivePay(fragment.viewBind.editArrivePay.text.toString())
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
