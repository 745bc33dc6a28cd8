/*
 * Stores each received dispatcher bean in the view model's mItemDispatcherBeanLD, replacing the
 * previous one.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean

class ItemDispatcherCallBack(private val activity: PlatformFindCarActivity) :CallBack<ItemDispatcherBean>{
    override fun call(t: ItemDispatcherBean) {
        activity.mCreateWholeVM.mItemDispatcherBeanLD.value = t
    }
}
