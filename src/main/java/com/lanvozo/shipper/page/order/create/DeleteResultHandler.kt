/*
 * Runs after a delete call succeeds and ignores the response data. RESULT_OK tells the opening
 * screen that its list changed, and then this screen finishes.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils

/**
 * 删除地址簿成功: tells the address book to reload and closes the edit screen.
 */
class DeleteResultHandler(private val activity: WholeCarAddressEditActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        ToastUtils.showShort("删除成功")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
