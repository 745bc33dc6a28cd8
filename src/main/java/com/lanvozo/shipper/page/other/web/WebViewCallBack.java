/*
 * Base class for the listener that the web fragment reports to. Every method has a default body,
 * so a subclass overrides only the events it needs. Package-private methods can be overridden only
 * by classes in this package.
 */
package com.lanvozo.shipper.page.other.web;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebViewCallBack {

    void onError() {
    }

    void updateTitle(String title) {
    }

    /**
     * 进度回调
     */
    void onProgressChanged(int newProgress) {

    }

    /**
     * Returns false by default, declining to handle the file chooser.
     */
    public Boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * 页面开始加载
     */
    void pageStarted(String url) {
    }

    /**
     * 页面加载完成
     */
    void pageFinished(String url) {
    }


    /**
     * {@link android.webkit.WebViewClient#onRenderProcessGone(WebView, RenderProcessGoneDetail)}
     */
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true reports the renderer crash as handled; under the WebViewClient contract,
        // false lets the system kill the app process.
        return true;
    }


}
