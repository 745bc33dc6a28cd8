/*
 * Shows image URLs as banner pages: Glide loads each one into the item's root ImageView with
 * center crop and rounded corners, a click passes the position and view to callBack, and every
 * bind logs an exposure event.
 */
package com.lanvozo.shipper.page.mine

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.utils.clickWithTrigger
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import me.jessyan.autosize.utils.AutoSizeUtils

class ImageAdapter : BaseBannerAdapter<String>() {

    /**
     * When left null, clicks on a page are ignored.
     */
    var callBack: CallBack2<Int, View>? = null

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        val context = holder.itemView.context
        // The corner radius is 10 dp, turned into pixels by AutoSizeUtils.
        Glide.with(context)
            .load(data)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(
                AutoSizeUtils.dp2px(context, 10f)
            )))
            .into(holder.itemView as ImageView)

        (holder.itemView as ImageView).clickWithTrigger {
            callBack?.call(position, it)
        }

        // Sent on each bindData call, so a page that is bound again while scrolling is counted
        // again.
        BuriedStatisticsManager.getInstance().sendEventObj(context, "banner_Exposure", mutableMapOf("source" to "示例APP货主端首页"))
    }

    override fun getLayoutId(viewType: Int): Int {
        // The root view of this layout must be an ImageView, since bindData casts itemView to one.
        return R.layout.item_simple_imageview
    }
}
