/*
 * Handles a batch sign request: a loading indicator shows while it runs and is hidden on success
 * or failure. When every order is signed, the list is cleared, a toast is shown and the list
 * refreshes. When some orders fail, the failed order numbers go to the adapter's
 * removeByOtherNumber, and a dialog lists up to ten failures. The dialog's button refreshes the
 * list through BatchSignDialogClickListener. A null result does nothing beyond hiding the loading
 * indicator.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BatchSignResult
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

class BatchSignResultCall(private val fragment: WholeOrderFragment) :
    RemoteDataCall<BatchSignResult?> {
    override fun successCall(data: BatchSignResult?) {
        fragment.dismissLoading()
        data?.apply {
            // On full success, the adapter is emptied before autoRefresh reloads it.
            if (successNum == total) {
                fragment.orderListAdapter.removeAll()
                ToastUtils.showShort("批量签收成功")
                fragment.viewBind.refreshLayout.autoRefresh()
            } else if (errorNum > 0) {
                // errorData collects every failed order number from the full list, before
                // errorMsgList is cut to ten below.
                val errorData = arrayListOf<String>()
                errorMsgList.forEach { msg ->
                    errorData.add(msg.orderNumber)
                }
                var showPoint = false
                // Shortens errorMsgList on the result object itself to ten entries. For example,
                // 12 failures show 10 lines and a final "..." line.
                if (errorMsgList.size > 10) {
                    errorMsgList = errorMsgList.subList(0, 10)
                    showPoint = true
                }
                var showData = ""
                // Builds one "orderNumber:msg" line per failure, with a newline between lines. The
                // "..." line is added only after the last entry, and only when the list was cut.
                errorMsgList.forEach { msg ->
                    showData += if (msg == errorMsgList.last())
                        if (showPoint) "${msg.orderNumber}:${msg.msg}\n..."
                        else "${msg.orderNumber}:${msg.msg}"
                    else "${msg.orderNumber}:${msg.msg}\n"
                }
                fragment.orderListAdapter.removeByOtherNumber(errorData)
                NormalNoticeDialog(
                    fragment.requireContext(),
                    "成功${successNum}条，失败${errorNum}条",
                    showData,
                    BatchSignDialogClickListener(
                        this,
                        fragment
                    ),
                    null,
                    true
                ).show()
            } else if (successNum > 0) {
                // Reached only when some orders succeeded, errorNum is not positive and successNum
                // still differs from total.
                fragment.viewBind.refreshLayout.autoRefresh()
            }
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }
}
