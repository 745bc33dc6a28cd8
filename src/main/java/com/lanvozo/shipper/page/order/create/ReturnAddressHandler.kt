/*
 * Closes the address edit screen after a save succeeds. The toast wording depends on whether id is
 * null, and RESULT_OK lets the caller reload; the response data is never read.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils

/**
 * 地址簿保存成功: id is the edited entry's code, or null for a new one.
 */
class ReturnAddressHandler(
    private val id: String?,
    private val activity: WholeCarAddressEditActivity
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        ToastUtils.showShort(if (id == null) "添加成功" else "保存成功")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
