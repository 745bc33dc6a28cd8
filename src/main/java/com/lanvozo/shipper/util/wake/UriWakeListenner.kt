/*
 * Handles a deep-link Uri handed over by Waker. Only the scheme jumstchz with host wake and path
 * /canvassingActivities/ does anything: it opens MineWebActivity on the activity list URL with the
 * signed-in user's token appended. Any other URI is ignored.
 */
package com.lanvozo.shipper.util.wake

import android.app.Activity
import android.net.Uri
import com.lanvozo.shipper.activity.web.MineWebActivity
import com.lanvozo.shipper.base.ActivityLifeCycle
import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.base.BaseStringConstant

class UriWakeListenner : Waker.MessageListenner {

    companion object {
        @JvmStatic
        val UriWakeListennerWake = "UriWakeListennerWake"
    }

    val host = "wake"
    val mScheme = "jumstchz"
    val context: Activity

    constructor(context: Activity) : super() {
        this.context = context
    }

    override fun onMessage(any: Any) {
        // Clearing the stored Uri first keeps it from being delivered again when a listener
        // registers later.
        Waker.removeMessage(UriWakeListennerWake)
        var uri = any as Uri
        if (uri.host == host && mScheme == uri.scheme) {
            val str = uri.path
            if ("/canvassingActivities/" == str) {
                context.window.decorView.post {
                    // Reads index 0 of ActivityLifeCycle's list, which must be non-empty, and
                    // finishes that activity only if its simple class name is MineWebActivity.
                    val activity = ActivityLifeCycle.getInstance().activities[0] as Activity
                    if (activity.javaClass.simpleName == MineWebActivity::class.java.simpleName) {
                        activity.finish()
                    }
                    // Without user info no page opens, yet the message has already been removed.
                    if (AppManager.userInfoBean != null) {
                        MineWebActivity.start(
                            context, BaseStringConstant.ACTIVITY_LIST + "?token=" + AppManager.userInfoBean.token,
                            "蜂狂赚钱", ""
                        )
                    }
                }
            }
        }
    }


}
