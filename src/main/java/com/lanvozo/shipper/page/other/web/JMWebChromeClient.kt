/*
 * Passes WebView title, progress and file-chooser events on to an optional WebViewCallBack and
 * logs page console messages; when no callback is set, those events are dropped.
 */
package com.lanvozo.shipper.page.other.web

import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * 事件监听者 侧重于加载页面的进度，title 获取，对javascript的处理
 */
class JMWebChromeClient : WebChromeClient() {

    private val TAG = "XiangxueWebChromeClient"

    var mWebViewCallBack: WebViewCallBack? = null

    // 获取Web页中的title，用来设置自己的title
    override fun onReceivedTitle(view: WebView, title: String) {
        mWebViewCallBack?.updateTitle(title)

    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Only the message text is logged, at debug level.
        Log.d(TAG, consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        mWebViewCallBack?.onProgressChanged(newProgress)
    }

    // 上传文件回调
    override fun onShowFileChooser(
        webView: WebView,
        valueCallback: ValueCallback<Array<Uri>?>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning false when no callback is set tells WebView the ValueCallback will not be
        // invoked, so it falls back to its default handling.
        return mWebViewCallBack?.onShowFileChooser(webView, valueCallback, fileChooserParams)
            ?: false
    }


}
