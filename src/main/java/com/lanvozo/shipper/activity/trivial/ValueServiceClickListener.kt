/*
 * Opens the value-added service screen once the addresses are chosen. Rather than intent extras,
 * copies of the two addresses and the current service selection go into BitDataManager under the
 * fragment's per-index keys and VALUE_SERVICE_RESULT, and ValueServiceResultListener later removes
 * the result from that same key.
 */
package com.lanvozo.shipper.activity.trivial

import android.content.Intent
import android.view.View

import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimpResult
import com.lanvozo.shipper.page.trivial.ValueServiceActivity

class ValueServiceClickListener(val fragment: TrivialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.checkFullAdress()) {
            ToastUtils.showToast(fragment.requireContext(), "请先选择装卸货地址")
            return
        }
        val intent = Intent()
        intent.setClass(fragment.activity!!, ValueServiceActivity::class.java)
        //添加传递的参数，地址和增值服务的副本通过BitDataManager传递
        for (i in 0..1) {
            fragment.mTrivialFragVM.mAddressInfoLD.value?.getOrNull(i)?.let {
                // The key for each index must be non-null; an absent address at that index is
                // simply skipped.
                BitDataManager.getInstance().putData(fragment.mBitDataManagerKey[i]!!, it.copy())
            }
        }
        fragment.mTrivialFragVM.mValueServiceLD.value?.let {
            BitDataManager.getInstance().putData(ValueServiceActivity.VALUE_SERVICE_RESULT, it.copy())
        }
        SimpResult.getInstance().startActivityForResult(fragment, intent, ValueServiceResultListener(this))
    }
}
