/*
 * Hosts one JMWebView, created fresh in every onCreateView, and forwards its lifecycle to a
 * delegate built from the param's class name. Events from the web view go to a single dispatcher
 * object, which passes them on to the registered callbacks in the order they were added. The
 * delegate and the web view exist only from onCreateView to onDestroyView. Outside that window,
 * reLoadUrl and the lifecycle forwards do nothing.
 */
package com.lanvozo.shipper.page.other.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Shows one WebViewParam in a JMWebView. The page's work (JS bridge "android", file chooser, first
 * load) is done by the DelegateWebViewFragment subclass the param names; the hosts listen through
 * addWebViewCallBack.
 */
class WebViewFragment : Fragment() {
    /**
     * Callbacks outlive view recreation and are never removed, so adding the same callback twice
     * makes it receive every event twice.
     */
    private val callBacks = mutableListOf<WebViewCallBack>()
    private var delegate: DelegateWebViewFragment? = null

    /** The web view, once the view is created. */
    var webView: JMWebView? = null
        private set

    fun addWebViewCallBack(callBack: WebViewCallBack) {
        callBacks.add(callBack)
    }

    /** Loads url; with clearHistory the back history is dropped first (DelegateWebViewFragment.reLoad). */
    fun reLoadUrl(url: String, clearHistory: Boolean) {
        val d = delegate
        // Without a delegate the history cannot be cleared, so the url is loaded on the current
        // view. For example, reLoadUrl(u, true) before onCreateView does nothing at all.
        if (clearHistory && d != null) {
            d.reLoad(url)
        } else {
            webView?.loadUrl(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are required, so a fragment created without instance() throws here.
        val param = WebViewParam().apply { fromBundle(requireArguments()) }
        val view = JMWebView(requireContext())
        webView = view
        // The dispatcher is registered before the delegate exists, so events raised during
        // delegate.onCreate already reach the callbacks.
        view.registerWebViewCallBack(dispatcher)
        val className = param.mDelegateWebViewFragmentClassName
        // An empty or missing class name gives the base DelegateWebViewFragment. Otherwise the
        // named class must have an accessible no-argument constructor and extend
        // DelegateWebViewFragment, or this line throws.
        val d = if (className.isNullOrEmpty()) DelegateWebViewFragment()
        else Class.forName(className).getDeclaredConstructor().newInstance() as DelegateWebViewFragment
        // The param, fragment and view are all set before onCreate, so onCreate can use them.
        d.mWebViewParam = param
        d.mFragment = this
        d.jmWebView = view
        delegate = d
        d.onCreate(savedInstanceState)
        return view
    }

    override fun onStart() {
        super.onStart()
        delegate?.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegate?.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegate?.onPause()
    }

    override fun onStop() {
        super.onStop()
        delegate?.onStop()
    }

    override fun onDestroyView() {
        // The delegate is torn down before the web view is destroyed. Both references are then
        // cleared, so later calls become no-ops until the next onCreateView.
        delegate?.onDestroy()
        delegate = null
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results reach the delegate only after the base handling has run.
        delegate?.onActivityResult(requestCode, resultCode, data)
    }

    /** Hands each web view event to every registered callback. */
    private val dispatcher = object : WebViewCallBack() {
        // Plain events go to every callback, in the order the callbacks were added.
        override fun onError() = callBacks.forEach { it.onError() }

        override fun updateTitle(title: String?) = callBacks.forEach { it.updateTitle(title) }

        override fun onProgressChanged(newProgress: Int) = callBacks.forEach { it.onProgressChanged(newProgress) }

        override fun pageStarted(url: String?) = callBacks.forEach { it.pageStarted(url) }

        override fun pageFinished(url: String?) = callBacks.forEach { it.pageFinished(url) }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean = callBacks.any { it.onShowFileChooser(webView, filePathCallback, fileChooserParams) == true }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean =
            callBacks.all { it.onRenderProcessGone(view, detail) }
    }

    companion object {
        /**
         * Stores the param as a bundle in arguments, so onCreateView rebuilds an equal param from
         * it, except for its settings object.
         */
        @JvmStatic
        fun instance(webViewParam: WebViewParam): WebViewFragment =
            WebViewFragment().apply { arguments = webViewParam.toBundle() }
    }
}
