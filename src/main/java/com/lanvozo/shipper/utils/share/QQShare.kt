/*
 * Builds a QQ web-page share bundle from a QQShareParam and hands it, together with the listener
 * key, to QQShareActivity in a new task. A missing url fails at once with error 1. Otherwise the
 * listener stays in keyToShareListenner, since this method never reports a result itself.
 */
package com.lanvozo.shipper.utils.share

import android.content.Intent
import android.os.Bundle
import com.lanvozo.shipper.utils.share.qq.QQShareActivity

class QQShare : ShareEngin<QQShareParam> {
    override fun share(param: ShareParamWithkey<QQShareParam>) {
        val context = ShareContext.instance.context
        val bundle = Bundle()
        if (param.param.url == null) {
            val lisener = ShareContext.instance.keyToShareListenner.remove(param.key)
            lisener?.onError(1, "必须带上你的目标url")
            return
        }
        bundle.putInt(
            "req_type", 1
        )
        bundle.putString("title", param.param.title)
        bundle.putString("summary", param.param.text)
        bundle.putString("targetUrl", param.param.url)
        if (param.param.thumbUrl != null) {
            bundle.putString("imageUrl", param.param.thumbUrl)
        }
        val api = ShareContext.instance.context
        // getAppName yields null when the label can't be read, so an empty name is sent instead.
        bundle.putString("appName", ShareContext.getAppName(api!!) ?: "")
        val intent = Intent(context, QQShareActivity::class.java)
        intent.putExtra("shareParam", bundle)
        intent.putExtra("key", param.key)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context!!.startActivity(intent)
    }


    override fun onInit() {

    }

    override fun isAppInstall(): Boolean {
        return true
    }

    override fun cover(
        param: ShareParam,
        callBack: CoverCallBack<QQShareParam>
    ): QQShareParam? {
        // Only url, title and text are copied, so thumbUrl stays null, no imageUrl is added and
        // the callback is never used.
        val p = QQShareParam()
        p.url = param.url
        p.title = param.title
        p.text = param.text
        return p
    }
}
