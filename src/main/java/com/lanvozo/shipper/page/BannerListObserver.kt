/*
 * Shows or hides the home banner from a nullable banner list and feeds the banner view only the
 * picture of each entry.
 */
package com.lanvozo.shipper.page

import android.view.View
import com.lanvozo.shipper.bean.BannerContent

internal class BannerListObserver(private val homeFragment: HomeFragment) : (List<BannerContent>?) -> Unit {
    override fun invoke(list: List<BannerContent>?) {
        // A null list and an empty list are treated the same and hide the banner entirely.
        if (list == null || list.isEmpty()) {
            homeFragment.viewBind.bannerView.visibility = View.GONE
        } else {
            homeFragment.viewBind.bannerView.visibility = View.VISIBLE

            // Only the picture field reaches the banner view, so list order decides the order of
            // the slides.
            homeFragment.viewBind.bannerView.refreshData(list.map { it.picture })
        }
    }
}
