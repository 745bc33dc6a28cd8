/*
 * Exercises web pages through Robolectric's shadow WebView, which records loaded URLs and
 * registered JavaScript interfaces instead of running pages. open launches WebViewActivity with a
 * WebViewParam that names the URL and the delegate class serving as the `android` bridge. webView
 * idles the main looper so pending fragment work is done, then finds the WebViewFragment by tag.
 * Tests then call bridge methods directly and check the intents, results and views they leave
 * behind.
 */
package com.lanvozo.shipper.webdelegate

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.R
import com.lanvozo.shipper.page.order.create.waitUntil
import com.lanvozo.shipper.page.other.web.FullScreenWebViewActivity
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

/** H5 pages in WebViewActivity/FullScreenWebViewActivity with the page's `android` JS bridge, as a script would call it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPagesTest {

    private fun open(url: String, delegate: Class<*> = HomeDelegateWebView::class.java): WebViewActivity {
        val param = WebViewParam().apply {
            this.url = url
            mDelegateWebViewFragmentClassName = delegate.name
        }
        return Robolectric.buildActivity(
            WebViewActivity::class.java, WebViewActivity.getIntent(RuntimeEnvironment.getApplication(), param)
        ).setup().get()
    }

    private fun webView(activity: FragmentActivity): WebView {
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment).webView!!
    }

    @Test
    fun pageLoadsItsUrlAndTheBridgeOpensAPdfPage() {
        val activity = open("http://127.0.0.1:1/#/priceList")
        val web = webView(activity)
        assertEquals("http://127.0.0.1:1/#/priceList", shadowOf(web).lastLoadedUrl)

        // The `android` interface object is the delegate itself, so its methods can be called just
        // as a script would call them.
        val bridge = shadowOf(web).getJavascriptInterface("android") as HomeDelegateWebView
        bridge.startPDFReview("http://127.0.0.1:1/contract.pdf")
        // Idles so that any work the bridge posts to the main looper has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        // The new page's parameters travel as a WebViewParam bundle and are rebuilt with
        // fromBundle to check the PDF URL and the delegate.
        val param = WebViewParam().apply { fromBundle(started.getBundleExtra("WebViewParam")!!) }
        assertEquals("http://127.0.0.1:1/contract.pdf", param.url)
        assertEquals(PDFDelegateWebView::class.java.name, param.mDelegateWebViewFragmentClassName)
    }

    @Test
    fun pdfThatCannotBeDownloadedIsHandedToAViewerByItsUrl() {
        val activity = open("http://127.0.0.1:1/contract.pdf", PDFDelegateWebView::class.java)
        // The fallback comes only after a download attempt fails, so the test polls until an
        // activity start appears rather than idling once.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // The started intent is a chooser, and the viewer intent inside it opens the PDF by its
        // URL and MIME type.
        val viewer = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1:1/contract.pdf", viewer.dataString)
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun goAppBackHandsTheParamsBackAndCloses() {
        val activity = open("http://127.0.0.1:1/#/activity/list")
        val bridge = shadowOf(webView(activity)).getJavascriptInterface("android") as HomeDelegateWebView

        // The JSON string goes back unchanged under EXTRA_H5_GO_APP_BACK_PARAMS with RESULT_OK,
        // and the page finishes.
        bridge.goAppBack("{\"done\":1}")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("{\"done\":1}", shadowOf(activity).resultIntent.getStringExtra(HomeDelegateWebView.EXTRA_H5_GO_APP_BACK_PARAMS))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullScreenPageWithoutAppBarLoadsItsUrl() {
        // as the gas-station dialog opens its map page
        val param = WebViewParam().apply {
            url = "http://127.0.0.1:1/gas?source=fy_shipper"
            // Setting needAppBar to false is what hides the toolbar checked below.
            needAppBar = false
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        }
        val activity = Robolectric.buildActivity(FullScreenWebViewActivity::class.java,
            FullScreenWebViewActivity.getIntent(RuntimeEnvironment.getApplication(), param)).setup().get()

        assertEquals("http://127.0.0.1:1/gas?source=fy_shipper", shadowOf(webView(activity)).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
    }

    @Test
    fun trivialBridgeOpensPayAndOrderDetailPages() {
        val activity = open("http://127.0.0.1:1/#/singleinfo?number=O1", TrivialDetailDelegateWebView::class.java)
        // The cast holds because the detail delegate is a TrivialDelegateWebView.
        val bridge = shadowOf(webView(activity)).getJavascriptInterface("android") as TrivialDelegateWebView

        bridge.goAppPay("O1")
        bridge.goOrderDetail("O2")
        shadowOf(Looper.getMainLooper()).idle()

        // Both calls start an activity, and the two are matched by target class rather than by
        // order.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        val pay = started.single { it.component?.className == JMFlutterActivity::class.java.name }
        assertEquals("native/bill/pay_type_page", pay.getStringExtra("router_name_key"))
        assertEquals(arrayListOf("O1"), pay.getBundleExtra("param_key")?.getStringArrayList("list"))
        // The pay page gets the order number in a one-item list, with type 2.
        assertEquals(2, pay.getBundleExtra("param_key")?.getInt("type"))
        val detail = WebViewParam().apply { fromBundle(started.single { it !== pay }.getBundleExtra("WebViewParam")!!) }
        // The detail URL keeps the page's hash route and places the current token ahead of the
        // order number.
        assertTrue(detail.url.endsWith("#/singleinfo?token=${com.weldevo.base.net.NetConstant.token}&number=O2"))
        assertEquals(TrivialDetailDelegateWebView::class.java.name, detail.mDelegateWebViewFragmentClassName)
    }
}
