/*
 * Click handler that opens a dialog for editing an order's whole goods info, then sends the edited
 * values to the order detail view model.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.lanvozo.shipper.bean.BasicInfoBean
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.page.order.create.EditWholeGoodsInfoDialog

/**
 * 修改订单信息
 */
class EditWholeGoodsInfoAction(
    private val basicInfo: BasicInfoBean,
    private val activity: OrderDetailActivity,
    private val data: OrderDetailBean
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // A null cargo name becomes empty, and empty or null weight or volume gives an empty part;
        // weight "5" becomes "5吨" and volume "3" becomes "3方" before jointString combines them.
        EditWholeGoodsInfoDialog(
            basicInfo.cargoSourceName
                ?: "",
            activity.jointString(
                listOf(
                    if (basicInfo.weight.isNullOrEmpty()) "" else basicInfo.weight + "吨",
                    if (basicInfo.volume.isNullOrEmpty()) "" else basicInfo.volume + "方"
                )
            ),
            basicInfo.customerName,
            basicInfo.sourceId,
            object : EditWholeGoodsInfoDialog.EditResultCallBack {
                override fun editResult(customerName: String, unionOrderNumber: String) {
                    // The order number comes from the order detail, while the customer name and
                    // union order number come from the dialog's result.
                    activity.mOrderDetailVM.editOrderNumberInfo(
                        data.orderNumber,
                        customerName,
                        unionOrderNumber
                    )
                }
            }
        ).show(activity.supportFragmentManager, "")
    }
}
