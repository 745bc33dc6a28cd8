/*
 * Forwards a banner click, tagged with the code captured at construction, to the home fragment's
 * view model through requestBannerClick.
 */
package com.lanvozo.shipper.page

internal class BannerClickAction(private val homeFragment: HomeFragment, private val code: String) :
    (() -> Unit) {
    override fun invoke() {
        homeFragment.homeVM.requestBannerClick(code)
    }
}
