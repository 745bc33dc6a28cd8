/*
 * Exposes native actions to an order web page: page script calls these methods with an order
 * number or a JSON string, and each one opens a screen. Screens are Flutter pages, further web
 * pages that use TrivialDetailDelegateWebView as their bridge, or native activities that get the
 * order number in an "orderNumber" extra. Where a JSON argument is parsed, that happens on the
 * calling thread; only the start of the screen is posted to the UI thread through runOnUiThread.
 */
package com.lanvozo.shipper.webdelegate

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.page.order.details.BloothSearchActivity
import com.lanvozo.shipper.page.order.details.EvaluateActivity
import com.lanvozo.shipper.page.order.details.OrderTrajectoryActivity
import com.lanvozo.shipper.page.other.web.DelegateWebViewFragment
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.trivial.TrivialActivity
import com.lanvozo.shipper.utils.NavigationUtils
import com.google.gson.reflect.TypeToken
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.ClientUtils

open class TrivialDelegateWebView : DelegateWebViewFragment() {

    /**
     * Opens the Flutter route "native/bill/single_bill_page" on a cached engine, with
     * BaseFlutterDelegate attached to the Flutter activity.
     */
    @JavascriptInterface
    fun goZeroBill(organCode: String) = runOnUiThread {
        // 转为flutter 去开单
        requireFragment().startActivity(
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/bill/single_bill_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .build(requireFragment().requireContext())
        )
    }

    @JavascriptInterface
    fun goAppEvaluate(result: String) {
        //评价已完结的运单
    }

    @JavascriptInterface
    fun goOrderDetail(orderNumber: String) = runOnUiThread {
        // Builds a hash-route URL on the base address, for example orderNumber "A1" gives
        // "<base>#/singleinfo?token=<token>&number=A1".
        val param = WebViewParam()
        param.url = "${BaseStringConstant.getBaseUrl()}#/singleinfo?token=${NetConstant.token}&number=$orderNumber"
        // Setting the class name makes the new web page load its own script bridge, so detail-page
        // calls land in TrivialDetailDelegateWebView and not here.
        param.mDelegateWebViewFragmentClassName = TrivialDetailDelegateWebView::class.java.name
        requireFragment().startActivity(
            WebViewActivity.getIntent(requireFragment().requireActivity(), param)
        )
    }

    @JavascriptInterface
    fun printLabel(orderNumber: String) = runOnUiThread {
        // The label screen reads the order number back from the "orderNumber" extra.
        val intent=Intent(requireFragment().requireContext(), BloothSearchActivity::class.java)
        intent.putExtra("orderNumber",orderNumber)
        requireFragment().startActivity(intent)
    }

    @JavascriptInterface
    fun goBill(orderNumber: String?) {
        //去账单
        ToastUtils.showShort("去账单")
    }

    @JavascriptInterface
    fun contactService(paramStr: String) = runOnUiThread {
        ToastUtils.showShort("在线客服")
    }

    @JavascriptInterface
    fun goAppZeroEvaluate(param: String) {
        //去评价零担
        val map:Map<String, String> =
            GsonUtils.fromJson(param, object : TypeToken<Map<String, String>>() {}.type)
        val number=map["number"]?.toString()?:""
        // Missing "isview" falls back to 1; a value such as "0" or "1.0" is read as a whole
        // number, while "1.5" or non-numeric text throws before any screen opens.
        val isview=map["isview"]?.toString()?.toBigDecimal()?.intValueExact()?:1 //去评价价格传1  追加评价传0
        //去评价界面
        runOnUiThread {
           val intent= Intent(requireFragment().requireContext(),EvaluateActivity::class.java)
            intent.putExtra("orderNumber",number)
            intent.putExtra("isView",isview)
            requireFragment().startActivity(intent)
        }
    }

    @JavascriptInterface
    fun goModifyCheck(param: String) {
        //去修改
        val map = GsonUtils.fromJson<Map<String, String>>(
            param,
            object : TypeToken<Map<String, String>>() {}.type
        )
        val sb = StringBuilder()
        // Each entry is appended as "&key=value" exactly as given, so {"a":"1","b":"2"} adds
        // "&a=1&b=2" after the token, and an empty object adds nothing.
        for ((key, value) in map) {
            sb.append("&").append(key).append("=").append(value)
        }
        val params = sb.toString()
        runOnUiThread {
            val url =BaseStringConstant.getBaseUrl()+"#/single/modify/check?token=${NetConstant.token}${params}"
            val param = WebViewParam()
            param.url = url
            param.mDelegateWebViewFragmentClassName = TrivialDetailDelegateWebView::class.java.name
            requireFragment().startActivity(
                WebViewActivity.getIntent(requireFragment().requireActivity(), param)
            )
        }
    }

    @JavascriptInterface
    fun callDriver(phone: String) = runOnUiThread {
        //拨打电话
        ClientUtils.call(requireFragment().requireContext(), phone)
    }

    @JavascriptInterface
    fun goReceipt(url: String, title: String) = runOnUiThread {
        //去签收回单
        val param = WebViewParam()
        // The page passes a path that is joined straight onto the base URL, so it has to begin
        // where the base address ends.
        param.url = BaseStringConstant.getBaseUrl() + url
        requireFragment().startActivity(
            WebViewActivity.getIntent(requireFragment().requireActivity(), param)
        )
    }

    @JavascriptInterface
    fun goMap(orderNumber: String) = runOnUiThread {
        //打开地图
        OrderTrajectoryActivity.start(requireFragment().requireContext(),3, orderNumber)
    }

    @JavascriptInterface
    fun createOrderAgain(orderNumber: String) = runOnUiThread {
        //重新下单
        val intent = Intent(requireFragment().requireContext(), TrivialActivity::class.java)
        // The order number goes to TrivialActivity under the same "orderNumber" extra key the
        // other native screens use.
        intent.putExtra("orderNumber",orderNumber)
        requireFragment().startActivity(intent)
    }

    @JavascriptInterface
    fun goAppPay(orderNumber:String)= runOnUiThread{
        //去支付
        //单据类型(1:零担 2:优享 3:精品)
        requireFragment().startActivity(
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/bill/pay_type_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(Bundle().apply {
                    // The pay page takes a list of order numbers, so the single number is wrapped
                    // in a one-element list.
                    putStringArrayList("list", arrayListOf(orderNumber))
                    putInt("type",2) //1 - 3
                }).build(requireFragment().requireContext())
        )
    }

    @JavascriptInterface
    fun goNavigation(address:String)= runOnUiThread{
        // The address text is handed unchanged to the map chooser dialog.
        NavigationUtils.showMapDialog(requireFragment().requireContext(),address)
    }

    /**
     * Script-bridge calls arrive on a WebView background thread, so starting activities and other
     * UI work is posted to the host activity's UI thread here.
     */
    private fun runOnUiThread(code: () -> Unit) {
        requireFragment().requireActivity().runOnUiThread { code() }
    }

}
