/*
 * Acts as a callback that takes loaded source detail and opens the assign-driver step for the
 * stored offer, passing along the detail's own myOffer.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.os.Looper
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.utils.MainHandler

/**
 * 拿到详情数据后，在主线程中跳转到指派司机
 */
internal class AssignDriverDetailHandler(
    private val activity: SnatchDetailActivity,
    private val offer: GrabDriverOffer
) : (GrabSourceDetail) -> Unit {
    override fun invoke(detail: GrabSourceDetail) {
        // When the caller is already on the main looper, the activity call runs at once. Otherwise
        // it is posted through MainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.onClickAssignDriver(offer, detail.myOffer)
        } else {
            MainHandler.post {
                activity.onClickAssignDriver(offer, detail.myOffer)
            }
        }
    }
}
