/*
 * Turns plate search results into a JSON query of plate numbers and opens the order search result
 * screen with it.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.SearchPlateBean
import com.lanvozo.shipper.customview.ResultCallBack
import com.google.gson.Gson

class CarNumberSearchCallBack(private val fragment: WholeOrderFragment) : ResultCallBack<SearchPlateBean> {

    override fun result(data: MutableList<out SearchPlateBean>) {

        val carNumberList = data.map { it.carNumber }.toTypedArray()
        // searchType is 2 only when appOrderState equals 1, otherwise 1. An empty result list
        // still opens the screen, with an empty array.
        val searchData = mapOf(
            "carNumberList" to carNumberList,
            "searchType" to if (fragment.appOrderState != 1) 1 else 2
        )
        val jsonData = Gson().toJson(searchData)
        OrderSearchResultActivity.start(fragment.requireActivity(), jsonData)
    }
}
