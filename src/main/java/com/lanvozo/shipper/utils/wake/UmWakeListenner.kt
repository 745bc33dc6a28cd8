/*
 * Processes a Umeng link wake-up that reaches Waker as a Uri. If start statistics were saved under
 * "Shipper_AppStart", they are re-sent directly. Otherwise the first run asks Umeng for install
 * parameters, and later runs resolve the Uri as a deep link. Both link paths end in umListener.
 * For the SHIPPER_HOME path, it adds the device id, sends the Shipper_AppStart event and stores
 * the map so later wake-ups can reuse it.
 */
package com.lanvozo.shipper.utils.wake

import android.app.Activity
import android.net.Uri
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.gson.reflect.TypeToken
import com.weldevo.base.utils.DataStoreUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.util.HashMap

class UmWakeListenner(val context: Activity) : Waker.MessageListenner {

    companion object {
        @JvmStatic
        val UmWakeListenner = "UmWakeListenner"

        // The splash screen reads the key under this name.
        val umWakeListenner: String @JvmName("umWakeListennerKey") get() = UmWakeListenner
        const val SHIPPER_HOME = "/shipper/home"
    }

    private val umListener = object : UMLinkListener {
        override fun onLink(path: String?, params: HashMap<String, String>?) {
            LogUtils.d("path:${path}--params:${params?.toString()}")
            if (null != params && params.isNotEmpty()){
                when (path) {
                    SHIPPER_HOME -> {
                        // Copies the string map into a mutable Any-valued map so the deviceId
                        // entry can be added before sending.
                        val argsMapData = params.toMutableMap<String, Any>()
                        val uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
                        argsMapData["deviceId"] = uniqueDeviceId

                        BuriedStatisticsManager.getInstance().sendEventObj(context, "Shipper_AppStart", argsMapData)
                        // Stored as JSON under the same key onMessage reads, so later wake-ups
                        // resend these parameters without link parsing.
                        DataStoreUtils.getInstance().putDataBlock("Shipper_AppStart", GsonUtils.toJson(argsMapData))
                    }
                }
            }
        }

        override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
            if (!installParams.isNullOrEmpty()) {

            }
            // When the install lookup returns a Uri, it is resolved through handleUMLinkURI with
            // this same listener, so onLink handles it.
            if (null != uri && uri.toString().isNotEmpty()) {
                MobclickLink.handleUMLinkURI(context, uri, this)
            }
        }

        override fun onError(error: String?) {
            LogUtils.d("error:${error}")
        }
    }

    override fun onMessage(any: Any) {
        Waker.removeMessage(umWakeListenner)
        if (any is Uri) {
            // 取app上次启动时保存的统计参数，能取到就直接补发统计，取不到再走深度链接解析
            val spsmStatsMap = GsonUtils.fromJson<Map<String, String>>(
                DataStoreUtils.getInstance().getDataBlocking("Shipper_AppStart", ""),
                object : TypeToken<Map<String, Any>?>() {}.type
            )
            // A null or empty map falls through to link handling; a non-empty one is resent and
            // ends the call.
            if (!spsmStatsMap.isNullOrEmpty()) {
                BuriedStatisticsManager.getInstance()
                    .sendEventObj(context, "Shipper_AppStart", spsmStatsMap.toMutableMap<String, Any>())
                return
            }
            // 首次启动用getInstallParams，再次启动用handleUMLinkURI
            val intoFlag = DataStoreUtils.getInstance().getDataBlocking(umWakeListenner, true)
            if (intoFlag) {
                DataStoreUtils.getInstance().putData(umWakeListenner, false)
                MobclickLink.getInstallParams(context, false, umListener)
            } else {
                MobclickLink.handleUMLinkURI(context, any, umListener)
            }
        }
    }

    private fun startWebView(url: String) {
        val webViewParam = WebViewParam()
        webViewParam.setUrl(url)
        webViewParam.setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
        val intent = WebViewActivity.getIntent(context, webViewParam)
        context.startActivity(intent)
    }
}
