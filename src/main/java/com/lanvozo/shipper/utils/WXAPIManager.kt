/*
 * Wraps the WeChat OpenSDK behind one shared instance. createWXAPI builds and registers the IWXAPI
 * once and stores it in the companion object, where every jump method reads it. Each jump method
 * first checks that the API exists and WeChat is installed, and otherwise shows a toast and
 * returns. It then fills in a request, either to launch a mini program, to ask for authorization
 * or to open a business view, and dispatches it with sendReq. If createWXAPI has not been called,
 * every jump shows the same not-installed toast.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXAPIManager private constructor() {

    companion object {

        /**
         * Process-wide state shared by all instances and created lazily by createWXAPI.
         */
        private var wxapiManager: WXAPIManager? = null
        private var wxApi: IWXAPI? = null
        private const val WX_APPID = "YOUR_WX_APP_ID"


        /**
         * Only the first call uses its context. Later calls return the existing instance and
         * ignore the argument. There is no locking, so concurrent first calls could each create an
         * instance.
         */
        fun createWXAPI(context: Context): WXAPIManager {
            if (wxapiManager == null) {
                wxapiManager = WXAPIManager()
                // registerApp registers the app id with WeChat so that later sendReq calls are
                // accepted for this app.
                wxApi = WXAPIFactory.createWXAPI(context, WX_APPID)
                wxApi?.registerApp(WX_APPID)
            }
            return wxapiManager!!
        }
    }


    /**
     * 跳转到FHB小程序
     */
    fun jump2FHB () {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID_FHB"
        req.path = ""
        // Every mini program launch in this class targets the release build type.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 跳转到银行小程序
     */
    fun jump2NJBank () {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID_BANK"
        // The jumpUrl value is already percent-encoded inside this query string, so it arrives at
        // the mini program as a single parameter.
        req.path = "pages/startPage/startPage?xwtLogin=1&xwtCertify=1&jumpUrl=%2FpackageH%2Fpages%2Findex%2Findex%3FgoNhqd%3D1"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 跳转到具体客服
     */
    fun jump2CustomerService(name: String, qrLink: String) {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID_SERVICE"
        // name and qrLink are placed into the query verbatim, with no encoding applied here.
        req.path = "pages/user/service/qrcode?name=${name}&url=${qrLink}"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 跳转到具体客服,使用完整路径
     */
    fun jump2CustomerServiceByFullPath(fullPath:String) {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID_SERVICE"
        // The caller supplies the whole path, including any query string.
        req.path = fullPath
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 跳转到微信登录界面
     */
    fun jump2Authorization() {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // sendReq only dispatches the authorization request. No result comes back to the caller of
        // this method.
        wxApi!!.sendReq(req)
    }

    /**
     * 跳转到具体红包
     */
    fun jump2WxRedPacket(mchId:String, appId:String, packageStr:String) {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        // Compares the API level that the installed WeChat supports with a fixed minimum. Below
        // that minimum, the method shows a toast and returns without sending.
        if (wxApi!!.wxAppSupportAPI < 0x25020500) {
            ToastUtils.showShort("微信版本过低")
            return
        }

        val req = WXOpenBusinessView.Req()
        req.businessType = "requestMerchantTransfer"
        // The three arguments are joined into the query as given, with no encoding.
        req.query = "mchId=$mchId&appId=$appId&package=$packageStr"
        wxApi!!.sendReq(req)
    }


    /**
     * 跳转到具体小程序
     */
    fun jump2MiniService(userName: String, path: String) {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        // Unlike the other launchers, both the target mini program and its path come from the
        // caller.
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 跳转到公众号文章
     */
    fun jump2OfficialAccount() {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID_SERVICE"
        req.path = "pages/webview/index?src=https://mp.weixin.qq.com/s/M6NGyyl_24RbEf7ddbczOw"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

        wxApi?.sendReq(req)
    }

    /**
     * 在UI线程跳转到微信小程序
     */
    fun jump2MiniWechat(activity: Activity, miniPath: String) {
        if (wxApi == null || !wxApi!!.isWXAppInstalled) {
            ToastUtils.showShort("微信未安装")
            return
        }
        // The install check runs on the calling thread. The request is built and sent later on the
        // UI thread, so this method returns before it is sent.
        activity.runOnUiThread {
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID_SERVICE"
            req.path = miniPath
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE

            wxApi?.sendReq(req)
        }
    }
}
