/*
 * Runs the screen's quote logic again each time a new list of driver prices arrives; the list
 * itself is not inspected.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.DriverPriceItem

class QuoteRefreshListener(private val activity: SourceDetailActivity) : (List<DriverPriceItem>) -> Unit {
    override fun invoke(priceItems: List<DriverPriceItem>) {
        activity.quoteLogic()
    }
}
