/*
 * Handles a price-modify detail request made for a Flutter call. When the request starts, it shows
 * the loading indicator. On success it hides the indicator and opens the change-bid Flutter page
 * for the cargo source number. On failure it hides the indicator and shows the error message as a
 * toast.
 */
package com.lanvozo.shipper.flutterdelegate

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading
import io.flutter.plugin.common.MethodCall

class ModifyPriceCallback(val fragment: MainTabFlutterFragment, val call: MethodCall) : RemoteDataCall<ModifyPriceDetail> {
    override fun successCall(data: ModifyPriceDetail) {
        dismissLoading(fragment)
        // call.arguments must be the cargo source number as a String, or the cast throws.
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page")
            .addParam(Bundle().apply { putString("cargoSourceNumber", call.arguments as String) })
            .build(fragment.requireActivity())
        fragment.requireActivity().startActivity(intent)
    }

    override fun failCall(throwable: Throwable) {
        // The default failure handling runs before the indicator is hidden.
        super.failCall(throwable)
        dismissLoading(fragment)
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        showLoading(fragment)
    }

}
