/*
 * Handles calls that arrive on the module UI method channel of a Flutter-hosting activity. When
 * the channel is set, the delegate registers itself as its handler and answers a fixed set of
 * names directly: base URLs, header info, device id, router setup, analytics sync and a capacity
 * phone call. Every other name goes to FlutterBridgeRegistry. The context passed there includes a
 * callback that invokes methods back on both the module UI channel and the single channel.
 * onCreate must run before a phone call arrives, because only onCreate sets callVM. The phone-call
 * and sync_active_status branches never call result.
 */
package com.lanvozo.shipper.flutterdelegate

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.CalledType
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.utils.DeviceIdUtil
import com.lanvozo.shipper.utils.NetHeadUtils
import com.google.gson.Gson
import com.jm.shipper.FlutterActivityDelegate
import com.weldevo.base.net.ApiConfig
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.ClientUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.json.JSONException
import org.json.JSONObject

/**
 * flutterActivity代理类
 */
@SuppressLint("CheckResult", "InvalidWakeLockTag")
class ModuleUIFlutterDelegate : FlutterActivityDelegate() ,MethodChannel.MethodCallHandler{

    private val TAG = "ModuleUIFlutterDelegate"

    /**
     * Set only in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var callVM: CallVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to the activity, so repeated lookups on the same activity return
        // the same CallVM. The cast fails if the activity is not a ViewModelStoreOwner.
        callVM = ViewModelProvider(activity as ViewModelStoreOwner)[CallVM::class.java]
    }

    override fun setModuleUIMethodCall(moduleUIMethodChannel: MethodChannel) {
        super.setModuleUIMethodCall(moduleUIMethodChannel)
        // From here on, every call on this channel goes to onMethodCall below.
        moduleUIMethodChannel.setMethodCallHandler(this)
    }

    // 将JSON字符串转换为Map对象
    fun getMap(jsonString: String): Map<String, Any> {
        // Only top-level keys are copied, and nested objects stay as JSONObject or JSONArray. For
        // example, {"eventId":"e1","n":1} becomes {eventId=e1, n=1}. Malformed JSON yields an
        // empty map.
        try {
            val jsonObject = JSONObject(jsonString)
            val iterator = jsonObject.keys()
            val map = HashMap<String, Any>()
            while (iterator.hasNext()) {
                val key = iterator.next()
                map[key] = jsonObject.get(key)
            }
            return map
        } catch (e: JSONException) {
            e.printStackTrace()
            return emptyMap<String, Any>()
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d(
            TAG,
            "onMethodCall() called with: method = " + call.method + ",arguments = " + call.arguments
        )
        when(call.method){
            net_h5_base_url_method -> result.success(BaseStringConstant.getBaseUrl())
            "transport_capacity_call_phone" -> {
                // 把参数转成Map
                if (call.arguments != null) {
                    // Because of erasure, only the map itself is checked here. A non-string value
                    // throws ClassCastException when it is read, and a missing key falls back to
                    // the default after it.
                    val m: Map<String, String> = call.arguments as Map<String, String>
                    val phone = m["phone"] ?: ""
                    val sceneCode = m["sceneCode"] ?: ""
                    val calledType = m["calledType"] ?: ""
                    // Only the exact string "true" becomes true below. "True", "1" or a missing
                    // key all give false.
                    val isNormal = m["isNormal"] ?: "false"
                    val bizNumber = m["bizNumber"] ?: ""
                    val calledCode = m["calledCode"] ?: ""

                    // An unrecognised calledType falls back to CalledType.DRIVER.
                    callVM.callPhone(
                        this.activity as FragmentActivity,
                        calledPhone = phone,
                        sceneCode = BusinessSceneCode.fromRawValue(sceneCode),
                        calledType = CalledType.fromRawValue(calledType) ?: CalledType.DRIVER,
                        bizNumber = bizNumber,
                        isNormal = "true" == isNormal,
                        calledCode = calledCode
                    )
                }
            }
            get_device_id -> {
                val userInfo: TokenInfo? =
                    UserInfoManage.instance.getTokenInfo()
                val token = userInfo?.token
                // The device id is sent only when a non-empty login token exists; otherwise the
                // reply is "{}".
                if (token.isNullOrEmpty()) {
                    val resultMap: MutableMap<String, Any> =
                        HashMap()
                    result.success(Gson().toJson(resultMap))
                } else {
                    val resultMap: MutableMap<String, Any> =
                        HashMap()
                    val deviceId =
                        DeviceIdUtil.getDeviceId(activity)
                    resultMap["deviceNumber"] = deviceId
                    result.success(Gson().toJson(resultMap))
                }
            }
            sync_active_status -> {
                var map: Map<String, Any> = emptyMap()
                // Any other argument type leaves the map empty, so the event is sent with eventId
                // "" and no properties.
                if (call.arguments is String) {
                    map = getMap(call.arguments as String)
                } else if (call.arguments is Map<*, *>) {
                    map = call.arguments as Map<String, Any>
                }
                val eventId = map["eventId"]?.toString() ?: ""

                // Working on a copy means removing eventId leaves the caller's map untouched. For
                // example, {"eventId":"click","page":"home"} is sent as event "click" with
                // {page=home}.
                val eventMap = map.toMutableMap()
                //移除eventId，剩下的属性信息
                eventMap.remove("eventId")
                BuriedStatisticsManager.getInstance()
                    .sendEventObj(activity, eventId, eventMap)
            }
            initialize_router_method -> {
                // This is null when the activity's param is not a map, and in that case only
                // phoneModels is sent.
                val param = activity.delegateActivity.param as? MutableMap<String, Any>
                val routerResult = mutableMapOf<String, Any?>()
                routerResult["router"] = activity.delegateActivity.initialRoute
                val paramMap = HashMap<String, Any>()
                paramMap["phoneModels"] = ClientUtils.getModel()
                if (param != null) {
                    // This runs after phoneModels is set, so a phoneModels key in param replaces
                    // the device model.
                    paramMap.putAll(param)
                }
                routerResult["param"] = paramMap
                routerResult["salt"] = ApiConfig.GatewayClient.getSalt(NetConstant.baseUrl)
                // The reply is a map with router, param and salt keys.
                result.success(routerResult)
            }
            net_base_url_method -> result.success(NetConstant.baseUrl)

            net_head_ingo_method -> result.success(NetHeadUtils.getNetHead(activity))

            else -> {
                val isDispatched = FlutterBridgeRegistry.dispatchMethod(
                    call,
                    result,
                    FlutterBridgeContext(
                        activity = activity,
                        host = FlutterBridgeHost.MODULE_UI_DELEGATE,
                    ) { method, arguments ->
                        moduleUIMethodChannel?.invokeMethod(method, arguments)
                        // Each callback call is sent to both channels, and a channel that is null
                        // is skipped.
                        singleMethodChannel?.invokeMethod(method, arguments)
                    },
                )
                if (!isDispatched) {
                    // This reply is sent only when the registry reports that it did not take the
                    // call.
                    result.notImplemented()
                }
            }
        }

    }

}
