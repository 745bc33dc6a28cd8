/*
 * Opens the electronic sign task for a waiting deal through the fragment's helper, if there is
 * one. It passes ResumeCheckAction as onOpenTask so the fragment rechecks waiting deals on resume.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.WaitingDeal

class WaitingDealAction(
    private val fragment: TrivialFragment,
    private val electronicSignConfigValue: String?
) : (WaitingDeal) -> Unit {
    override fun invoke(it: WaitingDeal) {
        fragment.mWaitingDealHelper?.let { helper ->
            helper.openElectronicSignTask(
                waitingDeal = it,
                configValue = electronicSignConfigValue,
                onOpenTask = ResumeCheckAction(fragment = fragment)
            )

        }
    }
}
