/*
 * Opens the next screen after a template detail loads, using the model the home fragment recorded
 * for the tap. The fragment's clickModelType picks the route: type 2 opens the Flutter activity
 * with the template code, while any other type opens PlatformFindCarActivity with the address list
 * and the vehicle length and type from the response. A loading indicator wraps the request and is
 * dismissed on both outcomes.
 */
package com.lanvozo.shipper.page

import android.os.Bundle
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading

public class TemplateDetailCallback(private val homeFragment: HomeFragment) : RemoteDataCall<TemplateDetailBean> {

    override fun successCall(data: TemplateDetailBean) {
        homeFragment.dismissLoading()
        // Only type 2 reaches Flutter. The response data is not used on this path, only
        // clickModel's templateCode, which may be null.
        if (homeFragment.clickModelType == 2) {
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder().addParam(
                Bundle().apply {
                    putString("templateCode", homeFragment.clickModel?.templateCode)
                }
            ).build(homeFragment.requireContext())
                .apply {
                    homeFragment.startActivity(this)
                }
        } else {
            // This path requires clickModel and its addressList to be non-null, or the double-bang
            // operators throw.
            PlatformFindCarActivity.start(
                homeFragment.requireContext(),
                homeFragment.clickModel!!.addressList!!,
                data.vehicleLength,
                data.vehicleType,
                homeFragment.clickModel
            )
        }
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        homeFragment.dismissLoading()
    }

    override fun loadingCall() {
        super.loadingCall()
        homeFragment.showLoading()
    }
}
