/*
 * Routes wake-up messages delivered through Waker to screens inside the app, starting each one
 * from the Activity given to the constructor. onMessage clears the stored message and parses it as
 * a Uri. A Uri with the expected scheme and host is routed by its path: one path opens the
 * activity list in a web view, and "/common" goes to startPage, which switches on the redirectCode
 * query parameter. A plain string that starts with "http" goes to startWebView instead.
 * startWebView chooses between the in-app webview_js_interaction route and WebViewActivity.
 */
package com.lanvozo.shipper.utils.wake

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenInfo
import com.lanvozo.shipper.flutterdelegate.AssignTrivialFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.AuthDialogUtils
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.jm.shipper.JMFlutterActivity

/**
 * Uri 拉活
 */
class UriWakeListenner(val context: Activity) : Waker.MessageListenner {

    override fun onMessage(any: Any) {

        // Waker keeps a message until it is removed and replays it on every registration, so
        // removing it first makes each wake message act once.
        Waker.removeMessage(UriWakeListennerWake)
        val uri = Uri.parse(any.toString())
        LogUtils.a("onMessage obj $uri")
        // Both scheme and host must match exactly. A matching Uri with any path other than the two
        // below is dropped by the return, even when it is an http string.
        if (uri.host == host && mScheme == uri.scheme) {
            if ("/canvassingActivities/" == uri.path) {
                // post queues the work on the UI thread behind whatever is running now, so the
                // top-activity check sees the current stack.
                context.window.decorView.post {
                    val activity = ActivityUtils.getTopActivity()
                    // The check compares the simple class name, so an open WebViewActivity on top
                    // is closed and replaced rather than stacked under the new page.
                    if (activity.javaClass.simpleName == "WebViewActivity") {
                        activity.finish()
                    }
                    // With no stored token or a null token, run is skipped and nothing opens.
                    UserInfoManage.instance.getTokenInfo()?.token?.run {
                        startWebView("${BaseStringConstant.ACTIVITY_LIST}?token=$this")
                    }
                }
            } else if ("/common" == uri.path) {
                startPage(uri)
            }
            return
        }

        // Objects that are not Strings, and strings that do not start with "http", are ignored.
        if (any is String) {
            if (any.startsWith("http")) {
                startWebView(any)
            }
            return
        }
    }

    /**
     * Every route here requires a stored TokenInfo. A missing or unrecognised redirectCode matches
     * no branch, so nothing is launched.
     */
    private fun startPage(uri: Uri) {
        if (UserInfoManage.instance.getTokenInfo() == null) {
            ToastUtils.showShort("此功能需要登录")
            return
        }
        when (uri.getQueryParameter("redirectCode")) {

            // 整车 首页
            "WholeCarPage" -> {
                context.startActivity(WholeFlutterActivity.WholeFlutterEngineIntentBuilder().build(context))
            }

            // 整车 快速(快发) 找车
            "QuickFindCar" -> {
                val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                    .build(context)
                context.startActivity(intent)
            }

            // 整车 跳转租车详情
            "CharteredCarPublish" -> {
                // getQueryParameter returns null when the parameter is absent, and that null is
                // what goes into the Bundle.
                val capacityCode = uri.getQueryParameter("capacityCode")
                context.startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/chartered_car/chartered_car_page")
                        .addParam(Bundle().also {
                            it.putString("capacityCode", capacityCode)
                        }).build(context)
                )
            }

            // 整车 专车
            "LanvoZoSpecialCar" -> {
                context.startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/home/lanvozo_chartered_car_page")
                        .build(context)
                )
            }

            // 首页
            "MainHomeTab" -> {
                // The MainActivity routes differ only in new_re_guide. MainHomeTab passes 0,
                // MainOrderTab 2, MainMyTab and WebUserPage 3, and PracticeCarMa 4, each with
                // need_re_guide set to true.
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("need_re_guide", true)
                intent.putExtra("new_re_guide", 0)
                context.startActivity(intent)
            }

            // 我的
            "MainMyTab" -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("need_re_guide", true)
                intent.putExtra("new_re_guide", 3)
                context.startActivity(intent)
            }

            // 订单
            "MainOrderTab" -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("need_re_guide", true)
                intent.putExtra("new_re_guide", 2)
                context.startActivity(intent)
            }

            "PracticeCarMa" -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("need_re_guide", true)
                intent.putExtra("new_re_guide", 4)
                context.startActivity(intent)
            }

            // 组件 web层个人信息页面
            "WebUserPage" -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("need_re_guide", true)
                intent.putExtra("new_re_guide", 3)
                context.startActivity(intent)
            }

            // 组件 web层授信页面
            "WebBillPage" -> {
                context.startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/bill/bill_page").build(context)
                )
            }

            // 组件 优惠券列表页面
            "CouponsList" -> {
                context.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/coupon_list_page").addActivityDelegate(BaseFlutterDelegate::class.java).build(context)
                )
            }

            // 组件 附近找车页面
            "NearCar" -> {
                context.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/near_car_page").addActivityDelegate(BaseFlutterDelegate::class.java).build(context)
                )
            }

            // 新专线 单条专线找车
            "SpecialLineDetail" -> {
                context.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("lent/specialLine_detail_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .addParam(Bundle().also {
                            // A missing routeId is passed on as null, as in the other
                            // single-parameter routes below.
                            it.putString("routeId", uri.getQueryParameter("routeId"))
                        }).build(context)
                )
            }

            "lentAssign" -> {
                context.startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/special_line_order")
                    .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                    .addParam(Bundle().also {
                        it.putString("routeId", uri.getQueryParameter("routeId"))
                    }).build(context))
            }

            "trivialShip" -> {
                context.startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/trivial_ship_options")
                    .addActivityDelegate(AssignTrivialFlutterDelegate::class.java)
                    .addParam(Bundle().also {
                        it.putString("specialLineName", uri.getQueryParameter("specialLineName"))
                    }).build(context))
            }

            "CreateDCSource" -> {
                val intent = Intent(context, PlatformFindCarActivity::class.java)
                intent.putExtra("orderNumber", uri.getQueryParameter("orderNumber"))
                context.startActivity(intent)
            }

            // 跳转 零担货源
            "TrivialPracticeLineAssign" -> {
                context.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/lent/specify_carrier_order")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(context)
                )
            }

            // 跳转 专线列表
            "SpecialLineList" -> {
                context.startActivity(
                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/special/special_line_list_page")
                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                        .build(context)
                )
            }

            // 跳转 发货帮
            "ShipperHome" -> {
                // The statistics event is sent only when fromType equals "fahuobang". MainActivity
                // opens in either case.
                if ("fahuobang" == uri.getQueryParameter("fromType")) BuriedStatisticsManager.instance.sendEventObj(context, "fromFhb", mutableMapOf("name" to "发货帮"))
                context.startActivity(Intent(context, MainActivity::class.java))
            }

            // 跳转 活动任务(红包)页面
            "ActivityTasks" -> {
                // Nothing opens unless showTrivialAuthDialog returns true.
                if (AuthDialogUtils.showTrivialAuthDialog(context, true)) { // 原生拦截 是否冻结  是否登录
                    // The url appends the current token, a fixed source value, and the status bar
                    // height run through ScreenUtils.px2dp as topHeight.
                    val baseUrl =
                        BaseStringConstant.getBaseUrl() + "#/redPacket?token=" + UserInfoManage.instance.getTokenInfo()?.token +
                            "&source=fy_shipper&topHeight=" + ScreenUtils.px2dp(context, ScreenUtils.getStatusBarHeight(context))

                    context.startActivity(
                        WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/webview/webview_js_interaction")
                            .addParam(Bundle().also {
                                it.putString("url", baseUrl)
                                // The page receives need set to 1 next to the url, which the flweb
                                // branch of startWebView does not pass.
                                it.putInt("need", 1)
                            }).build(context)
                    )
                }
            }
        }
    }

    /**
     * A plain substring test, so "flweb=1" anywhere in the url selects the in-app webview route.
     * Every other url opens WebViewActivity with HomeDelegateWebView named as its fragment
     * delegate.
     */
    private fun startWebView(url: String) {
        if (url.contains("flweb=1")) {
            context.startActivity(
                WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/webview/webview_js_interaction")
                    .addParam(Bundle().also { it.putString("url", url) }).build(context)
            )
        } else {
            val intent = WebViewActivity.getIntent(context, WebViewParam().also {
                it.url = url
                it.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            })
            context.startActivity(intent)
        }
    }

    /**
     * UriWakeListennerWake is the Waker key this listener clears in onMessage, so senders and
     * registration must use the same string.
     */
    companion object {
        @JvmStatic
        val UriWakeListennerWake = "UriWakeListennerWake"

        // The splash screen and the web bridge read the key under this name.
        val uriWakeListennerWake: String @JvmName("uriWakeListennerWakeKey") get() = UriWakeListennerWake
    }

    /**
     * host and mScheme are compared against the parsed Uri in onMessage, and both must match
     * before path routing applies.
     */
    val host: String = "wake"
    val mScheme: String = "jumstchz"
}
