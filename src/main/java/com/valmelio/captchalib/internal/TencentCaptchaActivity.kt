/*
 * Hosts a WebView that loads a bundled captcha page and exposes a bridge object to the page's
 * script. The bridge's success, cancel and load-error calls each become both an activity result
 * and a CaptchaManager callback, after which the activity finishes. onCreate reads the app id from
 * the launching intent and registers this instance so CaptchaManager.cancel can finish it. It then
 * sizes the WebView and calls setupWebView before loadUrl, so the bridge exists when the page's
 * script runs. onDestroy clears that registration and tears down the WebView.
 */
package com.valmelio.captchalib.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.valmelio.captchalib.CaptchaManager
import com.valmelio.captchalib.R
import java.lang.ref.WeakReference

/**
 * 腾讯验证码 WebView 容器 Activity
 */
class TencentCaptchaActivity : AppCompatActivity() {

    private var webView: WebView? = null
    /**
     * Null when the launching intent lacks KEY_APP_ID, in which case the bridge hands the page an
     * empty string.
     */
    private var captchaAppId: String? = null

    companion object {
        /**
         * These keys are shared with CaptchaManager.buildIntent and parseResult, so renaming a
         * value breaks the hand-off between them.
         */
        const val KEY_APP_ID = "key_captcha_app_id"
        const val KEY_TICKET = "key_captcha_ticket"

        const val KEY_RANDSTR = "key_captcha_randstr"
        /**
         * Set only on the load-error path, so a startForResult caller can tell a load failure from
         * a user cancel even though both return RESULT_CANCELED.
         */
        const val KEY_ERROR = "key_captcha_error"
        private const val TAG = "TencentCaptcha"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 内容延伸到系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tencent_captcha)

        captchaAppId = intent.getStringExtra(KEY_APP_ID)

        // 输出调试日志
        Log.d(TAG, "CaptchaAppId: $captchaAppId")

        // 记录当前活动的验证码 Activity，以便 CaptchaManager.cancel() 可以强制关闭
        CaptchaManager.activeActivity = WeakReference(this)

        webView = findViewById(R.id.captcha_webview)

        // 先把 WebView 本身透明，不然它会在 HTML 渲染前盖住 Activity 背景
        webView?.setBackgroundColor(Color.TRANSPARENT)

        // WebView 左右各留屏宽 5% 的外边距
        val screenW = resources.displayMetrics.widthPixels
        // For example, a screen 1080 px wide gives 54 px on each side.
        val horizontalPadding = (screenW * 0.05).toInt()
        val layoutParams = webView?.layoutParams
        // The margins apply only when the parent supplies MarginLayoutParams; otherwise the
        // WebView keeps its layout as inflated.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(horizontalPadding, 0, horizontalPadding, 0)
            webView?.layoutParams = layoutParams
        }

        setupWebView()
        webView?.loadUrl("file:///android_asset/captcha.html")
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView() {
        // Returns early, leaving JavaScript and the bridge unset, when the layout has no
        // captcha_webview.
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // file:// 页面不可跨源访问其他来源或本地文件
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false

        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = WebViewClient()

        // JS -> Java 通信通道
        webView?.addJavascriptInterface(CaptchaJsBridge(
            appId = captchaAppId ?: "",
            onResult = { captchaAppId, ticket, randStr ->
                runOnUiThread {
                    // Android 系统输出调试日志
                    Log.d(TAG, "onCaptchaResult CaptchaAppId=$captchaAppId")

                    // 回调给 CaptchaManager
                    val result = Intent().apply {
                        putExtra(KEY_TICKET, ticket)
                        putExtra(KEY_RANDSTR, randStr)
                    }
                    // setResult must precede finish to reach a startForResult caller;
                    // deliverSuccess serves the show() path and does nothing when no callback is
                    // pending.
                    setResult(Activity.RESULT_OK, result)
                    CaptchaManager.deliverSuccess(captchaAppId, ticket, randStr)
                    finish()
                }
            },
            onCanceled = { captchaAppId ->
                runOnUiThread {
                    Log.d(TAG, "onCaptchaCanceled CaptchaAppId=$captchaAppId")

                    // No data is attached here, so parseResult yields null for this cancel.
                    setResult(Activity.RESULT_CANCELED)
                    CaptchaManager.deliverCanceled()
                    finish()
                }
            },
            onLoadError = { captchaAppId ->
                // SDK 加载失败，直接通知业务侧
                Log.w(TAG, "onCaptchaLoadError CaptchaAppId=$captchaAppId, using fallback ticket")
                runOnUiThread {
                    // 业务侧可通过 bundle 判断是否为 load error
                    val result = Intent().apply {
                        putExtra(KEY_ERROR, true)
                    }
                    setResult(Activity.RESULT_CANCELED, result)
                    // This clears the pending callback, so a later cancel() call will not also
                    // report onCanceled for this run.
                    CaptchaManager.deliverLoadError()
                    finish()
                }
            }
        ), "jsBridge")
    }

    /**
     * Because super is never called, only a bridge callback or CaptchaManager.cancel can close
     * this screen.
     */
    override fun onBackPressed() {
        // 禁用系统返回按钮，要求必须完成验证
    }

    override fun onDestroy() {
        // 清理静态引用
        CaptchaManager.activeActivity = null

        // The reference is nulled after destroy so that no later call reaches a destroyed WebView.
        webView?.removeAllViews()
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
