/*
 * Shows the waiting deals through the fragment's helper and does nothing when the helper is null.
 * The electronic sign config value is read once and shared by the helper and each
 * WaitingDealAction.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.WaitingDeal

/**
 * 展示待处理任务
 */
class WaitingDealListAction(
    private val fragment: TrivialFragment,
) : (List<WaitingDeal>) -> Unit {
    override fun invoke(it: List<WaitingDeal>) {
        val electronicSignConfigValue = fragment.mTrivialFragVM.getElectronicSignConfigValue()
        fragment.mWaitingDealHelper?.show(
            waitingDeals = it,
            electronicSignConfigValue = electronicSignConfigValue,
            onOpenElectronicSign = WaitingDealAction(
                fragment = fragment,
                electronicSignConfigValue = electronicSignConfigValue
            ),
            onOpenTask = ResumeCheckAction(fragment = fragment)
        )

    }
}
