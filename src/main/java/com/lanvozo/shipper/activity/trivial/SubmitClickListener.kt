/*
 * Validates the order form before opening the unload-way screen, checking addresses, then package
 * info, then sender and receiver contacts, and stopping with a toast at the first failure. It then
 * copies any pickup method, pickup time, method code and pickup freight from the view model into
 * the intent, saves parameters, and registers UnloadWayResultListener to take the choice back.
 */
package com.lanvozo.shipper.activity.trivial

import android.content.Intent
import android.view.View

import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.result.SimpResult
import com.lanvozo.shipper.page.trivial.UnloadWayActivity

class SubmitClickListener(val fragment: TrivialFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.checkFullAdress()) {
            ToastUtils.showToast(fragment.requireContext(), "请先选择收发地址")
            return
        }
        if (!fragment.checkPckInfo()) {
            ToastUtils.showToast(fragment.requireContext(), "请选择货物信息")
            return
        }
        //第0个为发货地址，第1个为收货地址
        if (fragment.mTrivialFragVM.mAddressInfoLD.value!![0].contactName.isEmpty()
                || fragment.mTrivialFragVM.mAddressInfoLD.value!![0].contactPhone.isEmpty()) {
            ToastUtils.showToast(fragment.requireContext(), "请补全发货联系人")
            return
        }
        // The address list is force-unwrapped and read at indexes 0 and 1, so it must be non-null
        // and hold at least two entries here; an empty name or phone for the receiver blocks
        // submission.
        if (fragment.mTrivialFragVM.mAddressInfoLD.value!![1].contactName.isEmpty()
                || fragment.mTrivialFragVM.mAddressInfoLD.value!![1].contactPhone.isEmpty()) {
            ToastUtils.showToast(fragment.requireContext(), "请补全收货联系人")
            return
        }
        val intent = Intent()
        intent.setClass(fragment.activity!!, UnloadWayActivity::class.java)
        //添加传递的参数
        fragment.mTrivialFragVM.takeCargoMethodLD.value?.let {
            intent.putExtra("takeCargoMethod", it)
        }
        fragment.mTrivialFragVM.askTakeCargo.value?.let {
            intent.putExtra("askTakeCargo", it)
        }
        fragment.mTrivialFragVM.takeCargoMethodCODELD.value?.let {
            intent.putExtra("dataId", it)
        }
        // The freight extra is added only when both the response bean and its data are present.
        fragment.mTrivialFragVM.mZeroLoadFreightBeanSMQHLD.value?.let {
            it.data?.let {
                intent.putExtra("takeCargoFreight", it.takeCargoFreight)
            }
        }
        // Both save calls run on every launch that passes validation, before the new screen
        // starts.
        fragment.mTrivialFragVM.saveParams()
        fragment.mTrivialFragVM.saveParamOfPickUp()
        SimpResult.getInstance().startActivityForResult(fragment, intent, UnloadWayResultListener(this))
    }
}
