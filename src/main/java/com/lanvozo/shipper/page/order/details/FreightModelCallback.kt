/*
 * Handles a successful freight model load. It stores the model on the activity, requests either
 * the max payment promise days (price unit 3) or the bulk source config (other units), and then
 * renders the model with showData.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ChangeFreightModel

class FreightModelCallback(private val activity: ChangeFreightActivity) :
    RemoteDataCall<ChangeFreightModel> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(freightModel: ChangeFreightModel) {
        activity.mFreightModel=freightModel
        // The check uses priceUnit here, while FangInputCallBack branches on freightUnit.
        if (freightModel.priceUnit == 3) {
            activity.mCreateWholeVM.requestMaxPaymentPromiseDays()
        } else {
            activity.mCreateWholeVM.requestBulkSourceConfig()
        }
        activity.showData(freightModel)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // On failure only a toast is shown, and mFreightModel keeps its previous value.
        ToastUtils.showShort(throwable.message)
    }
}
