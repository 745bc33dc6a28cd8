/*
 * Groups bulk settings to save; each field defaults to null, so any may be left out.
 */
package com.lanvozo.shipper.bean

class BulkNeedSaveData(
    val pointInfo: PointInfo? = null, //货点信息
    val bulkType: BulkType? = null,  //货物类型
    val paymentPromiseDays: Int? = null,  //承诺还款时间
    val billingRules: BulkRule? = null,  //计价规则
    val roundingRules: BulkRule? = null  //取整规则
)
