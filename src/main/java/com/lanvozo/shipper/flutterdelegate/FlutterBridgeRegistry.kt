/*
 * Routes Flutter method-channel calls to private handlers chosen by method name. Every handler
 * takes the raw arguments, the channel Result and a FlutterBridgeContext, which supplies the host
 * activity and an invokeMethod callback. A caller first uses methods() to learn which names are
 * handled. It then passes each incoming call to dispatchMethod, which reports whether any handler
 * matched. Handlers reply either at once or later from asynchronous callbacks: the POI search, the
 * location listener, uploads, permission lookups and a coroutine. The only shared state is the
 * pending mini program pay callback, which the pay-jump handler sets and
 * notifyPendingMiniProgramPaySuccess consumes once.
 */
package com.lanvozo.shipper.flutterdelegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.jpush.android.api.JPushInterface
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.UpdateUserInfo
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.page.mine.WbCloudFaceLiveActivity
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.order.details.SourceOrderRecordActivity
import com.lanvozo.shipper.utils.AppMarketUtils
import com.lanvozo.shipper.utils.DriverAppJumpUtils
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.TencentSafeListener
import com.lanvozo.shipper.utils.TencentSafeUtils
import com.lanvozo.shipper.utils.TrackLogUtils
import com.lanvozo.shipper.utils.WXAPIManager
import com.lanvozo.shipper.utils.aliyun.AliYunUploadManager
import com.lanvozo.shipper.utils.aliyun.AliYunUploadManagerResult
import com.lanvozo.shipper.utils.aliyun.AliyunImageUploadTool
import com.lanvozo.shipper.utils.result.SimpResult
import com.jm.shipper.JMFlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object FlutterBridgeRegistry {
    private const val MAP_POI_SEARCH_METHOD = "map_poi_search"
    private const val CHANGE_PHONE_SUCCESS = "changePhoneSuccess"
    private const val LOGOUT_AND_GO_LOGIN = "logout_and_go_login"
    private const val GO_LOGIN = "go_login"
    private const val NATIVE_MAP_LOCATION = "native_map_location"
    private const val JUMP_TO_TEMPLATE = "jump_to_template"
    private const val JUMP_CAR_SOURCE_SOURCE_LOG = "jump_car_source_source_log"
    private const val UPDATE_TOKEN = "update_token"
    private const val GET_AUTHENTICATION = "getAuthentication"
    private const val WHOLE_JUMP_MINI_PROGRAM_PAY = "whole_jump_mini_program_pay"
    private const val WHOLE_ONE_MORE_ORDER = "whole_one_more_order"
    private const val MINI_PROGRAM_PAY_SUCCESS = "mini_program_pay_success"
    private const val BIZ_EVENT_REPORT = "biz_event_report"
    private const val PAY_MINI_PROGRAM_NAME = "YOUR_MINI_PROGRAM_ID"
    private const val PAY_MINI_PROGRAM_PATH = "pages/newPay/pay/index"
    private const val NATIVE_UPLOAD_IMAGES = "native_upload_images"

    // Held until the mini program payment reports back, then invoked once
    private var pendingMiniProgramPayCallback: ((String, Any?) -> Unit)? = null

    /**
     * Keys are the exact method names Flutter sends. Values are function references with one
     * shared signature, so dispatchMethod can call any of them the same way. A handler missing
     * from this map is never reached: dispatchMethod returns false for its name and methods()
     * leaves it out.
     */
    private val methodHandlers: Map<String, (Any?, MethodChannel.Result, FlutterBridgeContext) -> Unit> = mapOf(
        MAP_POI_SEARCH_METHOD to ::handleMapPoiSearch,
        CHANGE_PHONE_SUCCESS to ::handleChangePhoneSuccess,
        LOGOUT_AND_GO_LOGIN to ::handleLogoutAndGoLogin,
        GO_LOGIN to ::handleGoLogin,
        NATIVE_MAP_LOCATION to ::handleNativeMapLocation,
        JUMP_TO_TEMPLATE to ::handleJumpToTemplate,
        JUMP_CAR_SOURCE_SOURCE_LOG to ::handleJumpSourceLog,
        WHOLE_ONE_MORE_ORDER to ::handleWholeOnMoreOrder,
        UPDATE_TOKEN to ::handleUpdateToken,
        GET_AUTHENTICATION to ::handleGetAuthentication,
        WHOLE_JUMP_MINI_PROGRAM_PAY to ::handleWholeJumpMiniProgramPay,
        BIZ_EVENT_REPORT to ::handleBizEventReport,
        "driver_is_install" to ::driverIsInstall,
        "jump_to_driver" to ::jumpToDriver,
        NATIVE_UPLOAD_IMAGES to ::handleNativeUploadImages,
        "get_tencent_safe_token" to ::getTencentSafeToken,
        "to_do_face" to ::toDoFace
    )

    /**
     * The map is empty, so dispatchActivityResult returns false for every request code until
     * entries are added here.
     */
    private val activityResultHandlers: Map<Int, (Int, Int, Intent?, FlutterBridgeContext) -> Unit> = emptyMap()

    /**
     * mapOf keeps insertion order, so the names come back in the order they are declared above.
     */
    fun methods(): List<String> = methodHandlers.keys.toList()

    /**
     * When no handler matches, it returns false without touching result, leaving the reply to the
     * caller. When a handler matches, that handler owns result and must reply to it exactly once,
     * possibly later from a callback.
     */
    fun dispatchMethod(call: MethodCall, result: MethodChannel.Result, context: FlutterBridgeContext): Boolean {
        val handler = methodHandlers[call.method] ?: return false
        handler(call.arguments, result, context)
        return true
    }

    fun dispatchActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: FlutterBridgeContext
    ): Boolean {
        // Uses the same lookup-then-invoke pattern as dispatchMethod, keyed by request code
        // instead of method name.
        val handler = activityResultHandlers[requestCode] ?: return false
        handler(requestCode, resultCode, data, context)
        return true
    }

    /**
     * Sends the success event straight through the given context's channel and ignores the pending
     * callback field.
     */
    fun notifyMiniProgramPaySuccess(context: FlutterBridgeContext) {
        context.invokeMethod(MINI_PROGRAM_PAY_SUCCESS, true)
    }

    /**
     * The field is cleared before the callback runs. A second report, or a call made from inside
     * the callback, therefore returns false instead of notifying twice. It also returns false when
     * no pay jump is waiting.
     */
    fun notifyPendingMiniProgramPaySuccess(): Boolean {
        val callback = pendingMiniProgramPayCallback ?: return false
        pendingMiniProgramPayCallback = null
        callback(MINI_PROGRAM_PAY_SUCCESS, true)
        return true
    }

    /**
     * Runs an AMap keyword POI search on the first page only (pageNum 0) and answers from the
     * listener. It reads keyword, city, lng, lat and pageSize from the argument map, turning null
     * entries into "".
     */
    private fun handleMapPoiSearch(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        if (arguments == null) return
        val argsMap = arguments as Map<*, *>
        val keyword = argsMap["keyword"]?.toString() ?: ""
        val city = argsMap["city"]?.toString() ?: ""
        val lng = argsMap["lng"]?.toString() ?: ""
        val lat = argsMap["lat"]?.toString() ?: ""
        // Only an Int is accepted here. A missing value, or any other type such as the double
        // 20.0, falls back to 20.
        val pageSize = argsMap["pageSize"] as? Int ?: 20
        val query = PoiSearch.Query(keyword, "", city)
        query.pageSize = pageSize
        query.pageNum = 0

        val poiSearch = PoiSearch(context.activity, query)
        if (lng.isNotEmpty() && lat.isNotEmpty()) {
            try {
                val centerPoint = LatLonPoint(
                    lat.toDouble(),
                    lng.toDouble()
                )
                poiSearch.bound = PoiSearch.SearchBound(centerPoint, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                val returnList = mutableListOf<Map<String, Any>>()
                // Any code other than CODE_AMAP_SUCCESS, or a null result, is reported to Flutter
                // with the code as the error code.
                if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
                    // Each POI becomes a map with title, address taken from snippet, province,
                    // city and district names as empty-safe strings, and lat/lng as numbers.
                    val poiItems: List<PoiItem> = poiResult.pois
                    for (poiItem in poiItems) {
                        val map = mutableMapOf<String, Any>()
                        map["title"] = poiItem.title ?: ""
                        map["address"] = poiItem.snippet ?: ""
                        map["provinceName"] = poiItem.provinceName ?: ""
                        map["cityName"] = poiItem.cityName ?: ""
                        map["adName"] = poiItem.adName ?: ""
                        map["lat"] = poiItem.latLonPoint.latitude
                        map["lng"] = poiItem.latLonPoint.longitude
                        returnList.add(map)
                    }
                    // A successful search that finds nothing still replies success, with an empty
                    // list.
                    result.success(returnList)
                } else {
                    result.error(code.toString(), "search failed", null)
                }
            }

            // Left empty because only searchPOIAsyn is started, so single-item lookups never
            // report here.
            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
            }
        })
        // Returns at once; result is answered later inside onPoiSearched.
        poiSearch.searchPOIAsyn()
    }

    /**
     * Clears the stored token and user info, stops push and posts TokenEvent(null, 3) for
     * subscribers. It then asks the host activity to finish and replies true.
     */
    private fun handleChangePhoneSuccess(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        UserInfoManage.instance.clearTokenInfo()
        UserInfoManage.instance.clearUserInfo()
        JPushInterface.stopPush(context.activity)
        EventBus.getDefault().post(TokenEvent(null, 3))
        context.activity.finish()
        result.success(true)
    }

    /**
     * Clears the session in the same order as a phone change, but posts a default TokenEvent. It
     * then starts the login Flutter page with LoginFlutterDelegate. The page is started before
     * finish() so that the new activity is launched from one that is still alive.
     */
    private fun handleLogoutAndGoLogin(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        UserInfoManage.instance.clearTokenInfo()
        UserInfoManage.instance.clearUserInfo()
        JPushInterface.stopPush(context.activity)
        EventBus.getDefault().post(TokenEvent())
        val startIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
            .addActivityDelegate(LoginFlutterDelegate::class.java)
            .build(context.activity)
        context.activity.startActivity(startIntent)
        context.activity.finish()
        result.success(true)
    }

    /**
     * Opens the same login page without clearing the session or finishing the current activity.
     */
    private fun handleGoLogin(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val startIntent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
            .addActivityDelegate(LoginFlutterDelegate::class.java)
            .build(context.activity)
        context.activity.startActivity(startIntent)
        result.success(true)
    }

    /**
     * Replies true before any work, so Flutter's call completes whatever follows. A String
     * argument is parsed as UpdateUserInfo JSON. Its token is stored, and the type returned by
     * updateTokenInfo is posted in a TokenEvent, followed by TabIndex(3). The button-permission
     * refresh runs whether or not a string was given.
     */
    private fun handleUpdateToken(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        result.success(true)
        if (arguments is String) {
            val updateUserInfo = GsonUtils.fromJson(arguments, UpdateUserInfo::class.java)
            val updateInType = UserInfoManage.instance.updateTokenInfo(updateUserInfo.token)
            EventBus.getDefault().post(TokenEvent(updateInType))
            EventBus.getDefault().post(TabIndex(3))
        }
        PermissionCheckUtils.getInstance().getButtonPermission(context.activity, null, false, true)
    }

    /**
     * Rejects anything that is not a map. It then fetches user info and opens the authentication
     * page that matches the user's authType, replying true once the page has been started.
     */
    private fun handleGetAuthentication(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val argsMap = arguments as? Map<*, *>
        if (argsMap == null) {
            result.error("INVALID_ARGUMENTS", "arguments must be a map", null)
            return
        }

        // MainScope runs on the main dispatcher. Only the request moves to IO through withContext,
        // so building and starting the intent happens back on the main thread. Any exception from
        // the request becomes null and leads to a false reply.
        MainScope().launch {
            val userInfo = withContext(Dispatchers.IO) {
                runCatching { UserRepository().requestUserInfo() }.getOrNull()
            }
            if (userInfo == null) {
                result.success(false)
                return@launch
            }

            // The two known auth types cross over to the submit page. For example, authType 1
            // produces a Bundle with authType=2 and submitType="submit", and authType 2 produces
            // authType=1.
            val intentBuilder = when (userInfo.authType) {
                1 -> {
                    val intent = Bundle()
                    intent.putInt("authType", 2)
                    intent.putString("submitType", "submit")
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                        .addActivityDelegate(LoginFlutterDelegate::class.java)
                        .addParam(intent)
                }

                2 -> {
                    val intent = Bundle()
                    intent.putInt("authType", 1)
                    intent.putString("submitType", "submit")
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                        .addActivityDelegate(LoginFlutterDelegate::class.java)
                        .addParam(intent)
                }

                else -> {
                    // For any other authType, a stored token whose password is "1" leads to the
                    // register page, with the stored phone passed along. This branch's value is
                    // whatever addParam returns, the same call the chained branches end with.
                    if ("1" == UserInfoManage.instance.getTokenInfo()?.password) {
                        val intentBuilderLocal = JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/register")
                            .addActivityDelegate(LoginFlutterDelegate::class.java)
                        val intent = Bundle()
                        intent.putString("phone", UserInfoManage.instance.getUserInfo()?.phone)
                        intentBuilderLocal.addParam(intent)
                    } else {
                        val userInfoLocal = UserInfoManage.instance.getUserInfo()
                        // Without that flag, a stored user whose deliveryNature is 0 gets the
                        // nature-selection page with onlySelect=false as a single parameter. A
                        // missing user, or any other deliveryNature, gets the plain authentication
                        // page.
                        if (userInfoLocal != null && userInfoLocal.deliveryNature == 0) {
                            val intent = Bundle()
                            intent.putBoolean("onlySelect", false)
                            JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authnatureshipmentpage")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                                .addParam(intent)
                                .isSingleParam(true)
                        } else {
                            JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authentication")
                                .addActivityDelegate(BaseFlutterDelegate::class.java)
                        }
                    }
                }
            }

            // The chosen builder is built against the host activity only after the coroutine has
            // resumed on the main thread.
            val startIntent = intentBuilder.build(context.activity)
            context.activity.startActivity(startIntent)
            result.success(true)
        }
    }

    /**
     * Turns every entry of the argument map into a URL-encoded key=value pair and appends the
     * stored token, or "" when there is none. For example, {orderId: "A 1"} gives
     * "pages/newPay/pay/index?orderId=A%201&token=…". A null value is encoded as the text "null".
     */
    private fun handleWholeJumpMiniProgramPay(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val argsMap = arguments as? Map<*, *>
        if (argsMap == null) {
            result.error("INVALID_ARGUMENTS", "arguments must be a map", null)
            return
        }

        val queryParams = argsMap.entries.map { (key, value) ->
            Uri.encode(key.toString()) + "=" + Uri.encode(value.toString())
        }.toMutableList()
        val token = UserInfoManage.instance.getTokenInfo()?.token ?: ""
        queryParams.add("token=" + Uri.encode(token))

        // Replaces any earlier pending callback, so only the latest jump hears about the payment.
        // Flutter gets a null reply right away, and the outcome arrives later through
        // notifyPendingMiniProgramPaySuccess.
        pendingMiniProgramPayCallback = context.invokeMethod
        WXAPIManager.createWXAPI(context.activity).jump2MiniService(
            PAY_MINI_PROGRAM_NAME,
            PAY_MINI_PROGRAM_PATH + "?" + queryParams.joinToString("&")
        )
        result.success(null)
    }

    /**
     * Sends the click statistics event first, whatever the arguments are. It then copies number
     * under a key chosen by type, checks the button permission, and replies true from the
     * permission listener.
     */
    private fun handleWholeOnMoreOrder(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        BuriedStatisticsManager.getInstance()
            .sendEventObj(context.activity, "deliverVehicle_Click", mutableMapOf("pageName" to "首页"))

        if (arguments != null) {
            val argsMap = arguments as Map<*, *>
            val type = argsMap["type"] ?: ""
            val number = argsMap["number"] ?: ""
            val bundle = Bundle()
            // Compares with string literals, so only the strings "1", "2" and "3" pick
            // sourceNumber, orderNumber or templateCode. An Int 1, or any other type, leaves the
            // bundle empty. For the matching types, number must be a String or the cast throws.
            when (type) {
                "1" -> bundle.putString("sourceNumber", number as String)
                "2" -> bundle.putString("orderNumber", number as String)
                "3" -> bundle.putString("templateCode", number as String)
            }
            PermissionCheckUtils.getInstance().getButtonPermission(
                context.activity,
                object : PermissionCheckUtils.ButtonPermissionListener {
                    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
                        // Permission code "10101" in the returned list opens WholeFlutterActivity
                        // with the bundle. A null permission, or a list without that code, shows a
                        // long toast instead.
                        if (buttonPermission != null && buttonPermission.buttonPermission.contains("10101")) {
                            val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                                .addParam(bundle)
                                .build(context.activity)
                            context.activity.startActivity(intent)
                        } else {
                            ToastUtils.showLong("抱歉，贵司的星桥账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                        }
                        result.success(true)
                    }
                }
            )
        }
    }

    /**
     * Checks only the fine-location permission and never asks for it. When it is granted, a
     * LocationManager is started and the listener replies with a JSON string. Without permission,
     * it replies at once with the same keys, all set to "".
     */
    private fun handleNativeMapLocation(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val permission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val locationManager = LocationManager(context.activity, false)
            locationManager.setOnLocationLinstener { aMapLocation ->
                val map = mutableMapOf<String, Any?>()
                // lat and lng are sent as strings, not numbers. Both address and name carry
                // poiName, while addressDesc carries the full address.
                map["lat"] = "${aMapLocation.latitude}"
                map["lng"] = "${aMapLocation.longitude}"
                map["address"] = aMapLocation.poiName
                map["name"] = aMapLocation.poiName
                map["addressDesc"] = aMapLocation.address
                map["province"] = aMapLocation.province
                map["city"] = aMapLocation.city
                map["district"] = aMapLocation.district
                result.success(GsonUtils.toJson(map))
            }
            locationManager.startLocation()
        } else {
            val map = mutableMapOf<String, Any>()
            map["lat"] = ""
            map["lng"] = ""
            map["address"] = ""
            map["name"] = ""
            map["addressDesc"] = ""
            map["province"] = ""
            map["city"] = ""
            map["district"] = ""
            result.success(GsonUtils.toJson(map))
        }
    }

    /**
     * A String argument is treated as a template code. It sends a statistics event and then, if
     * permission code "10101" is present, opens WholeFlutterActivity with that templateCode;
     * otherwise it shows a long toast.
     */
    private fun handleJumpToTemplate(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        if (arguments is String) {
            BuriedStatisticsManager.getInstance().sendEventObj(
                context.activity,
                "FindIntegration_click",
                mutableMapOf<String, Any>(
                    "source" to "首页-发货模版卡片-发整车点击",
                    "sourceId" to 2
                )
            )
            PermissionCheckUtils.getInstance().getButtonPermission(
                context.activity,
                object : PermissionCheckUtils.ButtonPermissionListener {
                    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
                        if (buttonPermission != null && buttonPermission.buttonPermission.contains("10101")) {
                            context.activity.startActivity(
                                WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                                    .addParam(Bundle().apply {
                                        putString("templateCode", arguments)
                                    })
                                    .build(context.activity)
                            )
                        } else {
                            ToastUtils.showLong("抱歉，贵司的星桥账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                        }
                    }
                }
            )
        }
        // Replies null straight away, before the permission lookup finishes. It does the same when
        // the argument is not a String.
        result.success(null)
    }

    /**
     * Opens the source order record page with cargoSourceNumber. A missing or non-String value is
     * passed as "". The reply is null either way.
     */
    private fun handleJumpSourceLog(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        if (arguments != null) {
            val argsMap = arguments as Map<*, *>
            val sourceNumber = argsMap["cargoSourceNumber"] as? String
            SourceOrderRecordActivity.start(context.activity, sourceNumber ?: "")
        }
        result.success(null)
    }

    /**
     * Each text field defaults to "" when absent. A non-null value that is not a String throws
     * ClassCastException at its cast.
     */
    private fun handleBizEventReport(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val argsMap = arguments as? Map<*, *>
        if (argsMap != null) {
            val adCode = (argsMap["adCode"] ?: "") as String
            val adName = (argsMap["adName"] ?: "") as String
            val adLink = (argsMap["adLink"] ?: "") as String
            val eventId = (argsMap["eventId"] ?: "") as String
            val eventName = (argsMap["eventName"] ?: "") as String
            val eventType = (argsMap["eventType"] ?: "") as String
            val bizCode = (argsMap["bizCode"] ?: "") as String
            val bizName = (argsMap["bizName"] ?: "") as String
            val bizExt = (argsMap["bizExt"] ?: "") as String
            val showBehaviorCode = (argsMap["showBehaviorCode"] ?: "") as String
            val referrer = (argsMap["referrer"] ?: "") as String
            // "UMENG_ONLY" and "CMS_ONLY" pick the matching mode. Anything else, including a
            // missing or non-String value, uploads to BOTH.
            val uploadMode = when ((argsMap["eventReportType"] as? String).orEmpty()) {
                "UMENG_ONLY" -> TrackLogUtils.UploadMode.UMENG_ONLY
                "CMS_ONLY" -> TrackLogUtils.UploadMode.CMS_ONLY
                else -> TrackLogUtils.UploadMode.BOTH
            }
            // Keeps only entries with String keys and non-null values, in their original order.
            // For example, {"a":1, "b":null, 2:"x"} becomes {"a":1}.
            val bizParams = linkedMapOf<String, Any>()
            (argsMap["bizParams"] as? Map<*, *>)?.forEach { (key, value) ->
                if (key is String && value != null) {
                    bizParams[key] = value
                }
            }
            TrackLogUtils.getInstance().uploadEvent(
                context.activity,
                uploadMode,
                eventId,
                eventName,
                eventType,
                adCode,
                adName,
                adLink,
                referrer,
                showBehaviorCode,
                bizCode,
                bizName,
                bizExt,
                bizParams
            )
        }
        // Replies null whether or not a map was given or an event was uploaded.
        result.success(null)
    }

    private fun driverIsInstall(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // Replies with the installed check for that fixed package name.
        result.success(AppMarketUtils().checkAppInstalled(context.activity, "com.valmelio.driver"))
    }

    private fun jumpToDriver(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        // Opens the other app at the named page and replies null without waiting for the jump.
        DriverAppJumpUtils.jump2Driver(context.activity, "UnsubscribePage")
        result.success(null)
    }

    /**
     * Checks the input step by step and replies INVALID_ARGUMENT at the first failure: not a map,
     * a blank dirCode, or an imagePaths list that is empty or holds any non-String or blank entry.
     * For example, ["a.jpg", ""] is rejected because of its blank entry.
     */
    private fun handleNativeUploadImages(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val argsMap = arguments as? Map<*, *>
        if (argsMap == null) {
            result.error("INVALID_ARGUMENT", "native_upload_images 的参数必须为 Map", null)
            return
        }

        val dirCode = argsMap["dirCode"] as? String
        if (dirCode.isNullOrBlank()) {
            result.error("INVALID_ARGUMENT", "native_upload_images 的 dirCode 不能为空", null)
            return
        }

        val imagePaths = argsMap["imagePaths"] as? List<*>
        if (imagePaths.isNullOrEmpty() || imagePaths.any { it !is String || it.isBlank() }) {
            result.error("INVALID_ARGUMENT", "native_upload_images 的 imagePaths 必须为非空字符串数组", null)
            return
        }

        // The check above guarantees every element is a non-blank String, so filterIsInstance
        // passes the whole list through unchanged.
        AliYunUploadManager().upload(dirCode, imagePaths.filterIsInstance<String>(), object : AliYunUploadManagerResult {
            override fun onSuccess(netImagePath: List<AliyunImageUploadTool.UploadResult>) {
                // Each upload result becomes a map of localPath, key, url and fileName, in the
                // order the uploader returns them.
                val uploadResults = netImagePath.map { uploadResult ->
                    mapOf(
                        "localPath" to uploadResult.localPath,
                        "key" to uploadResult.key,
                        "url" to uploadResult.url!!,
                        "fileName" to uploadResult.fileName
                    )
                }
                result.success(uploadResults)
            }

            override fun onFail() {
                result.error("UPLOAD_FAILED", "图片上传失败", null)
            }
        })
    }

    /**
     * Replies with the device token on success. On failure it replies success with "" rather than
     * an error, so Flutter has to treat an empty string as failure.
     */
    private fun getTencentSafeToken(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        TencentSafeUtils.getInstance().getDeviceToken(object : TencentSafeListener {
            override fun success(deviceToken: String) {
                result.success(deviceToken)
            }

            override fun fail(errorCode: Long, message: String) {
                result.success("")
            }
        })
    }

    /**
     * Needs a map argument and a FragmentActivity host, because SimpResult starts the face check
     * for a result. idCardNo and realName default to "" and are passed as the extras idCard and
     * name.
     */
    private fun toDoFace(arguments: Any?, result: MethodChannel.Result, context: FlutterBridgeContext) {
        val argsMap = arguments as? Map<*, *>
        if (argsMap != null) {
            val idCardNo = (argsMap["idCardNo"] ?: "") as String
            val realName = (argsMap["realName"] ?: "") as String
            if (context.activity is FragmentActivity) {
                SimpResult.getInstance().startActivityForResult(
                    context.activity as FragmentActivity,
                    Intent(context.activity, WbCloudFaceLiveActivity::class.java).apply {
                        putExtra("name", realName)
                        putExtra("idCard", idCardNo)
                    }
                ) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        result.success(data!!.getStringExtra("orderNo")!!)
                    } else {
                        result.success(false)
                    }
                }
            }
        }
    }
}
