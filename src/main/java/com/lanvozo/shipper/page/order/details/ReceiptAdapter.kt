/*
 * Shows receipt images in two row types: type 1 uses an add layout, and type 2 loads picUrl with
 * Glide, center-cropped with rounded corners. Only type 2 rows are bound in convert, so type 1
 * rows keep their inflated layout.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ImgInfo
import com.lanvozo.shipper.utils.ScreenUtils

class ReceiptAdapter : BaseMultiItemQuickAdapter<ImgInfo, BaseViewHolder>() {

    var options: RequestOptions = RequestOptions().transform(RoundedCorners(10))

    var canEdit = false
        set(value) {
            field = value
        }

    init {
        addItemType(1, R.layout.item_receipt_add)
        addItemType(2, R.layout.item_receipt_img)
        // Delete taps reach whatever child-click listener the adapter's owner sets.
        addChildClickViewIds(R.id.iv_delete)
        canEdit = true
    }

    override fun convert(holder: BaseViewHolder, item: ImgInfo) {
        when (holder.itemViewType) {
            2 -> {
                // The setter does not refresh the list, so a change to canEdit shows only in rows
                // bound afterwards.
                holder.setGone(R.id.iv_delete, !canEdit)
                val options = RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dip2px(context, 10f))
                    )
                Glide.with(context)
                    .load(item.picUrl)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.iv_content))
            }
        }
    }
}
