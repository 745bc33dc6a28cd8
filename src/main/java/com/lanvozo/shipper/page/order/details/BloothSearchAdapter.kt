/*
 * Lists found Bluetooth devices by name and address and highlights the one whose address was last
 * passed to choiceItem.
 */
package com.lanvozo.shipper.page.order.details

import android.bluetooth.BluetoothDevice
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import java.util.LinkedList

class BloothSearchAdapter(sourtList: LinkedList<BluetoothDevice>) :
        BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_blt, sourtList) {
    private var checkPosition = ""
    /**
     * Stores the address to highlight and rebinds every row, so the previous highlight is cleared.
     */
    fun choiceItem(checkPosition: String) {
        this.checkPosition = checkPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        // The row whose address matches the stored one uses city_DDD; every other row uses white.
        holder.setText(R.id.blt_address, item.name + "-" + item.address)
              .setTextColorRes(R.id.blt_address, if (item.address == checkPosition) R.color.city_DDD else R.color.white)

    }
}
