/*
 * Shows the about page with three rows, and each row opens WebViewActivity on a different address.
 * startWebView packs the address and an optional default title into a WebViewParam.
 */
package com.lanvozo.shipper.page.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.databinding.ActivityAboutMineBinding
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 关于我们页面
 */

class AboutMineActivity : JBaseActivity() {

    /**
     * Inflated lazily without thread checks. Its first use is setContentView in onCreate, which
     * runs before initView touches the rows.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAboutMineBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutMineActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        initView()
    }

    private fun initView() {
        setTitle("关于我们")

        viewBind.apply {
            //用户协议
            llUserProtocol.clickWithTrigger {
                // Only the user agreement address carries the current login token as a query
                // parameter.
                startWebView("${BaseStringConstant.ABOUT_XY_URL}?token=${UserInfoManage.instance.getTokenInfo()?.token}")
            }
            //用户帮助
            llUserHelp.clickWithTrigger {
                startWebView(BaseStringConstant.HELP_URL)
            }
            //隐私协议
            llPrivateProtocol.clickWithTrigger {
                startWebView(BaseStringConstant.ABOUT_ZC_URL, "隐私协议")
            }
        }
    }

    /**
     * defaultTitle stays empty unless it is given, so only the privacy row passes its own title.
     */
    private fun startWebView(url: String, defaultTitle:String="") {
        startActivity(WebViewActivity.getIntent(this, WebViewParam().also {
            it.url = url
            it.defaultTitle = defaultTitle
        }))
    }
}
