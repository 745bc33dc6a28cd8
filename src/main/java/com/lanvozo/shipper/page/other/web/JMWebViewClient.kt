/*
 * Forwards page start, page finish, load errors and renderer loss to an optional WebViewCallBack,
 * and cancels any load that fails certificate checks.
 */
package com.lanvozo.shipper.page.other.web

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 事件监听者 侧重于页面的加载 url重定向，客户端和服务器的交互
 */
class JMWebViewClient : WebViewClient() {
    private val TAG = "XiangxueWebViewClient"

    var mWebViewCallBack: WebViewCallBack? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        mWebViewCallBack?.pageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        mWebViewCallBack?.pageFinished(url)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // This overload also fires for subresources, not just the main page, and only the fact of
        // an error is passed on.
        mWebViewCallBack?.onError()
    }

    // 证书校验失败时取消加载
    override fun onReceivedSslError(
        view: WebView?,
        sslErrorHandler: SslErrorHandler?,
        error: SslError?
    ) {
        // Cancelling stops the request rather than proceeding past the certificate error.
        sslErrorHandler?.cancel()
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // With no callback, true is returned so the app is not killed along with the lost
        // renderer; the view must not be used afterwards.
        return mWebViewCallBack?.onRenderProcessGone(view, detail) ?: true
    }

}
