package com.lanvozo.shipper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanvozo.shipper.base.Constant
import com.lanvozo.shipper.bean.WXLoginEvent
import com.lanvozo.shipper.bean.WXPayModelEntity
import com.lanvozo.shipper.utils.share.ShareContext
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Entry activity the WeChat SDK opens with the answer to a sign-in, a share or a mini program
 * launch, and closes at once: a sign-in code goes out as [WXLoginEvent], a share result to the
 * listener JMShare registered under the share's key (sent as the transaction), and a mini program
 * that hands back a message (the pay page) as [WXPayModelEntity].
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        val ok = resp.errCode == BaseResp.ErrCode.ERR_OK
        when (resp) {
            is SendAuth.Resp -> if (ok) EventBus.getDefault().post(WXLoginEvent(resp.code))
            is SendMessageToWX.Resp -> {
                val listenner = ShareContext.instance.keyToShareListenner.remove(resp.transaction ?: "")
                if (ok) listenner?.onComplete()
                else listenner?.onError(resp.errCode, resp.errStr ?: "分享失败")
            }
            is WXLaunchMiniProgram.Resp ->
                if (!resp.extMsg.isNullOrEmpty()) EventBus.getDefault().post(WXPayModelEntity())
        }
    }
}
