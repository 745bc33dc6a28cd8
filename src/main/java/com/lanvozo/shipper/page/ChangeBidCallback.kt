/*
 * Drives the activity's loading indicator around a remote price-modification request and, on
 * success, opens the Flutter change-bid page for the cargo source number given as the call
 * argument.
 */
package com.lanvozo.shipper.page

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import io.flutter.plugin.common.MethodCall

class ChangeBidCallback(
    private val activity: MainActivity,
    private val call: MethodCall,
) : RemoteDataCall<ModifyPriceDetail> {
    override fun successCall(data: ModifyPriceDetail) {
        activity.dismissLoading()
        // The fetched ModifyPriceDetail is not passed on; the page receives only the source number
        // under cargoSourceNumber.
        val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page").addParam(Bundle().apply { putString("cargoSourceNumber", call.arguments as String) }).build(activity)
        activity.startActivity(intent)
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        // After the loader is hidden, the throwable's message is shown as a short toast.
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
