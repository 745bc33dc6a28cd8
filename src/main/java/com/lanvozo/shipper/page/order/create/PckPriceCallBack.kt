/*
 * Passes a price pair, or null, straight into the view model's pckPrice value without checking it.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.CalculateBean

class PckPriceCallBack(private val activity: PlatformFindCarActivity):CallBack<Pair<Double,CalculateBean>?> {
    override fun call(t: Pair<Double, CalculateBean>?) {
        activity.mCreateWholeVM.pckPrice.value = t
    }
}
