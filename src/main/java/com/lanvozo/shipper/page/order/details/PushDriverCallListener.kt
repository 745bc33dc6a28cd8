/*
 * Dialog action listener for pushed drivers: a call click dials that driver's phone through
 * ClientUtils.call, using the detail activity as context.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.PushDriverInfo
import com.lanvozo.shipper.dialog.PushDriverDialog
import com.weldevo.base.utils.ClientUtils

class PushDriverCallListener(
    private val activity: SourceDetailActivity
) : PushDriverDialog.ActionListener {
    override fun callClick(pushDriverInfo: PushDriverInfo) {
        ClientUtils.call(activity, pushDriverInfo.phone)
    }
}
