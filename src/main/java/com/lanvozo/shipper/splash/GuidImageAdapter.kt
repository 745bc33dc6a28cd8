/*
 * Binds each drawable resource id in the banner data to its page by setting it on the page's root
 * view.
 */
package com.lanvozo.shipper.splash

import android.widget.ImageView
import com.lanvozo.shipper.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class GuidImageAdapter : BaseBannerAdapter<Int>() {
    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        // This cast requires the root of item_simple_imageview to be an ImageView.
        val iv = holder.itemView as ImageView
        iv.setImageResource(data)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_simple_imageview
}
