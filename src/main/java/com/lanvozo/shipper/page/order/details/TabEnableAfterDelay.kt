/*
 * Suspends the calling coroutine for the given time, then sets whether the order tabs accept
 * clicks.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.utils.TabLayoutHelper
import kotlinx.coroutines.delay

suspend fun WholeOrderFragment.setTabEnableAfterDelay(delayMillis: Long, canClick: Boolean) {

    delay(delayMillis)
    TabLayoutHelper.setTabCanClick(viewBind.orderTab, canClick)
}
