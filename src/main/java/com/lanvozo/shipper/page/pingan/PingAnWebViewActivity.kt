/*
 * Opens the standard web page host under its own activity class, with HomeDelegateWebView as the
 * page delegate.
 */
package com.lanvozo.shipper.page.pingan

import android.content.Context
import android.content.Intent
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView

/**
 * The PingAn finance H5 pages: the standard web page host with the home "android" bridge.
 */
class PingAnWebViewActivity : WebViewActivity() {
    companion object {
        fun startActivity(context: Context, url: String) {
            // Only the url and the delegate are set, so the title is empty and the app bar and
            // crop flags stay unset.
            val param = WebViewParam().setUrl(url)
                .setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
            // The param travels as a bundle under the WebViewParam extra.
            context.startActivity(
                Intent(context, PingAnWebViewActivity::class.java).putExtra("WebViewParam", param.toBundle())
            )
        }
    }
}
