/*
 * Answers a Flutter query about a button permission, replying "1" when the permission list
 * contains the requested key and "0" otherwise.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.utils.PermissionCheckUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ButtonPermissionCallback(val call: MethodCall, val result: MethodChannel.Result) : PermissionCheckUtils.ButtonPermissionListener {
    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        // Null data or an empty list goes straight to "0"; the argument cast to String runs only
        // after those checks.
        if (buttonPermission != null && !buttonPermission.buttonPermission.isNullOrEmpty() && buttonPermission.buttonPermission.contains(call.arguments as String)) {
            result.success("1")
        } else {
            result.success("0")
        }
    }
}
