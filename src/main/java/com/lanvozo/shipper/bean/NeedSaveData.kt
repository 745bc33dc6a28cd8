package com.lanvozo.shipper.bean

/**
 * 保存信息类
 */
class NeedSaveData {
    /**
     * Defaults: no receipt (2), designated grab order (20), three receipt days.
     */
    var needReceipt = 2//是否需要收回单:	1需要，2不需要
    var cargoSourceType = 20//货源类型:	10 公开竞价 20 指定抢单
    var paymentPromiseDays = 3//回单天数
}
