package com.lanvozo.shipper.bean

/**
 * 自检类型
 */

//备注信息
//详细地址
//货主运价
//最低限价
//最快装货时间
//最晚装货时间
//付款周期
enum class DiagnosisCode {


    /**
     * Order follows the remark list above the enum.
     */
    checkRemark,
    checkAddressDetail,
    checkShipperOffer,
    checkLowOffer,
    checkApproachingTime,
    checkOverTime,
    checkPaymentCycle
}
