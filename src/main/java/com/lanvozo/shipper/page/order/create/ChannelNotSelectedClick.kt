/*
 * Handles the popup button used when no channel is selected: it logs its statistics event, submits
 * the order and closes the dialog.
 */
package com.lanvozo.shipper.page.order.create

import android.widget.TextView
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.kongzue.dialogx.dialogs.CustomDialog

class ChannelNotSelectedClick(
    private val activity: PlatformFindCarActivity,
    private val dialog: CustomDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // 未选择渠道确认按钮点击
        BuriedStatisticsManager.getInstance().sendEventObj(activity, "ChannelPop_NotSelected_click")

        // Unlike ChannelDetermineClick, agentQiangType is left unchanged before submitting.
        activity.submitData()
        dialog.dismiss()
    }
}
