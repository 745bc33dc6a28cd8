/*
 * Downloads the PDF at the page URL into a "pdf" folder under the external cache and hands it to
 * another app instead of showing it in the web view. onCreate starts the download, and
 * CallbackAdapterFile names and writes the file, then reports it back through call, or null on any
 * failure. call opens the local copy, or else passes the remote URL to a viewer, and finishes the
 * activity once a chooser starts; otherwise it shows a toast. onDestroy sets destroyed and cancels
 * the request so a late result is ignored.
 */
package com.lanvozo.shipper.webdelegate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.net.Api
import com.lanvozo.shipper.page.other.web.DelegateWebViewFragment
import com.lanvozo.shipper.page.other.web.WebViewDefaultSettings
import com.lanvozo.shipper.page.other.web.WebViewSettings
import com.weldevo.base.net.NetManager
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlin.text.Charsets
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 缓存文件到本地并打开
 * */
class PDFDelegateWebView : DelegateWebViewFragment(), CallBack<File?> {

    var call: Call<ResponseBody>? = null
    /**
     * Set in onDestroy and checked in call, so a result that arrives after teardown does nothing.
     */
    private var destroyed = false

    companion object {
        val pdfClassName: String = PDFDelegateWebView::class.java.name
    }

    /**
     * The URL is downloaded below instead of being loaded on creation.
     */
    override fun shouldLoadUrlOnCreate(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jmWebView.setWebViewSettings(mWebViewParam.webViewSetting ?: WebViewDefaultSettings())
        // The !! throws if external storage is unavailable.
        val cacheDir = File(requireFragment().requireContext().externalCacheDir!!, "pdf")
        // enqueue runs asynchronously; the call is kept so onDestroy can cancel it.
        call = NetManager.getInstance().getService(Api::class.java).downLoad(mWebViewParam.url).also {
            call = it
            it.enqueue(CallbackAdapterFile(cacheDir, this))
        }
    }

    override fun call(t: File?) {
        // Skips when torn down, detached or being removed, because the following steps need a live
        // context and activity.
        if (destroyed || !requireFragment().isAdded || requireFragment().isRemoving) return
        // Short-circuits: the remote URL is tried only when the file is null or no app took the
        // local copy.
        val opened = t != null && openPDFByOtherApp(t) || openRemotePDFByOtherApp()
        if (opened) requireFragment().requireActivity().finish()
        else ToastUtils.showShort("未找到可打开PDF的应用")
    }

    private fun openPDFByOtherApp(file: File): Boolean {
        val context = requireFragment().requireContext()
        val intent = Intent(Intent.ACTION_VIEW)
        // FileProvider.getUriForFile throws unless this authority matches a provider configured to
        // cover the cache path.
        val providerAuthority = context.packageName + ".jmprovider"
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(requireFragment().requireContext(), providerAuthority, file)
        } else Uri.fromFile(file)
        intent.setDataAndType(uri, "application/pdf")
        return startExternalApplication(intent)
    }

    private fun openRemotePDFByOtherApp(): Boolean {
        val context = requireFragment().requireContext()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(mWebViewParam.url), "application/pdf")
            // Browser.EXTRA_APPLICATION_ID, so a browser can reuse a tab keyed to this app.
            putExtra("com.android.browser.application_id", context.packageName)
        }
        return startExternalApplication(intent)
    }

    private fun startExternalApplication(intent: Intent): Boolean {
        return try {
            // A missing handler surfaces as ActivityNotFoundException, mapped to false.
            requireFragment().startActivity(Intent.createChooser(intent, "请选择打开PDF的应用"))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    override fun onDestroy() {
        destroyed = true
        call?.cancel()
        super.onDestroy()
    }

    private class CallbackAdapterFile(val directory: File, callBack: CallBack<File?>) : Callback<ResponseBody> {
        /**
         * Weak, so a pending request does not keep the fragment alive; if it has been collected,
         * the result is dropped.
         */
        val mCallBackWReference = WeakReference(callBack)

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Any exception while naming or writing becomes null, which makes call fall back to
            // the remote URL.
            val file = runCatching {
                if (response.isSuccessful && response.body() != null) {
                    createPDFFile(File(directory, getFileName(response)).absolutePath).also {
                        FileIOUtils.writeFileFromIS(it, response.body()!!.byteStream())
                    }
                } else null
            }.getOrNull()
            mCallBackWReference.get()?.call(file)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            mCallBackWReference.get()?.call(null)
        }

        @Throws(UnsupportedEncodingException::class)
        private fun getFileName(response: Response<ResponseBody>): String {
            val disposition = response.headers()["Content-Disposition"]
            val encoded = disposition?.let {
                // The RFC 5987 filename* form wins over plain filename.
                Regex("filename\\*=UTF-8''([^;]+)", RegexOption.IGNORE_CASE)
                    .find(it)?.groupValues?.get(1)
            }
            val raw = disposition?.let {
                Regex("filename\\s*=\\s*\\\"?([^\\\";]+)\\\"?", RegexOption.IGNORE_CASE)
                    .find(it)?.groupValues?.get(1)
            }
            // Backslashes become slashes and only the last segment is kept, so "a/..\b.pdf"
            // becomes "b.pdf".
            val name = when {
                encoded != null -> URLDecoder.decode(encoded.trim(), Charsets.UTF_8.name())
                raw != null -> raw.trim()
                else -> response.raw().request.url.pathSegments.lastOrNull() ?: "download"
            }.replace('\\', '/').substringAfterLast('/').ifBlank { "download" }
            // Case-insensitive check: "Report" becomes "Report.pdf", while "x.PDF" stays
            // unchanged.
            return if (name.endsWith(".pdf", true)) name else "$name.pdf"
        }

        private fun createPDFFile(path: String): File {
            // An older file with the same name is deleted so the new download replaces it;
            // createOrExistsFile then creates the file and any missing folders.
            val file = File(path).apply { if (exists()) delete() }
            FileUtils.createOrExistsFile(file)
            return file
        }
    }
}
