/*
 * Handles a tap on a whole address row and opens ContactAddressInfoActivity to edit the contact
 * and address for that row. It applies the same checks as the child-click path: a sending address
 * must exist, and later rows need its contact name and phone. Row 0 is always copied into
 * BitDataManager under key 0. A later row also copies its own entry under its own key. The edited
 * result returns through TrivialFragmentAddressItemResultListener.
 */
package com.lanvozo.shipper.activity.trivial

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimpResult
import com.lanvozo.shipper.page.trivial.ContactAddressInfoActivity

class TrivialFragmentAddressItemClickListener(val fragment: TrivialFragment, private val addressType: Map<Int, Int>) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (!fragment.checkAddressSafe(position)) {
            ToastUtils.showToast(fragment.requireContext(), "请先选择发货地址")
            return
        }

        if (position > 0) {
            val addressInfo = fragment.mTrivialFragVM.mAddressInfoLD.value!![0]
            if (addressInfo.contactPhone.isEmpty() || addressInfo.contactName.isEmpty()) {
                ToastUtils.showToast(fragment.requireContext(), "请补全发货地址")
                return
            }
        }
        val intent = Intent()
        intent.setClass(fragment.activity!!, ContactAddressInfoActivity::class.java)
        // The extra comes from the addressType map by position, and the !! throws if the map has
        // no entry for the tapped row.
        intent.putExtra(
            "addressType",
            addressType[position]!!
        )
        // Row 0 is copied for every tap, including taps on row 0 itself; getOrNull skips the copy
        // when the list is shorter.
        fragment.mTrivialFragVM.mAddressInfoLD.value?.getOrNull(0)?.let {
            BitDataManager.getInstance().putData(
                fragment.mBitDataManagerKey[0]!!,
                it.copy()
            )
        }
        // For example, tapping position 2 stores copies of rows 0 and 2 under
        // mBitDataManagerKey[0] and mBitDataManagerKey[2].
        if (position > 0) {
            fragment.mTrivialFragVM.mAddressInfoLD.value?.getOrNull(position)?.let {
                BitDataManager.getInstance().putData(
                    fragment.mBitDataManagerKey[position]!!,
                    it.copy()
                )
            }
        }
        SimpResult.getInstance().startActivityForResult(
            fragment.activity!!,
            intent,
            TrivialFragmentAddressItemResultListener(this, position)
        )
    }
}
