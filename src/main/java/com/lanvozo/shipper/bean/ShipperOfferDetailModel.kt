package com.lanvozo.shipper.bean

/**
 * All fields default to null, so a missing freight value stays null rather than zero.
 */
data class ShipperOfferDetailModel(
        var freightName: String? = null,//报价备注
        var freightType: Int? = null,//报价方式【1 固定报价 2区间报价】
        var freightMoney: Double? = null,//货物运费

) {

}
