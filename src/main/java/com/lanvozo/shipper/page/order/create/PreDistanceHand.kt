/*
 * Shows or hides BulkShipmentActivity's estimated-mileage line from a PreDistanceBean. The
 * distance is formatted through DistanceChangeUtil and the duration through TimeChangeUtil.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.utils.DistanceChangeUtil
import com.lanvozo.shipper.utils.TimeChangeUtil

/**
 * 预估总里程
 */
class PreDistanceHand(
    private val activity: BulkShipmentActivity,
) : (PreDistanceBean?)->Unit{
    override fun invoke(preDistance: PreDistanceBean?) {
        // Null hides the distance line entirely, not just its text.
        if (preDistance == null) {
            // The text is cleared as well as hidden, so no earlier estimate remains if the view is
            // made visible again.
            activity.viewBind.tvDistance.text = ""

            activity.viewBind.tvDistance.visibility = View.GONE
        } else {
            // The KM suffix is added in the template below, so the output of changeDistance is
            // inserted as it is.
            val distance = DistanceChangeUtil().changeDistance(preDistance.distance)
            // A null duration is treated as 0 seconds.
            activity.viewBind.tvDistance.text = "预估：总里程${distance}KM，用时${TimeChangeUtil().changeWithSecond(preDistance.duration ?: 0L)}"
                activity.viewBind.tvDistance.visibility = View.VISIBLE
        }
    }
}
