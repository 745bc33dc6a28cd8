/*
 * Creates a full-size WebView, applies a fixed set of settings to it, and then forwards client,
 * JavaScript bridge, URL loading and teardown calls to that one view. createWebView has to run
 * before any other method, because every other method reads webView.
 */
package com.lanvozo.shipper.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewActivityAndFragmentDelegate() {
    /**
     * This is assigned only by createWebView. Reading it before then, directly or through any
     * method below, throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
        private set
    private var context: Context? = null
    fun onAttach(context: Context) {
        this.context = context
    }
    fun createWebView(context:Context): WebView {
        // Each call creates a new WebView and replaces the one held here.
        webView=WebView(context)
        webView.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // The settings are applied before the view is returned, so callers always receive it
        // already configured.
        setUpWebView()
        return webView
    }
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.displayZoomControls = true
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.userAgentString = "Android"
        webView.isVerticalScrollBarEnabled = false
    }
    //js调用java
    fun setJavaScriptInterface(t: Any){
        // The object is exposed to page scripts under the global name android.
        webView.addJavascriptInterface(t,"android")
    }
    fun setWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }
    //加载URL
    fun load(url:String){
        webView.loadUrl(url)
    }
    //webChromeClient
    fun setWebChromeClient(mWebChromeClient: WebChromeClient){
        webView.webChromeClient=mWebChromeClient

    }
    fun   onDestory(){
        // After destroy the held view must not be used again; a new createWebView call is needed
        // first.
        webView.destroy()
    }


}
