/*
 * Click handler that fits anywhere a (TextView) -> Unit is taken; it opens the premium file of the
 * given PermuinInfo in WebViewActivity from the given activity.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.bean.PermuinInfo
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView

class YunWuYouPremiumFileClick(
    private val permuinInfo: PermuinInfo,
    private val activity: OrderDetailActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Returns early when the premium file URL is null or empty, so no empty viewer opens.
        if (permuinInfo.premiumFileUrl.isNullOrEmpty()) return
        // The tapped view itself is never read; only the stored PermuinInfo and activity decide
        // what opens.
        activity.startActivity(
            WebViewActivity.getIntent(
                activity,
                WebViewParam().also {
                    // Same PDF delegate and URL setup as HuoWuBaoPremiumFileClick.
                    it.mDelegateWebViewFragmentClassName = PDFDelegateWebView::class.java.name
                    it.url = permuinInfo.premiumFileUrl
                }
            )
        )
    }
}
