/*
 * Bridges a WebView page to its hosting WebViewFragment. onCreate configures the JMWebView,
 * exposes this object to JavaScript and registers mWebViewCallBack on the fragment. When the page
 * asks for a file, the callback stores WebView's ValueCallback, requests camera and media
 * permissions through PermissionX, then opens PictureSelector. The fragment must forward
 * onActivityResult, which turns the chosen media into file Uris and passes them back through
 * completeFileChooser. The destroyed flag and completeFileChooser together make sure a pending
 * callback is answered at most once, and with null on cancel, denial or teardown.
 */
package com.lanvozo.shipper.page.other.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.isAndroidQ
import com.lanvozo.shipper.utils.pictureSelectorFactoryByPictureSelector
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import java.io.File

/**
 * 1 支持拍照
 */
open class DelegateWebViewFragment {
    /**
     * Pending file-chooser callback from WebView; it is non-null only between onShowFileChooser
     * and the completeFileChooser call that answers it.
     */
    private var valueCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * 事件监听类
     */
    var mWebViewCallBack: WebViewCallBack = object : WebViewCallBack() {
        // Every path returns true, so WebView waits on the ValueCallback; when the fragment is
        // already gone, the callback gets null at once instead of being stored.
        override fun onShowFileChooser(webView: WebView, callback: ValueCallback<Array<Uri>?>, params: WebChromeClient.FileChooserParams): Boolean {
            if (destroyed || !mFragment.isAdded) {
                callback.onReceiveValue(null)
                return true
            }
            // A chooser still pending from an earlier request gets null before the new callback
            // replaces it.
            completeFileChooser(null)
            this@DelegateWebViewFragment.valueCallback = callback
            val permission: MutableList<String> = ArrayList()
            //申请相机权限
            permission.add(Manifest.permission.CAMERA)
            // From API 33, storage access is granted per media type, so those permissions are
            // requested; older versions ask for storage plus audio recording.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission.add(Manifest.permission.READ_MEDIA_IMAGES)
                permission.add(Manifest.permission.READ_MEDIA_AUDIO)
                permission.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permission.add(Manifest.permission.RECORD_AUDIO)
            }
            PermissionX.init(requireFragment())
                    .permissions(permission)
                    .explainReasonBeforeRequest()
                    .setDialogTintColor(Color.parseColor(requireFragment().resources.getString(R.string.permission_notice_button_text_color)),
                            Color.parseColor(requireFragment().resources.getString(R.string.permission_notice_button_text_color))).onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList,
                                requireFragment().resources.getString(R.string.permission_notice_string_camera_write),
                                requireFragment().resources.getString(R.string.permission_notice_agree),
                                requireFragment().resources.getString(R.string.permission_notice_deny))
                    }
                    .request { allGranted, grantedList, _ ->
                        if (destroyed || !mFragment.isAdded) {
                            // The permission result can arrive after teardown, so the picker is
                            // not launched and the callback, if still held, gets null.
                            completeFileChooser(null)
                            return@request
                        }
                        // On API 33 and later, camera plus images is enough, so denying audio or
                        // video still opens the picker.
                        if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                        grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)))) {
                            val pictureSelector = PictureSelector.create(mFragment)
                            // Builds the selector with 1, 1 and the crop flag from mWebViewParam,
                            // which falls back to true when null; the result comes back to
                            // onActivityResult under REQUEST_CODE.
                            pictureSelectorFactoryByPictureSelector(pictureSelector, 1, 1, mWebViewParam.enableCrop ?: true)
                                    .forResult(REQUEST_CODE)
                        } else {
                            completeFileChooser(null)
                        }
                    }
            return true
        }
    }

    /**
     * Chooses the path to return for a selected item: the compressed file first, then realPath
     * when isAndroidQ() holds, otherwise path.
     */
    private fun getshowpath(media: LocalMedia): String {
        return if (media.compressPath != null) {
            media.compressPath
        } else if (isAndroidQ()) {
            media.realPath
        } else {
            media.path
        }
    }

    /**
     * These lateinit fields must be assigned before onCreate or any callback runs; reading one
     * earlier throws.
     */
    internal lateinit var mWebViewParam: WebViewParam
    internal lateinit var mFragment: WebViewFragment
    fun requireFragment(): WebViewFragment = mFragment
    internal lateinit var jmWebView: JMWebView
    open fun requireWebView(): JMWebView = jmWebView

    open fun onCreate(savedInstanceState: Bundle?) {
        run { jmWebView.setVerticalScrollbarOverlay(false) }
        run { jmWebView.setHorizontalScrollbarOverlay(false) }
        // A null webViewSetting means the defaults from WebViewDefaultSettings are used.
        val webViewSettings = if (mWebViewParam.webViewSetting == null) {// 使用默认配置
            WebViewDefaultSettings()
        } else {
            mWebViewParam.webViewSetting!!
        }
        jmWebView.setWebViewSettings(webViewSettings)
        // Page JavaScript reaches this object under the name android.
        jmWebView.addJsInterface(this)
        mFragment.addWebViewCallBack(mWebViewCallBack)
        // Subclasses can return false here to defer loading, for example to a later reLoad call.
        if (shouldLoadUrlOnCreate()) {
            requireWebView().loadUrl(mWebViewParam.url)
        }
    }

    protected open fun shouldLoadUrlOnCreate(): Boolean {
        return true
    }

    open fun reLoad(url: String) {
        // History is cleared first so back navigation cannot return to pages from before the
        // reload.
        jmWebView.clearHistory()
        jmWebView.loadUrl(url)
    }

    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    /**
     * Set only in onDestroy; the chooser paths check it so no picker starts and no result is
     * delivered after teardown.
     */
    private var destroyed = false
    open fun onDestroy() {
        destroyed = true
        completeFileChooser(null)
    }

    /**
     * Other request codes are ignored. For REQUEST_CODE, a successful result with data turns each
     * selected item into a file Uri; a cancel, missing data or destroyed delegate answers with
     * null.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> if (!destroyed && resultCode == Activity.RESULT_OK && data != null) {
                if (valueCallback != null) {
                    val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    val par = selectList.map {
                        Uri.fromFile(File(getshowpath(it)))
                    }
                    completeFileChooser(par.toTypedArray())
                }
            } else {
                completeFileChooser(null)
            }
            else -> {}
        }
    }

    /**
     * The field is cleared before the callback is invoked, so a later or re-entrant call finds
     * null and returns; each callback receives at most one value.
     */
    private fun completeFileChooser(uris: Array<Uri>?) {
        val valueCallback: ValueCallback<Array<Uri>?> = valueCallback ?: return
        this@DelegateWebViewFragment.valueCallback = null
        valueCallback.onReceiveValue(uris)
    }

    companion object {
        /**
         * Marks the PictureSelector launch so onActivityResult can tell its result apart.
         */
        private const val REQUEST_CODE = 255
    }
}
