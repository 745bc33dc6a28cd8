/*
 * Callback contract that reports how many data items are currently selected.
 */
package com.lanvozo.shipper.page.order.details

interface DataItemSelectListener {
    /**
     * 选中项变化时回调当前选中数量
     */
    fun itemSelect(currentSelectSize: Int)
}
