/*
 * Adapter for a trajectory timeline. It copies the given logs and draws each row with a status
 * dot, text, time and connector lines.
 */
package com.lanvozo.shipper.page.order.details

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.TrajectoryLog

class TrajectoryLogAdapter(data: List<TrajectoryLog>) :
    BaseQuickAdapter<TrajectoryLog, BaseViewHolder>(R.layout.item_trajectory, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: TrajectoryLog) {
        // The first row's dot is blue, and every other row's is grey.
        holder.getView<View>(R.id.view_circle).backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, if (holder.layoutPosition == 0) R.color.draw_detail_blue else R.color.grey ))
        // Remark and mkTime win when non-empty; otherwise content and operationTime are shown.
        holder.setText(R.id.tv_info, if (item.remark.isNullOrEmpty()) item.content else item.remark)
            .setText(R.id.tv_time,if (item.mkTime.isNullOrEmpty()) item.operationTime else item.mkTime)
            .setVisible(R.id.view_line, holder.layoutPosition != data.size - 1)
            .setVisible(R.id.view_bottom, holder.layoutPosition != data.size - 1)
            .setVisible(R.id.view_top, holder.layoutPosition != 0)

    }
}
