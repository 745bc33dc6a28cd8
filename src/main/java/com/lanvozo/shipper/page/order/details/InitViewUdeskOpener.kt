/*
 * Starts WebViewActivity on the chat address that UdeskVM.url builds from the given parameters. It
 * does the same as ContactFyUdeskOpener, only building the address inside the apply block.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

class InitViewUdeskOpener(val activity: OrderDetailActivity) : Function1<Map<String, Any>, Unit> {
    override fun invoke(params: Map<String, Any>) {
        activity.startActivity(WebViewActivity.getIntent(activity, WebViewParam().apply {
            this.url = UdeskVM.url(params)
        }))
    }
}
