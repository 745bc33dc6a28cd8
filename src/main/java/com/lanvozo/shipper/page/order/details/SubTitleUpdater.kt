/*
 * Sets the subtitle text from the operation log: the first entry's content when the list has
 * entries, otherwise a fixed default text.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.SourceLog

class SubTitleUpdater(private val activity: SourceDetailActivity) : (List<SourceLog>) -> Unit {
    override fun invoke(logList: List<SourceLog>) {
        if (logList.isNotEmpty()) {
            activity.viewBind.tvSubTitle.text = logList.first().operateContent
        } else {
            activity.viewBind.tvSubTitle.text = "发布抢单货源"
        }
    }
}
