/*
 * A function object that turns Flutter arguments into a URL through UdeskVM and opens it in
 * WebViewActivity from the host activity.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM

class WebUrlOpener : (Map<String, Any?>) -> Unit {

    private val activity: WholeFlutterActivity

    override fun invoke(params: Map<String, Any?>) {
        // The cast is unchecked, so null values still reach UdeskVM.url.
        @Suppress("UNCHECKED_CAST")
        val url = UdeskVM.url(params as Map<String, Any>)
        val param = WebViewParam()
        param.url = url
        activity.startActivity(WebViewActivity.getIntent(activity, param))
    }

    constructor(activity: WholeFlutterActivity) {
        this.activity = activity
    }
}
