/*
 * Stores the chosen ItemDispatcherBean in the view model's mItemDispatcherBeanLD; each call
 * replaces the earlier choice.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean

class DispatcherBeanCallback(val activity: CreateWholeTruckActivity) : CallBack<ItemDispatcherBean>{
    override fun call(itemDispatcherBean: ItemDispatcherBean) {
        activity.mCreateWholeVM.mItemDispatcherBeanLD.value = itemDispatcherBean
    }
}
