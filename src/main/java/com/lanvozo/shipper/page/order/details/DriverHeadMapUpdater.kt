/*
 * Stores each driver's logo URL list in the fragment's headMap under its number, with later
 * duplicates overwriting earlier ones, then passes the whole map to the adapter.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.SourceDriverHead

class DriverHeadMapUpdater(private val fragment: WholeOrderFragment) :
    (List<SourceDriverHead>) -> Unit {
    override fun invoke(data: List<SourceDriverHead>) {
        data.forEach {
            fragment.headMap[it.number] = it.driverLogoUrlList
        }
        fragment.orderListAdapter.setHeadLogoMap(fragment.headMap)
    }
}
