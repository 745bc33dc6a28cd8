/*
 * Fills the bulk shipment page's price area from a bid amount request: loading and a null result
 * blank the three price texts, a result shows the base price followed by the current bulk type
 * title, and a failure shows the error message as a toast.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BidMoney

class BidMoneyCallback(
    private val activity: BulkShipmentActivity,
) : RemoteDataCall<BidMoney?> {
    override fun loadingCall() {
        super.loadingCall()
        activity.viewBind.tvPrace.text = ""
        activity.viewBind.tvDriverMoney.text = ""
        activity.viewBind.tvOtherMoney.text = ""
    }

    override fun successCall(data: BidMoney?) {
        // A null result leaves the fields empty, the same as while loading.
        if (data == null) {
            activity.viewBind.tvPrace.text = ""
            activity.viewBind.tvDriverMoney.text = ""
            activity.viewBind.tvOtherMoney.text = ""
            return
        }
        activity.viewBind.tag11.text =
            "您的出价(" +
                    "不" +
                    "含附加运费)"
        activity.viewBind.tvPrace.text = "${data.basePrice}${activity.mCreateWholeVM.bulkType.value?.title}"
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
