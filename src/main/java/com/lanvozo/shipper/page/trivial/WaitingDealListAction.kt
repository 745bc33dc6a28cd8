package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.WaitingDeal

/**
 * 展示待处理任务
 */
class WaitingDealListAction(
    private val fragment: TrivialFragment,
) : (List<WaitingDeal>) -> Unit {
    override fun invoke(it: List<WaitingDeal>) {
        val electronicSignConfigValue = fragment.mTrivialFragVM.electronicSignConfigValue
        // Does nothing if the helper is null; the same config value goes to both the list and its
        // sign action.
        fragment.mWaitingDealHelper?.show(
            waitingDeal = it,
            electronicSignConfigValue = electronicSignConfigValue,
            openElectronicSignTask = WaitingDealAction(
                fragment = fragment,
                electronicSignConfigValue = electronicSignConfigValue
            ),
            needCheckWaitingDealOnResume = ResumeCheckAction(fragment = fragment)
        )

    }
}
