/*
 * Opens customer-service chat inside the app. UdeskVM.url turns the given parameters into an
 * address, and that address becomes the WebViewParam url for the WebViewActivity intent.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

class ContactFyUdeskOpener(val activity: OrderDetailActivity) : Function1<Map<String, Any>, Unit> {

    override fun invoke(params: Map<String, Any>) {
        val url = UdeskVM.url(params)
        activity.startActivity(WebViewActivity.getIntent(activity, WebViewParam().apply { this.url = url }))
    }
}
