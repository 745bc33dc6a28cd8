package com.lanvozo.shipper.page.order.create

/**
 * Notified only for plain items, and not when the selection limit rejects a click.
 */
interface ItemSelectedListener{
    /**
     * position 更改位置
     * isChecked 当前是选中还是取消
     */
    fun onItemSelected(position:Int,isChecked:Boolean)
}
