/*
 * Handles taps on a child view inside an address row and opens AddressListActivity to pick an
 * address for that row. A row after the first is only opened once row 0 holds a sending address
 * with a contact name and phone. Row 0 opens the picker with type 8 and every other row with type
 * 9. For later rows, a copy of row 0 is stored in BitDataManager under the fragment's first key
 * before launch. The picked address comes back through TrivialFragmentAddressChildResultListener,
 * which keeps the tapped position.
 */
package com.lanvozo.shipper.activity.trivial

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.activity.search.AddressListActivity
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimpResult

class TrivialFragmentAddressChildClickListener(val fragment: TrivialFragment, private val addressType: Map<Int, Int>) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (!fragment.checkAddressSafe(position)) {
            ToastUtils.showToast(fragment.requireContext(), "请先选择发货地址")
            return
        }

        // Later rows depend on row 0, so an empty contactPhone or contactName there blocks them;
        // the !! on the list throws if the LiveData is still empty.
        if (position > 0) {
            val addressInfo = fragment.mTrivialFragVM.mAddressInfoLD.value!![0]
            if (addressInfo.contactPhone.isEmpty() || addressInfo.contactName.isEmpty()) {
                ToastUtils.showToast(fragment.requireContext(), "请补全发货地址")
                return
            }
        }

        val intent = Intent()
        intent.setClass(fragment.activity!!, AddressListActivity::class.java)
        if (position > 0) {
            intent.putExtra("type", 9)
            // Row 0 is copied rather than shared, so edits in the picker cannot change the view
            // model's entry before a result returns.
            fragment.mTrivialFragVM.mAddressInfoLD.value?.getOrNull(0)?.let {
                BitDataManager.getInstance().putData(
                    fragment.mBitDataManagerKey[0]!!,
                    it.copy()
                )
            }
        }else{
            intent.putExtra("type", 8)
        }
        SimpResult.getInstance().startActivityForResult(
            fragment.activity!!,
            intent,
            TrivialFragmentAddressChildResultListener(this, position)
        )
    }
}
