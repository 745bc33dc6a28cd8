/*
 * Applies a fixed WebView configuration: JavaScript and DOM storage on, file access allowed, and
 * pages laid out to a wide viewport and zoomed out to fit when they load.
 */
package com.lanvozo.shipper.page.other.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Settings used when a WebViewParam brings none: the H5 pages need JavaScript (the "android"
 * bridge) and DOM storage; of mixed content only what the compatibility mode allows (images, media).
 */
class WebViewDefaultSettings : WebViewSettings {
    @SuppressLint("SetJavaScriptEnabled")
    override fun setSettings(webView: WebView) {
        // Each call overwrites these six settings on the given view, whatever values they had
        // before.
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
