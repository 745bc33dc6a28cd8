/*
 * Binds news items to home information rows: the title, the read count followed by a views suffix,
 * and a cover image loaded by Glide.
 */
package com.lanvozo.shipper.page

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.NewsMessage

class NewsListAdapter : BaseQuickAdapter<NewsMessage, BaseViewHolder>(R.layout.item_home_information) {
    override fun convert(holder: BaseViewHolder, item: NewsMessage) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_scan, "${item.readCount}次浏览")
        // Glide is bound to the adapter's context and loads the cover URL into the recycled row's
        // ImageView.
        Glide.with(context).load(item.coverImg)
            .into(holder.getView<ImageView>(R.id.iv_img))
    }
}
