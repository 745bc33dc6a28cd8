/*
 * Sends a starting address to the order search result screen as JSON, with the keys fromAddress
 * and searchType.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.customview.PopWindowResultCallBack
import com.google.gson.Gson

class StartAddressSearchCallBack(private val fragment: WholeOrderFragment) : PopWindowResultCallBack<String> {

    override fun result(data: String) {

        // searchType is 2 when appOrderState is 1, otherwise 1.
        val searchData = mapOf(
            "fromAddress" to data,
            "searchType" to if (fragment.appOrderState != 1) 1 else 2
        )
        val jsonData = Gson().toJson(searchData)
        OrderSearchResultActivity.start(fragment.requireActivity(), jsonData)
    }
}
