/*
 * An image list item whose itemType, TYPE_ADD or TYPE_SHOW, selects its multi-type adapter layout.
 */
package com.lanvozo.shipper.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class ImgInfo(override val itemType: Int) : MultiItemEntity {

    var picUrl = ""

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_SHOW = 2
    }
}
