/*
 * Logs an analytics click event for the option picked in the share dialog, with the dialog
 * recorded as the event source.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager

class ShareActionListener(private val activity: SourceDetailActivity) : ShareTypeDialog.ActionListener {
    override fun onAction(clickTag: String) {
        // Only three tags are handled and any other tag logs nothing; "weChatFriend" is reported
        // as WeChatMoments_click and "weChat" as WeChatFriends_click.
        when (clickTag) {
            "weChatFriend" -> BuriedStatisticsManager.instance.sendEventObj(activity, "WeChatMoments_click", mutableMapOf<String, Any>().apply {
                put("source", "分享弹窗")
            })
            "weChat" -> BuriedStatisticsManager.instance.sendEventObj(activity, "WeChatFriends_click", mutableMapOf<String, Any>().apply {
                put("source", "分享弹窗")
            })
            "saveImage" -> BuriedStatisticsManager.instance.sendEventObj(activity, "download_click", mutableMapOf<String, Any>().apply {
                put("source", "分享弹窗")
            })
        }
    }
}
