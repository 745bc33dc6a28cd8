/*
 * Click handler for a TextView, used as a plain function value: invoking it starts WebViewActivity
 * from the given OrderDetailActivity on the premium file URL of the PermuinInfo passed in at
 * construction. The URL is read from that object at click time, and the clicked view itself is
 * never used.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.bean.PermuinInfo
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView

/**
 * 投保 点击查看保费文件(PDF)
 */

class HuoWuBaoPremiumFileClick(
    private val permuinInfo: PermuinInfo,
    private val activity: OrderDetailActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // An empty or null file URL makes the click do nothing, so no blank web page is opened.
        if (permuinInfo.premiumFileUrl.isNullOrEmpty()) return
        activity.startActivity(
            WebViewActivity.getIntent(
                activity,
                WebViewParam().also {
                    // The PDF delegate makes the web page render the premium file as a PDF.
                    it.mDelegateWebViewFragmentClassName = PDFDelegateWebView::class.java.name
                    it.url = permuinInfo.premiumFileUrl
                }
            )
        )
    }
}
