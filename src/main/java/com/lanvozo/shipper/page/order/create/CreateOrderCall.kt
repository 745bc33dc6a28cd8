/*
 * Handles the three outcomes of the remote create-order request. Loading shows the dialog, and a
 * failure toasts the error and hides the dialog. A success records the order and moves on to the
 * result screen.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.weldevo.base.utils.DataStoreUtils

class CreateOrderCall(val activity: CreateWholeTruckActivity) : RemoteDataCall<String> {
    /**
     * On success the addresses and history data are saved, "default_tab" is reset to 0 and the
     * result screen opens with the returned string.
     */
    override fun successCall(data: String) {
        activity.mCreateWholeVM.submitAddress()
        activity.mLoadingDialoger.dismiss()
        activity.mCreateWholeVM.saveHistoryData()
        DataStoreUtils.instance.putDataBlock("default_tab", 0)
        ToastUtils.showShort("下单成功")
        // The last argument is true only when the order channel is ORDER_QTYPE.
        OrderCreateResultActivity.startActivityForResult(
            activity,
            data,
            activity.mCreateWholeVM.orderCanal.value == CreateWholeVM.ORDER_QTYPE
        )
    }

    override fun loadingCall() {
        activity.mLoadingDialoger.show()
    }

    /**
     * The toast shows the throwable's message, which may be null.
     */
    override fun failCall(throwable: Throwable) {
        ToastUtils.showShort(throwable.message)
        activity.mLoadingDialoger.dismiss()
    }

}
