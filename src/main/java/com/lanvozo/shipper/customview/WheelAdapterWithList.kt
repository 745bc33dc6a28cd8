/*
 * Exposes a fixed list to a picker wheel, by position.
 */
package com.lanvozo.shipper.customview

import com.contrarywind.adapter.WheelAdapter

/** The items of one picker wheel, from a list. */
class WheelAdapterWithList<T>(private val list: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): T = list[index]

    /**
     * Returns -1 when the item isn't in the list.
     */
    override fun indexOf(o: T): Int = list.indexOf(o)
}
