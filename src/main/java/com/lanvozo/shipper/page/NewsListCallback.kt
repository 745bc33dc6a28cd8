/*
 * Receives paged news lists for the home fragment. It ends the refresh or load-more state, then
 * either replaces or appends the adapter data based on the fragment's page counter. On success the
 * page counter advances. On success or failure, isLoadData is cleared so the next request may
 * start.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.NewsMessage
import com.lanvozo.shipper.utils.autoLoadFinish

public class NewsListCallback(private val homeFragment: HomeFragment) : RemoteDataCall<List<NewsMessage>> {

    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(data: List<NewsMessage>) {
        // Passes success, whether this was the first page, and whether fewer than 10 items came
        // back. For example, 7 items means no further page exists.
        homeFragment.viewBind.refreshLayout.autoLoadFinish(
            true,
            homeFragment.page == 1,
            data.size < 10
        )
        // Page 1 replaces the list. Later pages append. The increment below means the next call
        // requests the following page.
        if (homeFragment.page == 1) {
            homeFragment.newsListAdapter.setNewInstance(data.toMutableList())
        } else {
            homeFragment.newsListAdapter.addData(data)
        }
        ++homeFragment.page
        homeFragment.isLoadData = false
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // Page is not advanced on failure, so a retry asks for the same page again.
        homeFragment.viewBind.refreshLayout.autoLoadFinish(
            false, homeFragment.page == 1, false
        )
        homeFragment.isLoadData = false
    }
}
