/*
 * Lays out four WheelViews side by side with equal width, each showing one level of a cascading
 * list whose items supply their own display text through ItemData. setItem stores a level's list
 * in arrayDatas and installs a matching adapter, and setItemAndCleanLater also empties every
 * deeper level. Scroll selections reach mOnItemSelectedListener tagged with the wheel's index.
 * getSelect reads the current positions up to the first wheel without items.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

/**
 * 包装多个横向WheelView
 */
class WheelViewWrap @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One slot per wheel, indexed like the child views; a slot is null while its wheel has no
     * list.
     */
    var arrayDatas: Array<List<*>?> = arrayOfNulls(4)

    var mOnItemSelectedListener: OnItemWrapSelectedListener? = null

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives each wheel an equal share of the width; the same params
        // object is reused for all four.
        val layoutParam = LayoutParams(0, LayoutParams.MATCH_PARENT, 1F)
        addView(createWheelView(), layoutParam)
        addView(createWheelView(), layoutParam)
        addView(createWheelView(), layoutParam)
        addView(createWheelView(), layoutParam)

        // Must run after the four addView calls, because it loops over childCount.
        setListener()
    }

    private fun setListener() {
        for (i in 0 until childCount) {
            (getChildAt(i) as WheelView).setOnItemSelectedListener {
                // Each lambda captures its own i, so the listener learns which level changed;
                // nothing is sent while no listener is set.
                mOnItemSelectedListener?.onItemWrapSelected(i, it)
            }
        }
    }

    @Throws(Exception::class)
    fun <T : ItemData> setItem(level: Int, list: List<T>?) {
        // Only levels 0 to 3 are accepted, matching the four wheels and four array slots.
        when (level) {
            in 0..3 -> {

                arrayDatas[level] = list
                if (list == null) {
                    (getChildAt(level) as WheelView).adapter = null
                } else {
                    (getChildAt(level) as WheelView).adapter = object : ArrayWheelAdapter<T>(list) {
                        override fun getItem(index: Int): String {
                            // Wheel text comes from itemStr rather than the item's toString.
                            return list[index].itemStr()
                        }
                    }
                }
            }
            else -> {
                throw Exception("参数错误")
            }
        }

    }

    fun <T : ItemData> setItemAndCleanLater(level: Int, list: List<T>?) {
        when (level) {
            in 0..3 -> {

                setItem(level, list)
                // For example, level 1 fills wheel 1 and then empties wheels 2 and 3, so deeper
                // wheels drop entries that belonged to the old choice.
                for (i in level + 1 until arrayDatas.size) {
                    setItem<T>(i, null)
                }
            }
            else -> {
                throw Exception("参数错误")
            }
        }
    }

    /**
     * Moves the wheel to the given position, then calls onItemSelected so the change is handled
     * like a selection.
     */
    fun setSelect(level: Int, selectPostion: Int) {
        (getChildAt(level) as WheelView).currentItem = selectPostion
        (getChildAt(level) as WheelView).onItemSelected()
    }

    /**
     * Returns the live array, not a copy, so callers see later setItem changes.
     */
    fun getData(): Array<List<*>?> {
        return arrayDatas
    }


    fun getSelect(): Array<Int?> {

        val select = arrayOfNulls<Int>(4)
        for (i in 0 until childCount) {
            // Stops at the first wheel without items, so later levels stay null even if they have
            // lists; lists at levels 0 and 1 only give [a, b, null, null].
            if ((getChildAt(i) as WheelView).adapter == null || (getChildAt(i) as WheelView).adapter.itemsCount == 0) {
                break
            }
            select[i] = (getChildAt(i) as WheelView).currentItem
        }

        return select
    }

    interface OnItemWrapSelectedListener {
        fun onItemWrapSelected(level: Int, index: Int)
    }

    interface ItemData {
        fun itemStr(): String
    }


    /**
     * Shared styling for each wheel: orange center text and dividers, grey outer text, triple line
     * spacing and non-cyclic scrolling.
     */
    private fun createWheelView(): WheelView {
        val wheelView = WheelView(context)
        wheelView.setDraw2DView(true)
        wheelView.setLineSpacingMultiplier(3F)
        wheelView.setDividerColor(Color.parseColor("#FF773C"))
        wheelView.setTextColorCenter(Color.parseColor("#FF773C"))
        wheelView.setTextColorOut(Color.parseColor("#333333"))
        wheelView.setTextSize(16F)
        wheelView.setCyclic(false)
        return wheelView
    }
}
