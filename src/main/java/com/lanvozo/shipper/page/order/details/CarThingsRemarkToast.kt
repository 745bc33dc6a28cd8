/*
 * Click handler for a TextView that shows the cargo source remark from the basic info as a long
 * toast.
 */
package com.lanvozo.shipper.page.order.details

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.BasicInfoBean

class CarThingsRemarkToast(private val basicInfo: BasicInfoBean) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        ToastUtils.showLong(basicInfo.cargoSourceRemark)
    }
}
