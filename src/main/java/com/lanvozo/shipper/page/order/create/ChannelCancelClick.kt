/*
 * Handles the cancel button of the channel popup: it sends the ChannelPop_Cancel_click statistics
 * event for the activity, then dismisses the dialog without submitting.
 */
package com.lanvozo.shipper.page.order.create

import android.widget.TextView
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 发布渠道弹窗取消
 */
class ChannelCancelClick(
    private val activity: PlatformFindCarActivity,
    private val dialog: CustomDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        BuriedStatisticsManager.getInstance().sendEventObj(activity, "ChannelPop_Cancel_click")

        dialog.dismiss()
    }
}
