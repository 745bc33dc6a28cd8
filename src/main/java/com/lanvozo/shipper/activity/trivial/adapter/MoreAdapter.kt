/*
 * Shows only the first moreItemIndex rows followed by a toggle row, and expands to the whole list
 * when that row is clicked. setNewInstance inserts a type-1 MultiItem as the toggle row, and
 * getDefItemCount trims the count while collapsed so that the toggle row is the last one shown.
 * Type-0 rows are drawn by the subclass's convertItem, which receives the unwrapped payload.
 */
package com.lanvozo.shipper.activity.trivial.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.clickWithTrigger
import kotlin.math.min

/**
 *分 部分和全部
 *
 */
abstract class MoreAdapter(private val layoutResId: Int) :
    BaseQuickAdapter<MultiItem, BaseViewHolder>(layoutResId) {
    /**
     * With 3 and six items, the toggle is inserted at index 3, the list grows to 7 and 4 rows show
     * while collapsed; -1 turns the toggle off.
     */
    var moreItemIndex = 3//大于等于3 展示更多 -1 都展示


    private var isPart = true

    //记录真实的下标
    var catchSelectedPosition: Int = -1


    /**
     * Maps a position in the caller's list to the adapter position by stepping over the inserted
     * toggle row: with moreItemIndex 3, position 4 becomes 5 and position 2 stays 2.
     */
    fun setSelectPostion(postion: Int) {
        catchSelectedPosition = if (moreItemIndex != -1) {
            if (postion >= moreItemIndex)  postion + 1 else postion
        } else {
            postion
        }
    }
    /**
     * View type 1 is the toggle row and uses item_more; type 0 uses the subclass's layout.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 0) {
            return super.onCreateDefViewHolder(parent, viewType)
        } else {
            return createBaseViewHolder(parent, R.layout.item_more)
        }
    }

    fun getSelecedRealPostion(): Int {
        return catchSelectedPosition
    }

    override fun getDefItemViewType(position: Int): Int {
        return data[position].itemType
    }

    /**
     * While collapsed, shows at most moreItemIndex + 1 rows, which is the first moreItemIndex
     * items plus the toggle.
     */
    override fun getDefItemCount(): Int {
        return if (isPart && moreItemIndex != -1) min(super.getDefItemCount(), moreItemIndex + 1)
        else super.getDefItemCount()
    }

    private fun setPart(isPart: Boolean) {
        if (this.isPart == isPart) return
        notifyDataSetChanged()
        this.isPart = isPart
    }

    override fun setNewInstance(list: MutableList<MultiItem>?) {
        // Changes the caller's list in place. With moreItemIndex 3, a list of 4 items gets no
        // toggle and a list of 5 does.
        if (list != null && moreItemIndex != -1 && list.size > moreItemIndex + 1) {
            list.add(moreItemIndex, MultiItem(1, Any()))
        }
        super.setNewInstance(list)
    }

    /**
     * Item clicks sent through the base adapter's dispatch throw here, so rows must handle their
     * own clicks, as the toggle row does.
     */
    override fun setOnItemClick(v: View, position: Int) {
        throw Exception("不支持这个方法")
    }


    override fun convert(holder: BaseViewHolder, item: MultiItem) {
        if (item.itemType == 0) {
            convertItem(holder, item.any)
        } else {
            val imageView = holder.getView<ImageView>(R.id.iv_more)
            // The arrow points at 90 degrees while collapsed and at 270 degrees while expanded.
            if (isPart)
                imageView.rotation = 90f
            else
                imageView.rotation = 270f
            holder.itemView.clickWithTrigger {
                setPart(!isPart)
            }

        }
    }

    abstract fun convertItem(holder: BaseViewHolder, item: Any)
}
