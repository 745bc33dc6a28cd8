/*
 * Bridges Flutter method-channel calls to native Android screens, local storage, analytics,
 * one-key login, location and payment helpers for a Flutter-hosted activity. onCreate builds an
 * ordered list of IMethodHandCmd handlers: an optional subclass handler, then the large default
 * handler, then a BridgeMethodHandCmd. onMethodCall runs every handler whose hand() list names the
 * incoming method, and replies NO_METHOD_HAND when none does. Calls that need an answer from
 * another screen or an SDK callback park their MethodChannel.Result in the shared result field;
 * onActivityResult or an EventBus subscriber later replies and clears it. The address-selection
 * calls also stash addressType and addressAttribute so that later reply can carry them.
 */
package com.lanvozo.shipper.flutterdelegate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.core.content.ContextCompat

import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BaseUrlChangeEvent
import com.lanvozo.shipper.bean.ChannelEvent
import com.lanvozo.shipper.bean.EditAddress
import com.lanvozo.shipper.bean.FocusRequestPermission
import com.lanvozo.shipper.bean.LingDanRefresh
import com.lanvozo.shipper.bean.QuoteInformation
import com.lanvozo.shipper.bean.ShanYanResult
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.bean.WXLoginEvent
import com.lanvozo.shipper.bean.WXPayModelEntity
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.dialog.SpeechDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.page.mine.WbCloudFaceLiveActivity
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.order.create.WholeCarAddressEditActivity
import com.lanvozo.shipper.page.order.details.BloothSearchActivity
import com.lanvozo.shipper.page.order.details.EvaluateActivity
import com.lanvozo.shipper.page.order.details.OrderSearchResultActivity
import com.lanvozo.shipper.page.order.details.OrderTrajectoryActivity
import com.lanvozo.shipper.page.other.ScanActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.TrivialActivity
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.DeviceIdUtil
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.LoginOutDialogUtils
import com.lanvozo.shipper.utils.NJBankUtils
import com.lanvozo.shipper.utils.NavigationUtils
import com.lanvozo.shipper.utils.NetHeadUtils
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import com.lanvozo.shipper.utils.UpdateSEMUtils
import com.lanvozo.shipper.utils.WXAPIManager
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.lanvozo.shipper.webdelegate.PDFDelegateWebView
import com.fm.openinstall.OpenInstall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jm.shipper.FlutterActivityDelegate
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.net.ApiConfig
import com.weldevo.base.net.NetConstant
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so subclasses can add handlers through spealMthodHandCmd. It is both the activity delegate
 * and the MethodCallHandler for its channels. Lifecycle callbacks, activity results and method
 * calls therefore all reach one object and can finish the same pending reply to Dart.
 */
open class BaseFlutterDelegate : FlutterActivityDelegate(), MethodChannel.MethodCallHandler {

    /**
     * Pending reply shared by the default handler, the bridge context accessor, wxLoginEvent and
     * onActivityResult. It holds one call at a time, so a later call that stores its Result
     * replaces an earlier one. wxLoginEvent and the reply sites for request codes 241, 255, 24, 33
     * and 34 set it back to null after answering.
     */
    var result: MethodChannel.Result? = null

    /**
     * Read back by getAddressType. Written by native_select_zheng_address and
     * native_select_zheng_address_book. Copied into the EditAddress JSON sent for request codes 33
     * and 34, because neither selection screen's returned extra is read for it.
     */
    private  var addressType: Int = 0

    /**
     * Read back by getAddressAttribute. Stored and merged into the address reply the same way as
     * addressType.
     */
    private  var addressAttribute: Int = 0


    /**
     * Handlers are kept in registration order. onMethodCall scans all of them on each call, so a
     * method name listed by two handlers is executed by both with the same Result.
     */
    private val mIMethodHandCmdS: MutableList<IMethodHandCmd> = mutableListOf()

    /**
     * Registers for EventBus before any handler can start work that posts back. Then it fills the
     * handler list: the subclass hook's handler first, the default set second, and last a
     * BridgeMethodHandCmd. That last handler gets a lambda that builds a new FlutterBridgeContext
     * each time it is invoked, so bridge code reads and writes this delegate's current result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pairs with the unregister in onDestroy. The @Subscribe methods wxLoginEvent and
        // wxPayResult only receive events between the two.
        EventBus.getDefault().register(this)
        spealMthodHandCmd()?.let {
            mIMethodHandCmdS.add(it)
        }
        addDefCmd()
        mIMethodHandCmdS.add(BridgeMethodHandCmd { createFlutterBridgeContext() })
    }



    /**
     * Both the single channel and, when it exists, the module UI channel dispatch to this same
     * onMethodCall. A method name therefore behaves the same whichever channel Dart uses.
     */
    override fun setMethodCall(singleMethodChannel: MethodChannel) {
        super.setMethodCall(singleMethodChannel)
        singleMethodChannel.setMethodCallHandler(this)
        getModuleUIMethodChannel()?.setMethodCallHandler(this)

    }

    /**
     * Offers the call to each handler whose hand() list contains the method name, in list order,
     * and passes the same Result to each. Only when no handler claimed the call does Dart get an
     * error, with code NO_METHOD_HAND and an empty message and details. For example, an unknown
     * method 'foo' yields error '-1000'.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        var find = false
        mIMethodHandCmdS.forEach {
            if (it.hand().contains(call.method)) {
                it.call(call.method, call.arguments, result)
                find = true
            }

        }
        if (!find) {
            result.error(NO_METHOD_HAND, "", "")
        }
    }

    /**
     * Builds the context handed to bridge code. It holds the hosting activity and the
     * BASE_DELEGATE host tag. It also holds an accessor that reads, writes and clears this
     * delegate's result field, so bridge code and onActivityResult share one pending reply. Its
     * invoker sends a method to the module UI channel and then to the single channel, each only
     * when non-null.
     */
    private fun createFlutterBridgeContext(): FlutterBridgeContext {
        return FlutterBridgeContext(
            activity = getActivity(),
            bridgeHost = FlutterBridgeHost.BASE_DELEGATE,
            pendingResultAccessor = object : PendingResultAccessor {
                // The accessor object declares no property named result, so here the name resolves
                // to the delegate's field.
                override fun get(): MethodChannel.Result? = result

                // The parameter shadows the field, so the qualified this@BaseFlutterDelegate is
                // needed to store it.
                override fun set(result: MethodChannel.Result?) {
                    this@BaseFlutterDelegate.result = result
                }

                override fun clear() {
                    result = null
                }
            },
            moduleChannelInvoker = { method, params ->
                getModuleUIMethodChannel()?.invokeMethod(method, params)
                getSingleMethodChannel()?.invokeMethod(method, params)
            }
        )
    }

    /**
     * The analytics page name is the initial route with 'native/' removed; for example,
     * 'native/login/login' becomes 'login/login'. onPause ends the same name, so each page start
     * has a matching end.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(getActivity().delegateActivity.initialRoute.replace("native/", ""))
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(getActivity().delegateActivity.initialRoute.replace("native/", ""))
    }


    /**
     * 添加常用method
     */
    private fun addDefCmd() {
        // The default handler. hand() declares the accepted names and call() switches on the name.
        // A new name must be added both to this list and to the when in call(). With only the
        // list, onMethodCall treats the name as handled but nothing runs. With only the when, the
        // branch is never reached.
        mIMethodHandCmdS.add(object : IMethodHandCmd {
            override fun hand(): MutableList<String> = mutableListOf(
                "sync_active_status",
                "order_sigin_success_method",
                "get_shanyan_token",
                "load_pdf_url",
                "net_h5_base_url_method",
                "goto_auth_face_live",
                "goto_qr_code_method",
                "auth_success",
                "auth_face_success",
                "switch_url",
                "net_head_ingo_method",
                "get_device_id",
                "net_base_url_method",
                "select_pic_method",
                "initialize_router_method",
                "token_not_available_method",
                "call_phone_method",
                "driver_quotation_method",
                "exit_app",
                "lat_lng_Method",
                "show_map_selector",
                "native_print_label",
                "go_app_zero_evaluate",
                "create_order_again",
                "back_result_channel",
                "native_consume_coupon",
                "channel_name_action",
                "trivial_map_logistics",
                "start_regist_for_sem",
                "jump_fhb_mini_program",
                "native_open_xs_finance_webView",
                "native_open_webView",
                "native_select_zheng_address_book",
                "native_select_zheng_address",
                "native_order_detail_refresh",
                "native_order_result_page",
                "native_open_customer_service_webView",
                "jump_nj_bank",
                "jump_nj_mini_program",
                "jump_common_external_link",
                "add_car_back_refresh",
                "SystemNavigator.pop",
                "jump_only_customer_link",
                "jump_wx_bind",
                "android_sdk_version",
                "back_result_refresh_familiar_list",
                "notify_native_last_page_refresh",
                "change_main_tab",
                "jump_mini_program_pay",
                "open_install_report_effect_point",
                "reportFenMiaoRegister",
                "native_save_string_value",
                "native_get_string_value",
                "native_speech",
                "native_get_start_address",
                "native_save_start_address",
                "native_get_end_address",
                "native_save_end_address",
                "share_source_code_source",
                "get_user_info_from_native",
                "get_login_info_from_native"
            )

            override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
                Log.i("============", "==11===method=" + method + "======")
                when (method) {

                    "exit_app" -> {
                        AppUtils.exitApp()
                    }
                    "jump_fhb_mini_program" -> {
                        WXAPIManager.createWXAPI(getActivity()).jump2FHB()
                    }
                    "native_consume_coupon" -> {
                        val params = arguments as Map<String, Any?>
                        val intent = Intent()
                        // businessType 1 opens TrivialActivity; any other value, or a missing key,
                        // opens PlatformFindCarActivity. The current activity finishes afterwards
                        // and no reply is sent.
                        if (params["businessType"] as Int? == 1) {
                            intent.setClass(getActivity(), TrivialActivity::class.java)
                        } else {
                            intent.setClass(getActivity(), PlatformFindCarActivity::class.java)
                        }

                        getActivity().startActivity(intent)
                        getActivity().finish()
                    }
                    "reportFenMiaoRegister" -> {
                        OpenInstall.reportRegister()
                    }
                    "net_h5_base_url_method" -> {
                        result.success(BaseStringConstant.getBaseUrl())
                    }

                    "native_open_xs_finance_webView" -> {
                        // The finance page URL carries the token and the openStage value as query
                        // parameters. When either is null, string concatenation inserts the text
                        // 'null'.
                        val tokenInfo = UserInfoManage.instance.getTokenInfo()
                        val xishangStepBean = UserInfoManage.instance.getXishangStepBean()
                        val xsAccount = xishangStepBean?.openStage
                        val intent = WebViewActivity.getIntent(
                            getActivity(), WebViewParam()
                                .setUrl(BaseStringConstant.XS_FINANCE + "?token=" + tokenInfo?.token + "&xsAccount=" +  xsAccount)
                                .setMDelegateWebViewFragmentClassName(
                                    HomeDelegateWebView::class.java.name
                                )
                                .setEnableCrop(false)
                        )
                        getActivity()?.startActivity(intent)
                    }
                    "native_get_start_address" -> {
                        // Replies the raw string stored under startAddress by
                        // native_save_start_address, or an empty string when nothing was saved.
                        val address =
                            DataStoreUtils.getInstance().getDataBlocking("startAddress", "")
                        result.success(address)
                    }

                    "load_pdf_url" -> {
                        // A missing url or title becomes an empty string. PDFDelegateWebView's
                        // class name is passed as the fragment delegate that renders the page.
                        val params = arguments as Map<String, Any?>



                        getActivity()?.startActivity(
                            WebViewActivity.getIntent(
                                getActivity(),
                                WebViewParam()
                                    .setUrl(params["url"] as String? ?: "")
                                    .setDefaultTitle(params["title"] as String? ?: "")
                                    .setMDelegateWebViewFragmentClassName(PDFDelegateWebView.pdfClassName)
                            )
                        )
                    }
                    "sync_active_status" -> {

                        // Checks button permissions without forcing a prompt. Then it parses
                        // arguments.toString() as a JSON object, so the argument is expected to
                        // arrive as a JSON string.
                        LogUtils.d(arguments.toString())
                        PermissionCheckUtils.getInstance()
                            .getButtonPermission(getActivity(), forceRequest = false)
                        val params =
                            GsonUtils.fromJson<Map<String, Any?>>(
                                arguments.toString(),
                                object : TypeToken<Map<String, Any>>() {}.type)
                        // Without a page key the call is treated as an analytics event. When
                        // eventId is present, it is sent with the whole map as attributes. The
                        // return then ends call() there.
                        params?.run {
                            val page = params["page"] as String?
                            if (page == null) {
                                params["eventId"]?.run {
                                    BuriedStatisticsManager.getInstance().sendEventObj(
                                        getActivity(),
                                        this as String,
                                        @Suppress("UNCHECKED_CAST")
                                        (params.toMutableMap() as MutableMap<String, Any>)
                                    )
                                }
                                return
                            }
                            // The literal page 'null' and the root '/' are skipped. Otherwise
                            // action 'push' starts page tracking and 'pop' ends it; for example,
                            // {page:'order', action:'push'} calls onPageStart('order'). Any other
                            // action does nothing.
                            if (page != "null" && page != "/") {

                                when (params["action"] as String?) {

                                    "pop" -> {
                                        MobclickAgent.onPageEnd(page)
                                    }
                                    "push" -> {
                                        MobclickAgent.onPageStart(page)
                                    }
                                }
                            }
                        }
                    }
                    "go_app_zero_evaluate" -> {
                        // The reply is deferred. onActivityResult answers true only when request
                        // code 24 comes back with result code 32, the same code
                        // back_result_channel sets when refresh is true.
                        this@BaseFlutterDelegate.result = result
                        val params = arguments as Map<String, Any?>
                        // orderNum is required as a String and isView as an Int; a missing key
                        // fails the cast.
                        val orderNum = params["orderNum"] as String
                        val isView = params["isView"] as Int
                        val intent =
                            Intent(getActivity(), EvaluateActivity::class.java)
                        intent?.putExtra("orderNumber", orderNum)
                        intent?.putExtra("isView", isView)
                        getActivity()?.startActivityForResult(intent, 24)
                    }
                    "open_install_report_effect_point" -> {
                        // A null argument, or an empty or missing effectId, reports nothing. A
                        // non-empty effectId is reported with value 1.
                        if (arguments == null) {
                            return
                        }
                        val params = arguments as Map<String, Any?>
                        val effectId = params["effectId"] as String? ?: ""
                        if (effectId.isNotEmpty()) {
                            OpenInstall.reportEffectPoint(effectId, 1)
                        }
                    }
                    "native_select_zheng_address" -> {

                        // Stores the pending reply and copies the Dart address into an AddressBean
                        // marked needSave false. addressType and addressAttribute are kept in
                        // fields because onActivityResult for code 34 reads only the AddressBean
                        // extra and merges the stored fields back in.
                        this@BaseFlutterDelegate.result = result
                        arguments?.run {
                            val params = arguments as Map<String, Any?>
                            val state = params["state"] as Int
                            // The Dart keys concatName, concatPhone, address, areaName and
                            // areaCode map to contact, phone, address, city and adCode.
                            // addressType and addressAttribute must be present as Int, and state
                            // must be an Int.
                            val address = params["address"] as Map<String, Any>
                            var addressBean = AddressBean()
                            addressBean?.contact = address["concatName"] as String?
                            addressBean?.phone = address["concatPhone"] as String?
                            addressBean?.address = address["address"] as String?
                            addressBean?.city = address["areaName"] as String?
                            addressBean?.adCode = address["areaCode"] as String?
                            addressType =  address["addressType"] as Int
                            addressAttribute = address["addressAttribute"] as Int
                            addressBean.needSave = false
                            val intent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                                getActivity(),
                                2,
                                addressBean,
                                state
                            )
                            getActivity()?.startActivityForResult(intent, 34)
                        }
                    }
                    "create_order_again" -> {
                        // Opens TrivialActivity with the previous order number under orderNumber.
                        // The current page is not finished.
                        val params = arguments as Map<String, Any?>
                        val orderNumber = params["orderNum"] as String
                        val intent =
                            Intent(getActivity(), TrivialActivity::class.java)
                        intent.putExtra("orderNumber", orderNumber)
                        getActivity()?.startActivity(intent)
                    }

                    "native_order_detail_refresh" -> {
                        getActivity()?.finish()
                    }
                    "add_car_back_refresh" -> {
                        // The ChannelEvent is posted before finish, so subscribers are notified
                        // while this page closes.
                        EventBus.getDefault().post(ChannelEvent("add_car_back_refresh"))
                        getActivity()?.finish()
                    }
                    "native_speech" -> {

                        // token and appKey are converted with toString, so a missing key becomes
                        // the text 'null'. The dialog's callback sends the reply, so Dart gets an
                        // answer only if that callback fires.
                        val params = arguments as Map<String, Any?>
                        val token = params["token"].toString()
                        val appKey = params["appKey"].toString()
                        SpeechDialog(getActivity(), getActivity(), appKey, token, object : CallBack<String> {
                            override fun call(t: String) {
                                result.success(t)
                            }
                        })
                            .init()
                            .show()
                    }
                    "SystemNavigator.pop" -> {
                        // The two listed routes only finish. Every other route first posts the
                        // add_car_back_refresh ChannelEvent and then finishes, so a Dart pop there
                        // also notifies that event's subscribers.
                        if (getActivity()?.delegateActivity
                                ?.initialRoute != "native/xishang/apply_xs_page" && getActivity()?.delegateActivity
                                ?.initialRoute != "lent/specialLine_detail_page"
                        ) {
                            EventBus.getDefault().post(ChannelEvent("add_car_back_refresh"))
                            getActivity().finish()
                        } else {
                            getActivity().finish()
                        }
                    }
                    "native_select_zheng_address_book" -> {
                        // Stores the reply and both address fields, then opens the address book in
                        // selection mode. Request code 33 builds the reply from the chosen
                        // WholeAddress.
                        this@BaseFlutterDelegate.result = result
                        arguments?.run {
                            val params = arguments as Map<String, Any?>
                            addressType = params["addressType"] as Int
                            addressAttribute = params["addressAttribute"] as Int
                            val intent =
                                Intent(getActivity(), WholeAddressActivity::class.java)
                            intent.putExtra("select_address_type", true)
                            getActivity()?.startActivityForResult(intent, 33)
                        }
                    }

                    "jump_nj_mini_program" -> {
                        WXAPIManager.createWXAPI(getActivity()).jump2NJBank()
                    }

                    "order_sigin_success_method" -> {
                        // RESULT_OK is set before finishing so the calling activity's result
                        // callback receives it.
                        getActivity().setResult(Activity.RESULT_OK)
                        getActivity()?.finish()
                    }
                    "android_sdk_version" -> {
                        // Replies the device API level as an Int.
                        result.success(Build.VERSION.SDK_INT)
                    }
                    "back_result_refresh_familiar_list" -> {
                        EventBus.getDefault().post(ChannelEvent("refresh_familiar_list"))
                    }
                    "switch_url" -> {

                        // The suffix api/gateway.do is stripped from baseUrl; for example,
                        // 'host/api/gateway.do' becomes 'host/'. A null baseUrl keeps the current
                        // NetConstant.baseUrl. The same value is given to NetManager, persisted
                        // under the baseUrl key and assigned to NetConstant.baseUrl.
                        val params = arguments as Map<String, Any?>

                        val host = params["baseUrl"] as String?

                        NetManager.getInstance()
                            .switchBaseUrl(host?.replace("api/gateway.do", "") ?: NetConstant.baseUrl)
                        DataStoreUtils.getInstance()
                            .putDataBlock("baseUrl", host?.replace("api/gateway.do", "") ?: NetConstant.baseUrl)
                        NetConstant.baseUrl = host?.replace(
                            "api/gateway.do",
                            ""
                        ) ?: NetConstant.baseUrl

                        // The event carries the already-reassigned NetConstant.baseUrl. buildUrl
                        // runs after that assignment, and true is replied last.
                        EventBus.getDefault()
                            .post(BaseUrlChangeEvent(NetConstant.baseUrl))
                        BaseStringConstant.buildUrl()

                        result.success(true)
                    }
                    "native_order_result_page" -> {
                        // arguments must be the order number as a plain String.
                        val orderNo = arguments as String
                        OrderSearchResultActivity.start(getActivity(), orderNo)

                    }

                    "driver_quotation_method" -> {
                        // The argument's string form becomes the first QuoteInformation field,
                        // followed by '1' and two empty strings. The result is serialized to JSON
                        // under transRecInfo for the receive-price Flutter page. True is replied
                        // even when arguments is null and nothing opens.
                        arguments?.let {
                            WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                                "native/module.ui/ui/whole_deliver/receive_price_page"
                            ).addParam(Bundle().apply {
                                putString("transRecInfo", Gson().toJson(QuoteInformation(it.toString(), "1", "","")))
                            }).build(getActivity())
                                .run {
                                    getActivity()?.startActivity(this)
                                }
                        }
                        result.success(true)
                    }
                    "trivial_map_logistics" -> {
                        OrderTrajectoryActivity.start(getActivity(), 3, arguments as String)
                    }
                    "get_user_info_from_native" -> {
                        // Replies an empty string when no user is stored, otherwise the user
                        // object serialized with Gson.
                        val userInfo = UserInfoManage.instance.getUserInfo()
                        if (userInfo == null) {
                            result.success("")
                        } else {
                            result.success(Gson().toJson(userInfo))
                        }
                    }
                    "notify_native_last_page_refresh" -> {
                        // A non-empty String argument is shown as a long toast, and any other
                        // argument is ignored. In both cases the page finishes with RESULT_OK.
                        if (arguments != null && arguments is String && !TextUtils.isEmpty(arguments as String)) {
                            ToastUtils.showLong(arguments as String)
                        }
                        getActivity().setResult(Activity.RESULT_OK)
                        getActivity().finish()

                    }
                    "native_save_start_address" -> {
                        // Accepts either the JSON string itself or a map holding it under
                        // startAddressJson. A map without that key stores the text 'null', because
                        // toString is applied to the missing value.
                        if (arguments is String) {
                            DataStoreUtils.getInstance()
                                .putDataBlock("startAddress", arguments as String)
                        } else {
                            val map = arguments as Map<String, Any?>
                            DataStoreUtils.getInstance()
                                .putDataBlock("startAddress", map["startAddressJson"].toString())
                        }

                    }
                    "auth_success" -> {
                        // Takes the same steps as auth_face_success. It posts
                        // FocusRequestPermission, replies an empty string and then finishes, so
                        // the reply goes out before the activity closes.
                        EventBus.getDefault().post(FocusRequestPermission(""))
                        result.success("")
                        getActivity().finish()
                    }
                    "native_get_string_value" -> {
                        // Only String keys are looked up, and an unknown key returns an empty
                        // string. A null or non-String argument gets no reply.
                        arguments?.let {
                            if (it is String) result.success(
                                DataStoreUtils.getInstance().getDataBlocking(it, "")
                            )
                        }
                    }
                    "native_open_customer_service_webView" -> {
                        val params = arguments as Map<String, Any?>
                        getActivity()?.startActivity(
                            WebViewActivity.getIntent(
                                getActivity(),
                                WebViewParam()
                                    .setUrl(params["url"] as String? ?: "")
                                    .setDefaultTitle(params["title"] as String? ?: "")
                                    .setMDelegateWebViewFragmentClassName(HomeDelegateWebView::class.java.name)
                                    .setEnableCrop(false)
                            )
                        )
                    }
                    "channel_name_action" -> {
                        // eventId falls back to cargologin and pageName to a fixed login-page
                        // label. channelName is a constant, not taken from the arguments.
                        val params = arguments as Map<String, Any?>
                        BuriedStatisticsManager.getInstance().sendEventObj(
                            getActivity(),
                            params["eventId"] as String? ?: "cargologin",
                            mutableMapOf(
                                "source" to (params["pageName"] as String? ?: "货主登录页"),
                                "channelName" to "demoapp",
                            )
                        )
                    }
                    "jump_common_external_link" -> {
                        // arguments must be a URL string. It is opened by whichever app handles
                        // ACTION_VIEW for that URI.
                        val link = arguments as String
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        getActivity().startActivity(intent)
                    }
                    "jump_only_customer_link" -> {
                        // Null arguments do nothing. A missing name or url is passed as an empty
                        // string.
                        if (arguments == null) {
                            return
                        }
                        val params = arguments as Map<String, Any?>
                        WXAPIManager.createWXAPI(getActivity())
                            .jump2CustomerService(params["name"] as String? ?: "", params["url"] as String? ?: "")
                    }
                    "jump_wx_bind" -> {
                        // The reply waits for a WXLoginEvent. wxLoginEvent forwards a non-empty
                        // loginCode to the stored result and clears it.
                        this@BaseFlutterDelegate.result = result
                        getActivity().runOnUiThread {
                            WXAPIManager.createWXAPI(getActivity())
                                .jump2Authorization()
                        }
                    }
                    "jump_nj_bank" -> {

                        NJBankUtils.jump2NJBank(getActivity())
                    }
                    "get_device_id" -> {
                        // Without a token Dart gets '{}'. With one it gets a JSON object holding
                        // the device id under deviceNumber.
                        val tokenInfo = UserInfoManage.instance.getTokenInfo()
                        val token = tokenInfo?.token;

                        //设备唯一标识
                        if (token.isNullOrEmpty()) {
                            val hashMap = HashMap<String, Any>()
                            result.success(Gson().toJson(hashMap))
                        } else {

                            val hashMap = HashMap<String, Any>()
                            val deviceId = DeviceIdUtil.getDeviceId(getActivity())
                            hashMap["deviceNumber"] = deviceId
                            result.success(Gson().toJson(hashMap))
                        }
                    }

                    "lat_lng_Method" -> {
                        // Without fine-location permission the call returns and no reply is sent.
                        // Otherwise a new LocationManager is created for this call. Its listener
                        // replies JSON with lat and lng as strings.
                        if (ContextCompat.checkSelfPermission(
                                getActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return
                        }
                        LocationManager(getActivity(), false).run {
                            setOnLocationLinstener { location ->
                                result.success(
                                    GsonUtils.toJson(
                                        mutableMapOf(
                                            "lat" to location.latitude.toString(),
                                            "lng" to location.longitude.toString()
                                        )
                                    )
                                )
                            }
                            startLocation()
                        }

                    }
                    "native_get_end_address" -> {
                        // Counterpart of native_save_end_address; replies an empty string when
                        // nothing was saved.
                        val address =
                            DataStoreUtils.getInstance().getDataBlocking("endAddress", "")
                        result.success(address)
                    }
                    "share_source_code_source" -> {
                        arguments?.let {
                            // A non-String argument ends call() through return. The JSON goes to
                            // SourceRemarkEditUtils together with a SourceRemarkResultListener
                            // that holds this delegate and the same JSON.
                            val json = ((arguments as? String) ?: return)
                            SourceRemarkEditUtils.shareSourceCodeSource(getActivity(), json,
                                SourceRemarkResultListener(this@BaseFlutterDelegate, json))
                        }
                    }
                    "native_print_label" -> {
                        // Opens label printing with the order number; orderNum must be a String.
                        val params = arguments as Map<String, Any?>
                        val orderNumber = params["orderNum"] as String
                        val intent =
                            Intent(getActivity(), BloothSearchActivity::class.java)
                        intent.putExtra("orderNumber", orderNumber)
                        getActivity()?.startActivity(intent)
                    }
                    "back_result_channel" -> {
                        val params = arguments as Map<String, Any?>
                        // refresh is required and must be a Boolean. When true, a LingDanRefresh
                        // event is posted and the activity result is set to 32, the value
                        // onActivityResult checks for request code 24. No reply is sent and the
                        // activity stays open.
                        val refresh = params["refresh"] as Boolean
                        Log.i("===========", "======refresh=====11111====" + refresh + "====")
                        if (refresh == true) {
                            EventBus.getDefault().post(LingDanRefresh(true))
                            getActivity().setResult(32)
                        }
                    }
                    "get_login_info_from_native" -> {
                        // Always replies a map with userToken and userId. Both are empty strings
                        // when there is no token. Otherwise userId is the stored uid, which may be
                        // null.
                        val tokenInfo = UserInfoManage.instance.getTokenInfo()
                        if (tokenInfo == null || tokenInfo.token.isNullOrEmpty()) {
                            val map = mutableMapOf<String, String>()
                            map["userToken"] = ""
                            map["userId"] = ""
                            result.success(map)
                        } else {
                            val map = mutableMapOf<String, Any?>()
                            map["userToken"] = tokenInfo.token
                            map["userId"] = tokenInfo.uid
                            result.success(map)
                        }
                    }

                    "native_save_end_address" -> {
                        // Same rules as native_save_start_address, using the endAddress key and
                        // the endAddressJson map entry.
                        if (arguments is String) {
                            DataStoreUtils.getInstance()
                                .putDataBlock("endAddress", arguments as String)
                        } else {
                            val map = arguments as Map<String, Any?>
                            DataStoreUtils.getInstance()
                                .putDataBlock("endAddress", map["endAddressJson"].toString())
                        }

                    }
                    "show_map_selector" -> {
                        // arguments must be the address text shown in the map selection dialog.
                        val addressStr = arguments as String

                        NavigationUtils.showMapDialog(getActivity(), addressStr)
                    }
                    "auth_face_success" -> {
                        EventBus.getDefault().post(FocusRequestPermission(""))
                        result.success("")
                        getActivity().finish()
                    }
                    "call_phone_method" -> {
                        // Builds a dial intent from the phone string, which opens the dialer with
                        // the number instead of placing the call.
                        val phone = IntentUtils.getDialIntent(arguments as String)
                        getActivity()?.startActivity(phone)
                    }
                    "native_save_string_value" -> {
                        // Null arguments are ignored. A missing key or value is stored as an empty
                        // string.
                        if (arguments == null) {
                            return
                        }
                        val params = arguments as Map<String, Any?>
                        DataStoreUtils.getInstance()
                            .putDataBlock(params["key"] as String? ?: "", params["value"] as String? ?: "")
                    }
                    "goto_qr_code_method" -> {
                        // The stored reply is answered under request code 255 with the scanned
                        // text, or with error '0' when the scan does not return RESULT_OK.
                        this@BaseFlutterDelegate.result = result
                        getActivity()?.startActivityForResult(
                            ScanActivity.generateIntent(
                                getActivity(),
                                "扫一扫"
                            ), 255
                        )
                    }
                    "initialize_router_method" -> {
                        // Replies the initial route, the param only when it is non-null, and a
                        // salt.
                        val map = mutableMapOf<String, Any?>()
                        val router: String? = getActivity()?.delegateActivity
                            ?.initialRoute
                        val param = getActivity()?.delegateActivity?.param
                        map["router"] = router
                        param?.let {
                            map["param"] = param
                        }
                        // The salt is looked up for the current NetConstant.baseUrl, so after
                        // switch_url the next call returns the salt for the new host.
                        map["salt"] = ApiConfig.GatewayClient.getSalt(NetConstant.baseUrl)
                        // 返回数据到 Dart 调用处
                        result.success(map)

                    }
                    "token_not_available_method" -> {
                        LoginOutDialogUtils.getInstance().show()

                    }
                    "native_open_webView" -> {
                        // A null argument opens nothing. Otherwise arguments must be the URL
                        // string.
                        if (arguments == null) {
                            return
                        }

                        val intent = WebViewActivity.getIntent(
                            getActivity(), WebViewParam()
                                .setUrl(arguments as String)

                                .setMDelegateWebViewFragmentClassName(
                                    HomeDelegateWebView::class.java.name
                                )
                                .setEnableCrop(false)
                        )
                        getActivity()?.startActivity(intent)
                    }
                    "start_regist_for_sem" -> {

                        UpdateSEMUtils().update(getActivity(), "register")

                    }
                    "jump_mini_program_pay" -> {
                        // The mini-program path carries the token and the raw argument as code. A
                        // null token or argument appears there as the text 'null'.
                        val tokenInfo = UserInfoManage.instance.getTokenInfo()
                        WXAPIManager.createWXAPI(getActivity()).jump2MiniService("YOUR_MINI_PROGRAM_ID", "pages/payment/pay/index?token=" + tokenInfo?.token + "&code=" + arguments)
                    }
                    "get_shanyan_token" -> {
                        //获取闪验授权登录时调用
                        getShanYanToken(result)
                    }

                    "select_pic_method" -> {
                        // arguments is a JSON string, and Gson reads its numbers as Double, hence
                        // the casts. For example, {"maxSelectNum":9} gives 9.0 and then 9.
                        // maxSelectNum is required; minSelectNum defaults to 1.
                        val gson = Gson()
                        val json = arguments as String


                        val params = gson.fromJson(json, Map::class.java) as Map<String, Any?>
                        val maxSelectNum = (params["maxSelectNum"] as Double).toInt()
                        val minSelectNum = (params["minSelectNum"] as Double?)?.toInt() ?: 1
                        //初始化相册选择器
                        PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage()) //选择图片
                            .setImageEngine(GlideEngine.createGlideEngine()) //图片加载引擎
                            .setSelectionMode(SelectModeConfig.MULTIPLE) //选择模式（单选/多选）
                            .isPreviewImage(true) //图片预览
                            .isPreviewVideo(false)
                            .setMaxSelectNum(
                                maxSelectNum
                            ) //最大选择数
                            .setMinSelectNum(minSelectNum) //最小选择数
                            .setImageSpanCount(4)
                            .isGif(false) //是否展示gif图片
                            .setCompressEngine(MyCompressFileEngine()) //图片压缩引擎
                            .isOpenClickSound(false) //是否开启点击音效
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                // Replies the list of availablePath values for the chosen images.
                                // A cancel sends no reply.
                                override fun onResult(selected: ArrayList<LocalMedia>?) {
                                    result.success(selected?.map { it.availablePath })
                                }

                                override fun onCancel() {
                                }
                            })
                    }

                    "net_base_url_method" -> {
                        result.success(NetConstant.baseUrl)
                    }
                    "net_head_ingo_method" -> {
                        val netHead = NetHeadUtils.getNetHead(getActivity())
                        result.success(netHead)
                    }
                    "goto_auth_face_live" -> {
                        // The argument is a JSON string with name and idCard. The reply waits for
                        // request code 241, which returns the order number and the captured image
                        // in Base64. A non-String argument stores the reply but opens nothing.
                        this@BaseFlutterDelegate.result = result
                        arguments?.run {
                            (arguments as? String)?.let {
                                val map: Map<String, String> =
                                    GsonUtils.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
                                getActivity()?.startActivityForResult(
                                    Intent(
                                        getActivity(),
                                        WbCloudFaceLiveActivity::class.java
                                    ).apply {
                                        putExtra("name", map["name"])
                                        putExtra("idCard", map["idCard"])
                                    }
                                    , 241)
                            }

                        }
                    }
                    "change_main_tab" -> {
                        if (arguments == null) {
                            return
                        }
                        // jumpTab defaults to 0 when missing. The TabIndex event goes to whichever
                        // screen subscribes to it.
                        val jumpTab = (arguments as Map<String, Any?>)["jumpTab"] as Int? ?: 0
                        EventBus.getDefault().post(TabIndex(jumpTab))
                    }
                }
            }

        })
    }

    /**
     * Subclasses return a handler here to add their own method names. It is inserted before the
     * defaults, so it is offered each call first. A name that also appears in the default list is
     * still run by both handlers.
     */
    protected open fun spealMthodHandCmd(): IMethodHandCmd? {
        return null;
    }

    /**
     * Opens the login Flutter route on a cached engine, with LoginFlutterDelegate as that
     * activity's delegate.
     */
    private fun startLogin() {
        getActivity()?.run {
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/login")
                    .addActivityDelegate(LoginFlutterDelegate::class.java)
                    .build(this)
            )
        }
    }

    /**
     * Replies the pending result with the login code only when the code is non-empty. It then
     * clears the field so a second event cannot answer the same call. It runs on the main thread,
     * where channel replies are expected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEvent(loginEvent: WXLoginEvent) {
        loginEvent.loginCode?.let {
            if (it.isNotEmpty()) {
                result?.success(loginEvent.loginCode)
                result = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxPayResult(wxPayModelEntity: WXPayModelEntity) {
        // Hands the payment event to FlutterBridgeRegistry with a fresh context, whose accessor
        // shares this delegate's pending result.
        FlutterBridgeRegistry.notifyMiniProgramPaySuccess(createFlutterBridgeContext())
    }

    /**
     * 运输方式
     */
    fun getAddressType(): Int {
        return addressType
    }

    /**
     * Lets code outside this class preset the value that the next code 33 or 34 reply copies into
     * EditAddress.
     */
    fun setAddressType(addressType: Int) {
        this.addressType = addressType
    }


    /**
     * 账户类型
     */
    fun getAddressAttribute(): Int {
        return addressAttribute
    }

    /**
     * Same role as setAddressType, for the addressAttribute copied into the address reply.
     */
    fun setAddressAttribute(addressAttribute: Int) {
        this.addressAttribute = addressAttribute
    }


    /**
     * First step of the one-key login chain: init, then getPhoneInfo, then openLoginAuth. Each
     * step continues only on its expected code, and flutterResult is passed along so the stage
     * that stops sends the reply. Init with any code other than 1022 replies error '1'; the later
     * stages use '2'.
     */
    private fun getShanYanToken(flutterResult: MethodChannel.Result) {

        OneKeyLoginManager.getInstance().init(getActivity().applicationContext, "YOUR_SHANYAN_APP_ID") { code, result ->

            // 初始化完成
            if (code == 1022) {
                getPhoneInfo(flutterResult)
            } else {

                flutterResult.error("1", "闪验初始化失败", "")
                // 发生错误
            }
        }
    }

    private fun getPhoneInfo(flutterResult: MethodChannel.Result) {
        // Code 1022 moves on to openLoginAuth inside MainScope().launch, so the auth page opens on
        // the main thread. -1 and any other code reply error '2', each with its own message.
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
            when (code) {
                1022 -> {
                    MainScope().launch {
                        openLoginAuth(flutterResult)
                    }
                }
                -1 -> {
                    flutterResult.error("2", "未获取到手机号", "")
                }
                else -> {
                    flutterResult.error("2", "无法获取您的手机号", "")
                }
            }
        }
    }

    fun openLoginAuth(flutterResult: MethodChannel.Result) {
        // The custom UI is applied before the page opens. The first listener reports an error for
        // any code but 1000. The second, on 1000, parses the result JSON as ShanYanResult and
        // replies its token.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(), null)
        OneKeyLoginManager.getInstance().openLoginAuth(true, { code, result ->
            when (code) {
                1000 -> {
                }
                else -> {
                    flutterResult.error("2", "获取手机号错误", "")
                }
            }
        }) { code, result ->
            when (code) {
                1000 -> {
                    val json = Gson().fromJson(
                        result,
                        ShanYanResult::class.java
                    )
                    flutterResult.success(json.token)
                }
            }
        }
    }

    /**
     * 自定义配置授权页UI
     */
    private fun getCJSConfig(): ShanYanUIConfig {
        val drawable = ContextCompat.getDrawable(getActivity(), com.lanvozo.shipper.R.drawable.logo)
        val drawable1 = ContextCompat.getDrawable(getActivity(), com.lanvozo.shipper.R.drawable.shape_radius_10_ff9b00)
        val drawable2 = ContextCompat.getDrawable(getActivity(), com.lanvozo.shipper.R.drawable.ic_gou_uncheck)
        val drawable3 = ContextCompat.getDrawable(getActivity(), com.lanvozo.shipper.R.drawable.ic_gou_check_2196f3)

        // Login button width in dp: the screen width minus 35dp, divided by density. For example,
        // 1080 px at density 3 gives (1080 - 105) / 3 = 325.
        val width = ((ScreenUtils.getScreenWidth(getActivity()) - AutoSizeUtils.dp2px(getActivity(), 35f)) / getActivity().resources.displayMetrics.density)
        // Offsets and sizes below are plain numbers passed to the builder. The first agreement URL
        // appends the current token, or nothing after token= when logged out.
        // setPrivacyState(false) starts the agreement checkbox unchecked.
        val uiConfig = ShanYanUIConfig.Builder()
            //授权页导航栏颜色
            .setNavColor(Color.parseColor("#222222"))
            //授权页导航栏标题
            .setNavText("")
            //授权页导航栏标题颜色
            .setNavTextColor(ContextCompat.getColor(getActivity(), com.lanvozo.shipper.R.color.black))
            //授权页导航栏返回键图标
            .setNavReturnImgPath(ContextCompat.getDrawable(getActivity(), com.lanvozo.shipper.R.mipmap.exit_bottom))
            .setNavReturnBtnWidth(20)
            .setNavReturnBtnHeight(20)
            .setAuthNavHidden(false)
            //授权页logo
            .setLogoImgPath(drawable)
            .setLogoWidth(160)
            .setLogoHeight(100)
            //logo在y轴偏移量
            .setLogoOffsetY(60)
            //是否隐藏logo
            .setLogoHidden(false)
            //是否隐藏授权页返回键
            .setNavReturnImgHidden(false)
            //核心授权登录个性化UI接口
            //设置授权页号码字体颜色
            .setNumberColor(ContextCompat.getColor(getActivity(), com.lanvozo.shipper.R.color.black))
            //授权页号码在y轴偏移量
            .setNumFieldOffsetY(220)
            .setNumFieldWidth(226)
            //设置授权页号码大小
            .setNumberSize(24)
            //设置授权页登录按钮显示文字
            .setLogBtnText("本机号码一键登录")
            //设置登录按钮文字颜色
            .setLogBtnTextColor(ContextCompat.getColor(getActivity(), com.lanvozo.shipper.R.color.white))
            //设置登录按钮背景,shape/selectore类型的xml文件或图片
            .setLogBtnImgPath(drawable1)
            //设置按钮在y轴偏移量
            .setLogBtnOffsetY(320)
            //设置登录按钮文字大小
            .setLogBtnTextSize(15)
            //设置登录按钮高度
            .setLogBtnHeight(45)
            //设置登录按钮宽度
            .setLogBtnWidth(width.toInt())
            .setAppPrivacyOne("示例平台用户注册协议", BaseStringConstant.USER_SERVICE_URL + "?token=" + (UserInfoManage.instance.getTokenInfo()?.token ?: ""))
            .setAppPrivacyTwo("隐私政策", "https://apph5.demoapp.example/#/doc/shipperPrivacy")
            .setAppPrivacyThree("快捷签署服务委托协议书", "https://apph5.demoapp.example/#/doc/ty-kjqsxy")
            //设置协议富文本颜色，第一个参数为协议名称文字普通状态下的颜色，第二个为协议名称文字点击后的颜色
            .setAppPrivacyColor(Color.parseColor("#909299"), Color.parseColor("#046DFA"))
            //设置协议集合的头部文字（“登录即同意中国移动认证服务条款”前面的文字，如“已阅读并同意”等）
            //设置协议头部文字与协议文字之间的分割符号，如顿号，逗号
            //设置隐私条款协议距login_layout底部偏移量
            .setPrivacyText("我已阅读并同意", "、", "、", "和", "并授权示例货主获得本机号码")
            .setPrivacyTextSize(12)
            .setPrivacyOffsetY(375)
            //设置隐私条款x偏移量
            .setPrivacyOffsetX(17)
            //设置勾选框图片
            .setUncheckedImgPath(drawable2)
            //设置隐私条款的水平对齐方式
            .setPrivacyGravityHorizontalCenter(false)
            .setPrivacyOffsetGravityLeft(true)
            //隐藏闪验slogan
            .setShanYanSloganHidden(true)
            .setCheckBoxHidden(false)
            .setcheckBoxOffsetXY(0, 6)
            .setCheckBoxWH(15, 15)
            .setPrivacyState(false)

            .setPrivacyCustomToastText("请勾选阅读并同意协议")
            .setCheckedImgPath(drawable3)
            .setSloganTextColor(Color.parseColor("#999999"))
            .setSloganOffsetY(270)
            .build()
        return uiConfig
    }


    override fun onDestroy() {
        // Unregisters before super, so no EventBus event reaches this delegate while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 241, 255, 24, 33 and 34 answer the reply stored by the matching method
        // call. Code 100 answers from a PoiItem extra. Every other code goes to
        // FlutterBridgeRegistry with a fresh context, so bridge handlers can answer their own
        // requests.
        if (requestCode == 241) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, orderNo and the image path are required extras. The file is read
                // and Base64-encoded with NO_WRAP, so the JSON holds one line. Any other result
                // code replies error '0'.
                val orderNo = data!!.getStringExtra("orderNo")!!
                val userImageString = data.getStringExtra("userImageString")!!

                val userImage = FileIOUtils.readFile2BytesByChannel(userImageString)
                val map = mutableMapOf<String, String>()
                map["orderNo"] = orderNo
                map["userImage"] = Base64.encode(userImage, Base64.NO_WRAP).toString(charset = Charsets.UTF_8)
                result!!.success(GsonUtils.toJson(map))
            } else {
                result!!.error("0", "验证失败", null)
            }
            result = null
        } else if (requestCode == 255) {//二维码
            if (resultCode == Activity.RESULT_OK) {
                // The scanned text comes from the SCAN_RESULT extra. A result other than RESULT_OK
                // replies error '0'.
                val result1 = data!!.getStringExtra(ScanActivity.SCAN_RESULT)
                result?.success(result1!!)
            } else {
                result?.error("0", "未识别二维码", null)
            }
            result = null
        } else if (requestCode == 24 && resultCode == 32) {
            result?.success(true)
            result = null
        } else if (requestCode == 100) {
            data?.run {

                // Replies the coordinates as strings plus snippet and title. Missing data or a
                // missing PoiItem extra sends nothing.
                getParcelableExtra<PoiItem>("mRegeocode")?.let {
                    val hashMap = HashMap<String, Any>()
                    hashMap["lng"] = it.latLonPoint.longitude.toString()
                    hashMap["lat"] = it.latLonPoint.latitude.toString()
                    hashMap["snippet"] = it.snippet
                    hashMap["title"] = it.title
                    result?.success(Gson().toJson(hashMap))
                }
            }

        } else if (requestCode == 33) {
            // On RESULT_OK, the WholeAddress fields are mapped into EditAddress. district and
            // areaName are joined as province-city-district, for example 'P-C-D', and areaCode
            // takes districtCode. Any other result code sends no reply.
            if (resultCode == Activity.RESULT_OK) {
                val addressBean = data?.getParcelableExtra<WholeAddress>("select_address")
                val wholeAddressDialogBean = EditAddress()
                wholeAddressDialogBean.addressAttribute = addressAttribute
                wholeAddressDialogBean.addressType = addressType
                wholeAddressDialogBean.addressBookCode = addressBean!!.addressBookCode
                wholeAddressDialogBean.province = addressBean!!.province
                wholeAddressDialogBean.city = addressBean!!.city
                wholeAddressDialogBean.cityCode = addressBean!!.cityCode
                wholeAddressDialogBean.district = addressBean!!.province + "-" + addressBean!!.city + "-" + addressBean!!.district
                wholeAddressDialogBean.districtCode = addressBean!!.districtCode
                wholeAddressDialogBean.detailedAddress = addressBean!!.detailedAddress
                wholeAddressDialogBean.concatName = addressBean!!.contactName
                wholeAddressDialogBean.concatPhone = addressBean!!.contactPhone
                wholeAddressDialogBean.areaCode = addressBean!!.districtCode
                wholeAddressDialogBean.areaName = addressBean!!.province + "-" + addressBean!!.city + "-" + addressBean!!.district
                wholeAddressDialogBean.address = addressBean!!.detailedAddress
                val json = Gson().toJson(wholeAddressDialogBean)
                result?.success(json)
                result = null
            }

        } else if (requestCode == 34) {
            // Maps the edited AddressBean: areaName is only the city here and areaCode is the
            // adCode. addressType and addressAttribute come from the fields stored by
            // native_select_zheng_address.
            if (resultCode == Activity.RESULT_OK) {
                val addressBean = data?.getParcelableExtra<AddressBean>("addressBean")
                val wholeAddressDialogBean = EditAddress()
                wholeAddressDialogBean.addressAttribute = addressAttribute
                wholeAddressDialogBean.addressType = addressType
                wholeAddressDialogBean.concatName = addressBean!!.contact
                wholeAddressDialogBean.concatPhone = addressBean!!.phone
                wholeAddressDialogBean.city = addressBean!!.city
                wholeAddressDialogBean.cityCode = addressBean!!.cityCode
                wholeAddressDialogBean.areaCode = addressBean!!.adCode
                wholeAddressDialogBean.areaName = addressBean!!.city
                wholeAddressDialogBean.address = addressBean!!.address
                val json = Gson().toJson(wholeAddressDialogBean)
                result?.success(json)
                result = null
            }
        } else {
            FlutterBridgeRegistry.dispatchActivityResult(requestCode, resultCode, data, createFlutterBridgeContext())
        }

    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only forwards to the base class; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    companion object {
        /**
         * Error code sent when no handler claims a method. It is declared var, so it can be
         * reassigned from anywhere.
         */
        var NO_METHOD_HAND = "-1000"
    }
}
