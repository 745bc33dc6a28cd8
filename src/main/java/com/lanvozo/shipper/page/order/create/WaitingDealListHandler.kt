/*
 * Shows pending deals through the activity's waiting deal helper and passes it the electronic sign
 * config; choosing a deal opens that deal's electronic sign task.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.WaitingDeal

/**
 * 是否有未处理的代办列表弹窗返回
 */
class WaitingDealListHandler(
    private val activity: BulkShipmentActivity,
) : (List<WaitingDeal>) -> Unit{
    override fun invoke(waitingDealList: List<WaitingDeal>) {
        val electronicProtocol = activity.mCreateWholeVM.getElectronicSignConfigValue()
        activity.mWaitingDealHelper.show(waitingDealList,electronicProtocol,{deal->
            //电子签约
            activity.mWaitingDealHelper.openElectronicSignTask(deal, electronicProtocol){
                // Both the sign task callback and the helper's trailing lambda set
                // needCheckOnResumee on the activity.
                activity.needCheckOnResumee = true
            }
        }){
            activity.needCheckOnResumee = true
        }
    }
}
