/*
 * Chooses how receipt is confirmed once an order check reports back, branching on the orderType of
 * the loaded order. Type 4 opens a Flutter confirm-receipt page with the order number. Type 1 asks
 * through a DialogX message dialog, and every other type uses SureSignDialog. Both dialog paths
 * call requestConfirmReceipt on the view model and observe the LiveData it returns. They show
 * mLoadDialoger while the request is loading and reload the order detail after a success.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.dialog.SureSignDialog
import com.lanvozo.shipper.utils.FlutterRouterPopUtils
import com.lanvozo.shipper.utils.OrderCheckUtils
import com.kongzue.dialogx.dialogs.MessageDialog

class ConfirmReceiptCheckListener(
    private val activity: OrderDetailActivity
) : OrderCheckUtils.CheckResultListener {
    override fun checkResult(passed: Boolean) {

        // Requires orderDetailLD to hold loaded data already; the !! calls throw a
        // NullPointerException if the detail has not arrived yet.
        if (activity.mOrderDetailVM.orderDetailLD.value!!.data!!.orderType == 4) {

            val jumpData = Bundle()
            // Only the order number is put in the bundle; the Flutter page has no other order
            // fields to work with.
            jumpData.putString("orderNumber", activity.mOrderDetailVM.orderDetailLD.value!!.data!!.orderNumber)
            FlutterRouterPopUtils.startConfirmReceipt(activity, jumpData, true, activity.baseResultContact)
        } else {
            if (activity.mOrderDetailVM.orderDetailLD.value!!.data!!.orderType == 1) {
                MessageDialog.show("确认签收？", "签收后不可再修改运费，请确保运费等信息准确无误后，再进行签收", "确认签收", "取消")
                    .setOkButton { dialog, v ->
                        activity.mOrderDetailVM.requestConfirmReceipt().observe(activity) {
                            it.hand(object : RemoteDataCall<Any?> {
                                override fun successCall(data: Any?) {
                                    activity.mLoadDialoger.dismiss()
                                    ToastUtils.showShort("签收成功")
                                    activity.mOrderDetailVM.getOrderDetail()
                                }

                                override fun failCall(throwable: Throwable) {
                                    activity.mLoadDialoger.dismiss()
                                    ToastUtils.showShort(throwable.message)
                                }

                                override fun loadingCall() {
                                    activity.mLoadDialoger.show()
                                }
                            })
                        }
                        // In DialogX, returning false from the OK listener lets the dialog close
                        // normally after the request has been started.
                        false
                    }
            } else {
                // For any orderType other than 1 and 4, the custom dialog's click runs the same
                // request-and-observe flow as the type 1 branch.
                val sureSignDialog = SureSignDialog(activity, object : SureSignDialog.ClickListener {
                    override fun click() {
                        val data = activity.mOrderDetailVM.requestConfirmReceipt()
                        data.observe(activity) {
                            it.hand(object : RemoteDataCall<Any?> {
                                override fun successCall(data: Any?) {
                                    activity.mLoadDialoger.dismiss()
                                    ToastUtils.showShort("签收成功")
                                    activity.mOrderDetailVM.getOrderDetail()
                                }

                                override fun failCall(throwable: Throwable) {
                                    activity.mLoadDialoger.dismiss()
                                    ToastUtils.showShort(throwable.message)
                                }

                                override fun loadingCall() {
                                    activity.mLoadDialoger.show()
                                }
                            })
                        }
                    }
                })
                sureSignDialog.show()
            }
        }
    }
}
