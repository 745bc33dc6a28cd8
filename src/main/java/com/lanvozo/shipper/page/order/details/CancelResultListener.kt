/*
 * Reacts to the result of a Flutter-side action on the detail screen; resultData is not read.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.WholeListRefresh
import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper
import org.greenrobot.eventbus.EventBus

class CancelResultListener(private val activity: SourceDetailActivity) : FlutterNormalActionHelper.ActionHelperResult {
    override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
        // A sticky event is used so list screens that subscribe after this screen closes still
        // receive the refresh.
        if (needLastRefresh) {
            EventBus.getDefault().postSticky(WholeListRefresh())
            activity.finish()
        }
    }
}
