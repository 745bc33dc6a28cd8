/*
 * Shows the estimated route on the platform find car page; a null estimate clears the distance
 * text and hides it.
 */
package com.lanvozo.shipper.page.order.create

import android.view.View
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.utils.toHourAndM

internal class PreDistanceHandler (
    private val activity:PlatformFindCarActivity,
) : (PreDistanceBean?) -> Unit
{
    override fun invoke(preDistanceBean: PreDistanceBean?) {

        if (preDistanceBean == null) {
            activity.viewBind.tvDistance.text = ""
            activity.viewBind.tvDistance.visibility = View.GONE
        } else {

            // The distance is divided by 1000 to show km, and a null duration is formatted as 0.
            activity.viewBind.tvDistance.text = "预估：总里程" + preDistanceBean.distance / 1000 + "km，用时" + toHourAndM(preDistanceBean.duration ?: 0L)
            activity.viewBind.tvDistance.visibility = View.VISIBLE
        }
    }

}
