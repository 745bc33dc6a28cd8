/*
 * Lets a caller supply its own WebView configuration as a single call on the view.
 */
package com.lanvozo.shipper.page.other.web

import android.webkit.WebView

/**
 * Configures a WebView (JMWebView.setWebViewSettings).
 */
interface WebViewSettings {
    fun setSettings(webView: WebView)
}
