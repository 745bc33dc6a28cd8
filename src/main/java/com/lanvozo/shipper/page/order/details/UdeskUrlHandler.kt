/*
 * Turns the given parameter map into a URL through UdeskVM.url and opens that URL in a
 * WebViewActivity started from the detail activity.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

internal class UdeskUrlHandler(private val activity: SourceDetailActivity) :
    (Map<String, Any>) -> Unit {

    override fun invoke(param: Map<String, Any>) {
        activity.startActivity(
            WebViewActivity.getIntent(
                activity,
                WebViewParam().apply { url = UdeskVM.url(param) })
        )
    }
}
