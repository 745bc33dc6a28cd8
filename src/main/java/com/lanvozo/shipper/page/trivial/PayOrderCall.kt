/*
 * Handles the order submission request, with a loading dialog shown for the length of the call. On
 * success it stores 1 under "default_tab" and shows a success toast. It then finishes the activity
 * when the pay order type is 3, or otherwise opens the Flutter pay page with the returned order
 * numbers. On failure it closes the loading dialog and toasts the error message.
 */
package com.lanvozo.shipper.page.trivial

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.flutterdelegate.AssignTrivialFlutterDelegate
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.utils.DataStoreUtils

class PayOrderCall(
    private val fragment: TrivialFragment
) : RemoteDataCall<String> {
    override fun loadingCall() {
        super.loadingCall()
        fragment.showLoading()
    }

    override fun successCall(data: String) {
        fragment.dimissLoading()
        DataStoreUtils.getInstance().putDataBlock("default_tab", 1)
        ToastUtils.showShort("下单成功")
        if (fragment.mTrivialFragVM.getPayOrderType() == 3) {
            fragment.requireActivity().finish()
        } else {
            val bundle = Bundle()
            bundle.putString("orderNumbers", data)
            // The pay page opens in a cached-engine Flutter activity with
            // AssignTrivialFlutterDelegate attached.
            val intent =
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/lent/pay/lent_pay_page")
                    .addActivityDelegate(
                        AssignTrivialFlutterDelegate::class.java,
                    )
                    .addParam(bundle)
                    .build(fragment.requireContext())
            fragment.startActivity(intent)
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        fragment.dimissLoading()
        ToastUtils.showShort(throwable.message)
    }

}
