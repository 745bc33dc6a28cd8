/*
 * Binds zero-load log entries into a timeline list. Each row gets a dot, blue on the first row and
 * grey on the others. Connector views are hidden at the ends of the list. The info text is built
 * with spans: listed phone numbers become dialable, and each signature image adds a numbered link
 * that opens a preview.
 */
package com.lanvozo.shipper.page.order.details

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ZeroLoadLogInfo
import com.lanvozo.shipper.page.order.create.MyClickSpan
import com.lanvozo.shipper.utils.PictureSelectorUtils

class ZeroLoadLogAdapter(data: List<ZeroLoadLogInfo>) :
    BaseQuickAdapter<ZeroLoadLogInfo, BaseViewHolder>(R.layout.item_trajectory, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ZeroLoadLogInfo) {

        holder.getView<View>(R.id.view_circle)
            .backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                if (holder.layoutPosition == 0) R.color.draw_detail_blue else R.color.grey
            )
        )
        // Uses operationType when detail is null or empty. If both are missing, the row shows an
        // empty string.
        val info = item.detail.takeIf { it.isNullOrEmpty().not() } ?: item.operationType
        // Without LinkMovementMethod, the click spans in this text would not receive taps.
        holder.getView<TextView>(R.id.tv_info).movementMethod = LinkMovementMethod.getInstance()
        // A missing time shows a fixed fallback text. With 3 rows, position 2 hides the line and
        // bottom views, and position 0 hides the top view.
        holder.setText(R.id.tv_info, buildSpannableString(info ?: "", item))
            .setText(R.id.tv_time, item.operateTime.takeIf { it.isNullOrEmpty().not() } ?: "未知")
            .setVisible(R.id.view_line, holder.layoutPosition != data.size - 1)
            .setVisible(R.id.view_bottom, holder.layoutPosition != data.size - 1)
            .setVisible(R.id.view_top, holder.layoutPosition != 0)
    }

    private fun buildSpannableString(info: String, zeroLoadLogInfo: ZeroLoadLogInfo): SpannableStringBuilder {

        val ssb = SpannableStringBuilder(info)
        // Make the first occurrence of each cellphone number dialable
        zeroLoadLogInfo.cellphones?.forEach {
            // Only the first match is linked, and case is ignored. A number not found in the text
            // gets no span.
            val index = info.indexOf(it, ignoreCase = true)
            if (index != -1) {
                val listener = object : MyClickSpan.ClickListener {
                    override fun click() {
                        PhoneUtils.dial(it)
                    }
                }
                val span = MyClickSpan(context, listener, false)
                ssb.setSpan(span, index, index + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Append a clickable preview link for each signature image
        zeroLoadLogInfo.signImgUrl?.let { signImgUrl ->
            for (i in signImgUrl.indices) {

                val listener = object : MyClickSpan.ClickListener {
                    override fun click() {
                        PictureSelectorUtils.openExternalPreview(context, i, signImgUrl)
                    }
                }
                // Labels count from 1 while i counts from 0, so the second link opens the preview
                // at index 1.
                ssb.append("图片${i + 1}", MyClickSpan(context, listener), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(" ")
            }
        }
        return ssb
    }
}
