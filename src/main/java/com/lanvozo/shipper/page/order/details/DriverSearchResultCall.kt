/*
 * Turns the drivers picked in a search into a JSON query of their driver codes plus a searchType,
 * and opens OrderSearchResultActivity with that JSON.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.customview.ResultCallBack
import com.google.gson.Gson

class DriverSearchResultCall(private val fragment: WholeOrderFragment) :
    ResultCallBack<SearchDriverBean> {
    override fun result(data: MutableList<out SearchDriverBean>) {
        // searchType is 2 when appOrderState is 1, and 1 for any other state.
        val param = mapOf<String, Any>(
            "driverCodeList" to data.map { it.driverCode }.toTypedArray(),
            "searchType" to if (fragment.appOrderState != 1) 1
            else 2
        )
        OrderSearchResultActivity.start(
            fragment.requireActivity(),
            Gson().toJson(param)
        )
    }

}
