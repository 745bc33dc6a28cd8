/*
 * Function object that opens WebViewActivity at the URL UdeskVM builds from the given parameter
 * map, so it can be passed wherever a lambda is expected.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

class UdeskWebLauncher(private val activity: MainActivity) : (Map<String, Any>) -> Unit {
    override fun invoke(param: Map<String, Any>) {
        activity.startActivity(
            WebViewActivity.getIntent(
                activity,
                WebViewParam().apply {
                    url = UdeskVM.url(param)
                }
            )
        )
    }
}
