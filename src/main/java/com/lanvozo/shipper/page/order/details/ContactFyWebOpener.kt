/*
 * Opens the customer-service web page: UdeskVM builds a URL from the parameter map, which is
 * wrapped in a WebViewParam and opened in WebViewActivity.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

class ContactFyWebOpener(private val activity: SourceDetailActivity) : (Map<String, Any>) -> Unit {
    override fun invoke(params: Map<String, Any>) {
        val url = UdeskVM.url(params)
        val webViewParam = WebViewParam()
        webViewParam.url = url
        activity.startActivity(WebViewActivity.getIntent(activity, webViewParam))
    }
}
