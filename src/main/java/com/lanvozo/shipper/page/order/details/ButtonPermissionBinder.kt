/*
 * Bridges a permission lookup to the detail screen: when button permissions arrive, the bottom bar
 * is rebuilt for the cargo source captured at construction.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.utils.PermissionCheckUtils

class ButtonPermissionBinder(private val activity: SourceDetailActivity, private val cargoSource: CargoSourceBean) : PermissionCheckUtils.ButtonPermissionListener {
    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        activity.setBottomUI(cargoSource, buttonPermission)
    }
}
