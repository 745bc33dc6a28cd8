/*
 * Reacts to the three states of the order submission call. Loading shows the dialog. Success saves
 * the address and history and opens the result page. Failure hides the dialog and either re-prices
 * the special line or shows a toast.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ApiException

/**
 * 下单
 */
class SubmitDataCallback(private val activity: PlatformFindCarActivity) : RemoteDataCall<String> {
    override fun successCall(data: String) {
        activity.mCreateWholeVM.submitAddress()
        activity.mLoadingDialoger.dismiss()
        // 保存数据，方便下次使用
        activity.mCreateWholeVM.saveHistoryData()
        ToastUtils.showShort("下单成功")
        // Checked in order: a quick agent gives 4 even when agentQiangType is 20 or 30. Otherwise
        // 20 gives 2, 30 gives 1, and any other value, including 40 or null, gives 3.
        var fromFlag = 0
        if (activity.mCreateWholeVM.quickAgentInfo.value != null) {
            fromFlag = 4
        } else if (activity.mCreateWholeVM.agentQiangType.value == 20) {
            fromFlag = 2
        } else if (activity.mCreateWholeVM.agentQiangType.value == 30) {
            fromFlag = 1
        } else {
            fromFlag = 3
        }
        OrderCreateResultActivity.startActivityForResult(
            activity,
            data,
            true,
            fromFlag
        )
    }

    override fun loadingCall() {
        activity.mLoadingDialoger.show()
    }

    override fun failCall(throwable: Throwable) {
        activity.mLoadingDialoger.dismiss()
        // For this one API error code, the coupon is flagged for refresh. If specialCarInfo has
        // data, the chosen coupons are cleared and the price is requested again by lineCode.
        if (throwable.cause is ApiException && (throwable.cause as ApiException).code == "CSS100113") {
            activity.couponNeedRefresh = true
            activity.mCreateWholeVM.specialCarInfo.value?.data?.let {
                activity.mCreateWholeVM.chooseCouponList.value = null
                activity.mCreateWholeVM.requestQuickSpecialPrice(it.lineCode)
            }
        } else {
            ToastUtils.showShort(throwable.message)
        }
    }
}
