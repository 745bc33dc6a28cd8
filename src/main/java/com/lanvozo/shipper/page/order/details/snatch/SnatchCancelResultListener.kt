/*
 * Receives the result of the cancel action run through the Flutter helper. When a refresh is
 * requested, it posts a sticky WholeListRefresh, which a subscriber registering later still
 * receives, and closes the page; otherwise it does nothing with resultData.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.lanvozo.shipper.bean.WholeListRefresh
import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper

import org.greenrobot.eventbus.EventBus

class SnatchCancelResultListener(private val activity: SnatchDetailActivity) :
    FlutterNormalActionHelper.ActionHelperResult {
    override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
        if (needLastRefresh) {
            EventBus.getDefault().postSticky(WholeListRefresh())
            activity.finish()
        }
    }
}
