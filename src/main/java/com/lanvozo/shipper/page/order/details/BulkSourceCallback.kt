/*
 * Handles the bulk source config request, which FreightModelCallback starts when the price unit is
 * not 3. Success stores the config in mBulkSourceConfig, and failure shows the error message as a
 * short toast.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BulkSourceConfig

class BulkSourceCallback(private val activity: ChangeFreightActivity) : RemoteDataCall<BulkSourceConfig>{
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(bulkSourceConfig: BulkSourceConfig) {
        activity.mBulkSourceConfig=bulkSourceConfig
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        ToastUtils.showShort(throwable.message)
    }
}
