/*
 * Builds one pay-method option from a type code, picking its icon, title and description, and
 * marks it checked and default when the type matches the stored default.
 */
package com.lanvozo.shipper.bean

import com.lanvozo.shipper.R
import com.weldevo.base.utils.DataStoreUtils

/**
 * 支付类型
 */
data class PayType(
    var resId: Int, var title: String, //支付方式说明
    var type: Int,            //支付方式type：1.企业支付 2.个人支付 3.线下支付
    var message: String,      //支付方式描述
    var checked: Boolean, //是否选中
    var hasDefault: Boolean, //是否显示默认
    var isDefault: Boolean //是否是默认
) {
    companion object {

        fun createPayType(type: Int): PayType {
            // Blocks the calling thread to read the stored default; -1 when absent, so no option
            // matches.
            val defaultType = DataStoreUtils.getInstance()
                .getDataBlocking("bulk_default", -1)
            // Types other than 1 or 2 give offline pay, fixed to type 3, with no default marker
            // shown.
            return when (type) {
                1 -> PayType(
                    R.drawable.icon_company_pay, "企业支付", type,
                    "星航平台承运，企业账户支付运费，可开专票",
                    checked = defaultType == type, hasDefault = true,
                    isDefault = defaultType == type
                )

                2 -> PayType(
                    R.mipmap.icon_person_pay, "个人支付", type,
                    "司机个人承运，个人账户支付运费",
                    defaultType == type, true, defaultType == type
                )

                else -> PayType(
                    R.drawable.icon_offline_pay, "线下支付", 3,
                    "线下付款给司机，不可开票，有风险",
                    defaultType == type, false, defaultType == type
                )
            }
        }
    }
}
