/*
 * Applies one page of order list results to the fragment. A pageId of -1 marks the first page: it
 * clears the order list and both logo maps, then appends the new items. Later pages are only
 * appended. After a success, the full list is handed to the adapter, and both success and failure
 * end with setTabEnable(1000L, true).
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.utils.autoLoadFinish

class WholeOrderListCall(private val fragment: WholeOrderFragment) :
    RemoteDataCall<List<OrderItem>> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(data: List<OrderItem>) {
        // a page with fewer than 15 items means there is nothing more to load
        fragment.viewBind.refreshLayout.autoLoadFinish(
            true,
            fragment.pageId == -1L,
            data.size < 15
        )
        // Clearing runs before addAll, so a first page replaces old orders and logo entries
        // instead of being added to them.
        if (fragment.pageId == -1L) {
            fragment.headMap.clear()
            fragment.agentHeadMap.clear()
            fragment.orderList.clear()
        }
        fragment.orderList.addAll(data)
        // Driver price heads are requested only when appOrderState is 1, and only for the order
        // numbers in this page.
        if (fragment.appOrderState == 1)
            fragment.mOrderVM.requestSourceDriverPriceHead(data.map { item ->
                item.number
            })
        // The empty view is set only when the first page returns no orders. An empty later page
        // keeps the earlier orders and sets no empty view.
        if (fragment.pageId == -1L && fragment.orderList.size == 0) {
            fragment.orderListAdapter.setEmptyView(R.layout.view_empty_normal)
        }
        fragment.orderListAdapter.setList(fragment.orderList)
        fragment.setTabEnable(1000L, true)
        fragment.checkEmptyShow()

    }


    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        // A failed load ends the refresh or load-more as unsuccessful, with the no-more-data flag
        // left false so another load can still be tried.
        fragment.viewBind.refreshLayout.autoLoadFinish(
            false,
            fragment.pageId == -1L,
            false
        )
        fragment.orderListAdapter.notifyDataSetChanged()
        ToastUtils.showShort(throwable.message)
        fragment.setTabEnable(1000L, true)
    }
}
