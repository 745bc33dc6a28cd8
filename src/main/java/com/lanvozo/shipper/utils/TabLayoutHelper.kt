/*
 * Builds a TabLayout from an array of labels with one custom text view per tab, and restyles that
 * text as the selection changes. The listener is attached before any tab is added, so the first
 * tab's selection is already styled. Tabs that have not been selected keep the layout's own
 * styling until they are first unselected. setTabCanClick turns taps on every tab view on or off.
 */
package com.lanvozo.shipper.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvozo.shipper.R
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmStatic

object TabLayoutHelper {

    /**
     * @param array tab 文字内容
     * @param selectSize tab选中时的字体大小
     * @param normalSize tab未选中时的字体大小
     */
    @JvmStatic
    fun layoutTab(
        tabLayout: TabLayout,
        array: Array<String>,
        selectSize: Float,
        normalSize: Float
    ) {
        //tab状态机
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting leaves the style unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // For a tab without this custom view the lookup is null, and changeText then does
                // nothing.
                val textView = tab.customView?.findViewById<TextView>(R.id.tab_text)
                changeText(textView, false, selectSize, normalSize)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tab_text)
                changeText(textView, true, selectSize, normalSize)
            }
        })

        for (index in array.indices) {
            // Each tab inflates its own item_tab_text view, whose tab_text view holds the label.
            val tab: TabLayout.Tab = tabLayout.newTab().setCustomView(R.layout.item_tab_text)
            val tabText = tab.customView?.findViewById<TextView>(R.id.tab_text)
            tabText?.apply { setText(array[index]) }

            tabLayout.addTab(tab)
            // Selecting index 0 gives the first tab its selected style.
            if (index == 0) {
                tab.select()
            }
        }
    }

    /**
     * Affects only taps on each tab's view; calls to select() still change tabs.
     */
    fun setTabCanClick(tabLayout: TabLayout, canClick: Boolean) {
        //获取tab的所有view，并设置是否可点击
        if (tabLayout.tabCount > 0) {
            val tabCount: Int = tabLayout.tabCount
            for (index in 0 until tabCount) {
                val tabAt = tabLayout.getTabAt(index)
                tabAt?.view?.isClickable = canClick
            }
        }
    }

    private fun changeText(
        view: TextView?,
        isSelected: Boolean,
        textSizeSelect: Float,
        textSizeNormal: Float
    ) {
        if (view == null) return
        // Selected text is drawn fake-bold in black at selectSize, and unselected text reverts to
        // normalSize in the text_black_333 colour.
        view.paint.isFakeBoldText = isSelected
        val colorResId = if (isSelected) {
            R.color.black
        } else {
            R.color.text_black_333
        }
        // TextView.setTextSize(float) reads these sizes as sp.
        view.textSize = if (isSelected) textSizeSelect else textSizeNormal
        view.setTextColor(ContextCompat.getColor(view.context, colorResId))
    }
}
