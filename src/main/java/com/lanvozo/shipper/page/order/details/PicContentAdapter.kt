/*
 * Runs an image grid with two item types: 1 is the "+" add cell and 2 is an image. Image count
 * stays capped at maxImgNum, and the add cell sits last only while there is room. addImgInfo,
 * removeImgInfo and setImgCanEdit each patch or rebuild data to keep that layout, and taps on
 * iv_delete reach the child click listener.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.ImgInfo

class PicContentAdapter : BaseMultiItemQuickAdapter<ImgInfo, BaseViewHolder>(null) {
    var maxImgNum = 5      //默认最多5张图片
    var canEdit = true

    init {
        addItemType(1, R.layout.item_img_add)
        addItemType(2, R.layout.item_img_content)
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ImgInfo) {
        if (holder.itemViewType == 2) {
            // The delete icon is hidden whenever editing is off.
            holder.setGone(R.id.iv_delete,!canEdit)
            Glide.with(context)
                .load(item.picUrl)
                .into(holder.getView<ImageView>(R.id.iv_content))
        }
    }

    //追加图片数据
    fun addImgInfo(urls: List<String>) {
        // An empty list is left untouched, so the add cell must already be present.
        if (data.isNotEmpty()) {
            val imgList = urls.map { url -> ImgInfo(2).also { it.picUrl = url } }
            val imgContentList = ArrayList<ImgInfo>()
            imgContentList.addAll(data.filter { it.itemType == 2 })
            // For example, 2 images plus 2 new gives 4, which is under 5, so they are inserted
            // before the last item, the "+" cell. 3 plus 2 gives 5, so the list is rebuilt from
            // images only and the "+" cell is dropped.
            if (imgContentList.size + urls.size < maxImgNum) {//最多可添加5张图：5 - 1(+)
                addData(data.size - 1, imgList)
            } else {
                imgContentList.addAll(imgList)
                setList(imgContentList)
            }
        }
    }

    fun removeImgInfo(position: Int) {
        val imgContentList = ArrayList<ImgInfo>()
        imgContentList.addAll(data.filter { it.itemType == 2 })

        // A full list has no "+" cell. The image is removed and the add cell is appended again,
        // while a shorter list just loses the item.
        if (imgContentList.size == maxImgNum) {
            imgContentList.removeAt(position)
            imgContentList.add(ImgInfo(1))
            setList(imgContentList)
        } else {
            removeAt(position)
        }
    }

    fun setImgCanEdit(edit: Boolean) {
        canEdit = edit
        val imgContentList = data.filter { it.itemType == 2 }
        if (canEdit) {
            if (imgContentList.size < maxImgNum) {
                //看是否包含“+”图
                if (data.all { it.itemType != 1 }) {
                    addData(ImgInfo(1))
                }
            }
        } else {
            if (imgContentList.size < maxImgNum) {
                // Below the limit, the last item is taken to be the "+" cell. At the limit there
                // is none to remove.
                removeAt(data.size - 1)
            }
        }
        // A full refresh rebinds every image so convert updates the delete icon's visibility.
        notifyDataSetChanged()
    }

}
