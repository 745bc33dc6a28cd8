/*
 * Relays a take permission update to the activity's layoutByBulkType and ignores the permission
 * value, including null.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.SetTakePermission

class LayoutByBulkTypeAction(
    private val activity: BulkShipmentActivity,
) : (SetTakePermission?)->Unit{
    override fun invoke(permission: SetTakePermission?) {
        activity.layoutByBulkType()
    }
}
