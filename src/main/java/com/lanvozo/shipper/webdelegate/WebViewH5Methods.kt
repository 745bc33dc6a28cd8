/*
 * Turns a JSON message from a parent web page into a native action: the first key of the object
 * picks the action and its value is the argument. Actions place a call, open the online service or
 * the oil-login page in a web view, open the about page, or go to batch order creation. Web views
 * opened through startWebView use HomeDelegateWebView as their bridge. Any exception during
 * dispatch is caught and dropped, so bad input does nothing.
 */
package com.lanvozo.shipper.webdelegate

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.page.mine.AboutMineActivity
import com.lanvozo.shipper.page.mine.vm.UdeskVM
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.HomeVM
import com.google.gson.reflect.TypeToken
import com.weldevo.base.utils.ClientUtils

import kotlinx.coroutines.launch

/**
 * 父webview 使用的h5方法
 */
object WebViewH5Methods {

    /**
     * Only the first key is read, in the order the JSON text gives it, so {"phone":"123"} calls
     * 123 and later keys are ignored; an empty object makes first() throw into the catch.
     */
    fun dispatchMethod(fragment: Fragment, params: String) {
        try {
            val mContext = fragment.requireContext()
            val map = GsonUtils.fromJson<Map<String, Any>>(
                params,
                object : TypeToken<Map<String, Any>>() {}.rawType
            )
            val key = map.keys.first()
            // A null value becomes the text "null" through toString.
            val value = map[key].toString()

            when (key) {
                "phone" -> {
                    //跳转拨打电话
                    callPhone(mContext, value)
                }
                "zixun" -> {
                    //咨询
                    val udeskparam: MutableMap<String, String> = HashMap()
                    udeskparam["pageSource"] = "咨询" //页面来源
                    // The page source entry is turned into query text by UdeskVM.map2UdeskParam
                    // and joined onto ONLINE_SERVICE with "&".
                    startWebView(
                        mContext,
                       BaseStringConstant. ONLINE_SERVICE + "&" + UdeskVM.map2UdeskParam(udeskparam)
                    )
                }
                "getMore" -> {
                    //查看更多
                    AboutMineActivity.start(mContext)
                }
                "goOil" -> {
                    //登录到惠司机
                    fragment.lifecycleScope.launch {
                        // The factory's create builds a fresh HomeVM on every call, not one shared
                        // with the fragment, and observing with the fragment as owner stops
                        // callbacks once it is destroyed.
                        fragment.defaultViewModelProviderFactory.create(HomeVM::class.java)
                            .requestHuiOilToken().observe(fragment) {
                                // Only the success branch is handled, and it puts the returned
                                // "token" into the login URL of the oil web page.
                                it.hand(successCall = {
                                    var url =
                                        BaseStringConstant.getHuiH5Url() + "/#/pages/user/login/index?token=${
                                            it?.get("token")
                                        }&phone=13000000000"
                                    startWebView(fragment.requireContext(), url)
                                })
                            }
                    }
                }
                "sourceCodeCreate" -> {
                    //去创建批量订单
                    if (ActivityUtils.isActivityExistsInStack(BulkShipmentActivity::class.java)) {
                        // When a BulkShipmentActivity is already in the stack, the host activity
                        // is finished instead of starting a second copy.
                        fragment.requireActivity().finish()
                    } else {
                        BulkShipmentActivity.start(mContext, BulkType.createPayType(3))
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun callPhone(mContext: Context, phone: String) {
        ClientUtils.call(mContext, phone)
    }

    /**
     * Opens a WebViewActivity whose bridge is HomeDelegateWebView; it is internal so other code in
     * the module can use it too.
     */
    internal fun startWebView(mContext: Context, url: String) {
        val param = WebViewParam()
        param.mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        param.url = url
        mContext.startActivity(
            WebViewActivity.getIntent(
                mContext, param
            )
        )
    }
}
