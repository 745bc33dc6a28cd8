package com.lanvozo.shipper.webdelegate

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewFragment
import com.lanvozo.shipper.page.other.web.WebViewParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H5 pages in WebViewActivity with the page's `android` JS bridge, as a script would call it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPagesTest {

    private fun open(url: String): WebViewActivity {
        val param = WebViewParam().apply {
            this.url = url
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        }
        return Robolectric.buildActivity(
            WebViewActivity::class.java, WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), param)
        ).setup().get()
    }

    private fun webView(activity: WebViewActivity): WebView {
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment).webView!!
    }

    @Test
    fun pageLoadsItsUrlAndTheBridgeOpensAPdfPage() {
        val activity = open("http://127.0.0.1:1/#/priceList")
        val web = webView(activity)
        assertEquals("http://127.0.0.1:1/#/priceList", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("android") as HomeDelegateWebView
        bridge.startPDFReview("http://127.0.0.1:1/contract.pdf")
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val param = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }
        assertEquals("http://127.0.0.1:1/contract.pdf", param.url)
        assertEquals(PDFDelegateWebView::class.java.name, param.mDelegateWebViewFragmentClassName)
    }

    @Test
    fun goAppBackHandsTheParamsBackAndCloses() {
        val activity = open("http://127.0.0.1:1/#/activity/list")
        val bridge = shadowOf(webView(activity)).getJavascriptInterface("android") as HomeDelegateWebView

        bridge.goAppBack("{\"done\":1}")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("{\"done\":1}", shadowOf(activity).resultIntent.getStringExtra(HomeDelegateWebView.EXTRA_H5_GO_APP_BACK_PARAMS))
        assertTrue(activity.isFinishing)
    }
}
