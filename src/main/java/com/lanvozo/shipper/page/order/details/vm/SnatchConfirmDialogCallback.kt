/*
 * Drives a remote request for grab confirmation info. It shows a loading indicator while the
 * request is pending and hides it on either outcome. On success it opens the confirm dialog with
 * the fetched info, and on failure it shows the error message as a short toast. The refuse,
 * confirm and modify-price callbacks are never called here; they are only handed to the dialog.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabConfirmInfo
import com.lanvozo.shipper.dialog.SnatchConfirmDialog
import com.lanvozo.shipper.page.MainActivity

internal class SnatchConfirmDialogCallback(
    private val baseActivity: FragmentActivity,
    private val vm: CargoSourceDetailVM,
    private val funRefuse: () -> Unit,
    private val funConfirm: (type: Int, offerId: Int) -> Unit,
    private val onModifyPrice: () -> Unit
) : RemoteDataCall<GrabConfirmInfo> {
    override fun loadingCall() {
        super.loadingCall()
        (baseActivity as? JBaseActivity)?.showLoading()
            ?: (baseActivity as? MainActivity)?.showLoading()
    }

    override fun successCall(data: GrabConfirmInfo) {
        (baseActivity as? JBaseActivity)?.dismissLoading()
            ?: (baseActivity as? MainActivity)?.dismissLoading()
        // The dialog is shown through the activity's supportFragmentManager under the tag
        // SnatchConfirmDialog. funConfirm takes a type and an offer id.
        SnatchConfirmDialog(
            baseActivity = baseActivity,
            grabConfirmInfo = data,
            cargoSourceVM = vm,
            onRefuse = funRefuse,
            onConfirm = funConfirm,
            onModifyPrice = onModifyPrice
        ).show(baseActivity.supportFragmentManager, "SnatchConfirmDialog")
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        (baseActivity as? JBaseActivity)?.dismissLoading()
            ?: (baseActivity as? MainActivity)?.dismissLoading()
        ToastUtils.showShort(throwable.message.toString())
    }

}
