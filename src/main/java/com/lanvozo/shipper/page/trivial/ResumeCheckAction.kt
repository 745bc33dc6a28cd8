/*
 * Flags the fragment to check waiting deals again on its next resume.
 */
package com.lanvozo.shipper.page.trivial

class ResumeCheckAction(
    private val fragment: TrivialFragment
) : () -> Unit {
    override fun invoke() {
        fragment.needCheckWaitingDealOnResume = true
    }
}
