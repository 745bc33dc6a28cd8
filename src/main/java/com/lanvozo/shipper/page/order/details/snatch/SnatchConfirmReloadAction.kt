/*
 * Function object that reloads the snatch detail page through autoRefresh when invoked.
 */
package com.lanvozo.shipper.page.order.details.snatch

internal class SnatchConfirmReloadAction(private val activity: SnatchDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.autoRefresh()
    }
}
