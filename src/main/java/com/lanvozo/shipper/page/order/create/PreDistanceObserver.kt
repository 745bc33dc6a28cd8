/*
 * Shows or hides the estimated distance line as the pre-distance result changes.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.utils.DistanceChangeUtil
import com.lanvozo.shipper.utils.TimeChangeUtil

class PreDistanceObserver(val activity: CreateWholeTruckActivity) : (PreDistanceBean?) -> Unit {
    override fun invoke(bean: PreDistanceBean?) {
        // A null bean clears and hides the text, so the previous estimate is removed.
        if (bean == null) {
            activity.viewBind.tvDistance.text = ""
            activity.viewBind.tvDistance.visibility = View.GONE
        } else {
            // The distance and duration are formatted by the util classes, and a null duration
            // counts as 0. The text gives the estimated total mileage in KM and the time taken.
            activity.viewBind.tvDistance.text = "预估：总里程" +
                    DistanceChangeUtil().changeDistance(bean.distance) +
                    "KM，用时" + TimeChangeUtil().changeWithSecond(bean.duration ?: 0L)
            activity.viewBind.tvDistance.visibility = View.VISIBLE
        }
    }
}
