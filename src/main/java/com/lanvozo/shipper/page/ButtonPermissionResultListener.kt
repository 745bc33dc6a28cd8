/*
 * Answers a Flutter permission query with "1" when the button key in the call arguments, read as a
 * String, is in the returned permission list, and "0" otherwise.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.utils.PermissionCheckUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ButtonPermissionResultListener(
    private val call: MethodCall,
    private val result: MethodChannel.Result
) : PermissionCheckUtils.ButtonPermissionListener {
    override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
        // A null result, an empty list or an absent key all count as denied.
        if (buttonPermission == null || buttonPermission.buttonPermission.isNullOrEmpty() || !buttonPermission.buttonPermission.contains(call.arguments as String)) {
            result.success("0")
        } else {
            result.success("1")
        }
    }
}
