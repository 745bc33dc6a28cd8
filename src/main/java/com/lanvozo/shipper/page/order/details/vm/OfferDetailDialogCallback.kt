/*
 * Reacts to the three states of a remote request for a driver offer. It shows a loading indicator
 * while pending. On success it hides the indicator and opens an offer-detail dialog, and on
 * failure it hides the indicator and toasts the error message. The view model and onConfirmOk are
 * only forwarded to the dialog.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.dialog.OfferDetailDialog
import com.lanvozo.shipper.page.MainActivity

internal class OfferDetailDialogCallback(
    private val baseActivity: FragmentActivity,
    private val vm: CargoSourceDetailVM,
    private val onConfirmOk: () -> Unit
) : RemoteDataCall<GrabDriverOfferV2> {

    /**
     * Tries JBaseActivity first, and the MainActivity branch runs only when that expression yields
     * null. Any other activity type shows no indicator.
     */
    override fun loadingCall() {
        super.loadingCall()
        (baseActivity as? JBaseActivity)?.showLoading()
            ?: (baseActivity as? MainActivity)?.showLoading()
    }

    override fun successCall(data: GrabDriverOfferV2) {
        (baseActivity as? JBaseActivity)?.dismissLoading()
            ?: (baseActivity as? MainActivity)?.dismissLoading()
        OfferDetailDialog(
            baseActivity = baseActivity,
            offerInfoV2 = data,
            cargoSourceVM = vm,
            onConfirmOk = onConfirmOk
        ).show()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        (baseActivity as? JBaseActivity)?.dismissLoading()
            ?: (baseActivity as? MainActivity)?.dismissLoading()
        ToastUtils.showShort(throwable.message.toString())
    }
}
