/*
 * Looks up a system config by name and returns a SysConfigInfo in both branches.
 */
package com.lanvozo.shipper.page.order.create.vm

import com.lanvozo.shipper.bean.SysConfigInfo

/**
 * Only "maxPaymentPromiseDays" goes to requestConfigValue.
 */
suspend fun CreateWholeVM.requestMaxPaymentPromiseDays(name: String) = if (name != "maxPaymentPromiseDays") {
    mCommonRepository.requestSysConfigByName(name)
} else {
    // The shipper config value is wrapped in SysConfigInfo with a null second field to match the
    // other branch.
    SysConfigInfo(mCommonRepository.requestConfigValue("MAX_PAYMENT_PROMISE_DAYS", "SHIPPER").value, null)
}
