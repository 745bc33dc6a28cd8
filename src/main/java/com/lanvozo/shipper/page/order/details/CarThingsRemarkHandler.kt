/*
 * Shows the cargo source remark from the given BasicInfoBean as a long toast whenever the bound
 * TextView is tapped.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.BasicInfoBean

class CarThingsRemarkHandler(
    private val basicInfo: BasicInfoBean
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        ToastUtils.showLong(basicInfo.cargoSourceRemark)
    }
}
