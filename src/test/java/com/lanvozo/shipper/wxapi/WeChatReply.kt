package com.lanvozo.shipper.wxapi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Shadows.shadowOf

/** WeChat's answer as the WeChat app sends it: the SDK's own channel to this app's .wxapi.WXEntryActivity. */
fun weChatReply(context: Context, resp: BaseResp): Intent {
    val bundle = Bundle()
    resp.toBundle(bundle)
    MMessageActV2.send(context, MMessageActV2.Args().apply {
        targetPkgName = context.packageName
        this.bundle = bundle
    })
    // WeChat marks what it sends with its token
    return shadowOf(context.applicationContext as android.app.Application).nextStartedActivity
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
}
