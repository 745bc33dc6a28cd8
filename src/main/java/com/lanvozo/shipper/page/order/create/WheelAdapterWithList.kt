/*
 * Gives the wheel picker a fixed string list by index. The count is the list size, and indexOf
 * returns -1 for a text that is not in the list.
 */
package com.lanvozo.shipper.page.order.create

import com.contrarywind.adapter.WheelAdapter

/**
 * Wheel data from a plain list of texts.
 */
class WheelAdapterWithList(private val list: List<String>) : WheelAdapter<String> {
    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): String = list[index]

    override fun indexOf(o: String): Int = list.indexOf(o)
}
