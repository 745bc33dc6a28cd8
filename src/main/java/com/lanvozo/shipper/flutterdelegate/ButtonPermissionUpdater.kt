/*
 * Stores the latest button permission from PermissionCheckUtils on the fragment, overwriting any
 * earlier value, null included; isNewData is ignored.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.utils.PermissionCheckUtils

internal class ButtonPermissionUpdater(private val fragment: MainTabFlutterFragment) :
    PermissionCheckUtils.ButtonPermissionListener {
    override fun buttonPermission(mButtonPermission: ButtonPermission?, isNewData: Boolean) {
        fragment.buttonPermission = mButtonPermission
    }
}
