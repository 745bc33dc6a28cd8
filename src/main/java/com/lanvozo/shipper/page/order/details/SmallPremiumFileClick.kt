/*
 * Function-typed click handler for the premium file of a PermuinInfo. Invoking it with the clicked
 * TextView, whose value is ignored, starts WebViewActivity from the given OrderDetailActivity. The
 * WebViewParam carries premiumFileUrl and PDFDelegateWebView as the delegate fragment class, and
 * the URL is read when the click happens.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.bean.PermuinInfo
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView

class SmallPremiumFileClick(
    private val permuinInfo: PermuinInfo,
    private val activity: OrderDetailActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Returns early when there is no premium file URL to show.
        if (permuinInfo.premiumFileUrl.isNullOrEmpty()) return
        activity.startActivity(
            WebViewActivity.getIntent(
                activity,
                WebViewParam().also {
                    // Opens the premium file through the PDF delegate, as in the other premium
                    // file clicks.
                    it.mDelegateWebViewFragmentClassName = PDFDelegateWebView::class.java.name
                    it.url = permuinInfo.premiumFileUrl
                }
            )
        )
    }
}
