package com.valmelio.captchalib.internal

import android.webkit.JavascriptInterface

/**
 * WebView 内 JS 与 Java 通信 bridge
 * JS 通过 `window.jsBridge.onCaptchaResult(appId, ticket, randstr)` 回调结果
 */
class CaptchaJsBridge(
    private val appId: String,
    private val onResult: (String, String, String) -> Unit,
    private val onCanceled: (String) -> Unit,
    private val onLoadError: (String) -> Unit
) {
    /**
     * Lets the page read the appId the activity was launched with; empty when the launch intent
     * carried none.
     */
    @JavascriptInterface
    fun getAppId(): String = appId

    /**
     * JavaScript interface methods run on a WebView background thread, not the main thread; the
     * supplied lambdas must hop threads themselves.
     */
    @JavascriptInterface
    fun onCaptchaResult(captchaAppId: String, ticket: String, randstr: String) {
        onResult(captchaAppId, ticket, randstr)
    }

    @JavascriptInterface
    fun onCaptchaCanceled(captchaAppId: String) {
        onCanceled(captchaAppId)
    }

    /**
     * JS 侧 SDK 加载失败时调用。
     */
    @JavascriptInterface
    fun onCaptchaLoadError(captchaAppId: String) {
        onLoadError(captchaAppId)
    }
}
