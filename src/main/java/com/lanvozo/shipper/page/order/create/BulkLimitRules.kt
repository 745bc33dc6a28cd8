/*
 * Builds fixed option tables, each pairing a Chinese label with a numeric code, for billing basis,
 * payment, price unit and rounding; each call returns a new list.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.BulkRule

object BulkLimitRules {


    /**
     * 基础规则表
     */
    fun billingBasisRules(): List<BulkRule> = mutableListOf(
            BulkRule("以收货为准", 1),
            BulkRule("以发货为准", 2),
            BulkRule("按最小值计算", 3)
    )


    /**
     * Listed with code 2 before code 1, so here the list position does not match the code.
     */
    fun payRules(): List<BulkRule> = mutableListOf(
            BulkRule("额外支付", 2),
            BulkRule("运费里扣除", 1)
    )


    fun unitRules(): List<BulkRule> = mutableListOf(
            BulkRule("元/吨", 1),
            BulkRule("元/方", 2),
            BulkRule("元/趟", 3)
    )


    /**
     * Codes run 1 to 4 in display order.
     */
    fun roundingBasisRules(): List<BulkRule> = mutableListOf(
            BulkRule("保留小数", 1),
            BulkRule("抹除小数", 2),
            BulkRule("抹除个位", 3),

            BulkRule("抹除十位", 4)
    )


}
