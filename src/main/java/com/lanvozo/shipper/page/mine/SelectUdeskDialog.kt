/*
 * Bottom-sheet dialog with two support entries, each opening WebViewActivity. The first builds a
 * parameter map: without a token it appends that map straight to ONLINE_SERVICE, otherwise it asks
 * UdeskVM for parameters through LiveData and opens the page when they arrive. The second
 * dismisses and opens a fixed address.
 */
package com.lanvozo.shipper.page.mine

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.databinding.DialogSelectUdeskBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.page.mine.vm.UdeskVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding

class SelectUdeskDialog : BaseBottomView() {
    private val viewBind by this.viewBinding<DialogSelectUdeskBinding>()

    /**
     * Requires the dialog to be attached, since requireActivity throws otherwise.
     */
    fun startWebView(url: String) {
        val param = WebViewParam()
        param.url = url
        startActivity(WebViewActivity.getIntent(requireActivity(), param))
    }

    override fun doAfterCreateView() {
        viewBind.tvZc.clickWithTrigger {
            var params: MutableMap<String, String> =
                HashMap<String, String>().also { it["pageSource"] = "个人中心" }
            // A null tokenInfo takes the no-request path; this branch opens the page without
            // dismissing the dialog.
            if (UserInfoManage.instance.tokenInfo == null) {
                startWebView(BaseStringConstant.ONLINE_SERVICE + "&" + UdeskVM.map2UdeskParam(params))
            } else {//已登录跳转在线客服
                // Observed with viewLifecycleOwner, so the callback stops with the dialog's view;
                // the page opens with the returned map, not the local one.
                UdeskVM.getUdeskVM(this).getUdeskParam(params)
                    .observe(viewLifecycleOwner) {
                        it.handWithToast { par ->
                            this.dismiss()
                            startWebView(BaseStringConstant.ONLINE_SERVICE + "&" + UdeskVM.map2UdeskParam(par))
                        }
                    }
            }
        }
        viewBind.tvLd.clickWithTrigger {
            this.dismiss()
            startWebView("https://shipper-support.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID")
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_udesk

}
