/*
 * Shares through the device's SMS app: a url is required, and the title and url are joined into
 * the message body. The listener registered under the key is completed once the activity is
 * started.
 */
package com.lanvozo.shipper.utils.share

import android.content.Intent
import android.net.Uri

class MessageShare : ShareEngin<ShareParam> {
    override fun share(param: ShareParamWithkey<ShareParam>) {
        val context = ShareContext.instance.context
        if (param.param.url == null) {
            val listenner = ShareContext.instance.keyToShareListenner.remove(param.key)
            listenner?.onError(1, "必须带上你的目标url")
            return
        }
        // The smsto: scheme with no number opens the composer with the recipient left blank.
        val uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_VIEW,uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("sms_body", param.param.title +param.param.url)
        context!!.startActivity(intent)
        ShareContext.instance.keyToShareListenner.remove(param.key)?.onComplete()
    }

    override fun onInit() {
    }

    override fun isAppInstall(): Boolean {
        return true
    }

    override fun cover(param: ShareParam, callBack: CoverCallBack<ShareParam>): ShareParam? {
        return param
    }

}
