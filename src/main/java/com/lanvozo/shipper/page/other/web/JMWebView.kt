/*
 * WebView subclass that applies a WebViewSettings object, exposes a JavaScript interface, builds
 * JavaScript calls from a function name and arguments, and wires one WebViewCallBack into new
 * JMWebViewClient and JMWebChromeClient instances.
 */
package com.lanvozo.shipper.page.other.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView

class JMWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {



    /**
     * 使WebView使用指定的WebViewSetting来配置自己。
     *
     * @param webViewSettings WebViewSettings实现类
     */
    fun setWebViewSettings(webViewSettings: WebViewSettings) {
        // All configuration is delegated to the settings object, which receives this view.
        webViewSettings.setSettings(this)
    }


    fun addJsInterface(any: Any) {
        this.addJavascriptInterface(any, "android")
    }

    /**
     * 执行js
     * @param jsFunction 方法名
     * @param jsData 传入的参数
     * @param call 处理回调
     */
    fun evaluateJavascript(
        jsFunction: String,
        jsData: Array<String>,
        call: ValueCallback<String?>
    ) {
        // The first argument is wrapped in single quotes and later ones are appended as-is after a
        // comma: function f with arguments a and 2 gives javascript:f('a',2), and an empty array
        // gives javascript:f().
        var i = 0
        val param = StringBuffer() // 拼接后的参数列表
        jsData.map {
            if (i == 0) {
                param.append("'").append(it).append("'")
            } else {
                param.append(",").append(it)
            }
            i++
        }
        this.evaluateJavascript("javascript:${jsFunction}($param)", call)
    }

    /**
     *  注册事件处理
     */
    fun registerWebViewCallBack(webViewCallBack: WebViewCallBack) {
        // Each call creates fresh clients, replacing any set before.
        val webChromeClient = JMWebChromeClient()
        webChromeClient.mWebViewCallBack = webViewCallBack
        setWebViewClient(JMWebViewClient().apply {
            mWebViewCallBack = webViewCallBack
        })
        setWebChromeClient(webChromeClient)
    }


    init {
        // 设置字体大小，不随系统字体大小改变
        settings?.run {
            // 100 keeps page text at its own size whatever the system font scale.
            textZoom = 100
        }

    }

}
