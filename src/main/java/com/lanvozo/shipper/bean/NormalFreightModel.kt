/*
 * Groups an order's freight charges as a list of detail rows, along with the order number, integer
 * flags and optional agent contact info.
 */
package com.lanvozo.shipper.bean

data class NormalFreightModel(
        val detailModelList: ArrayList<DetailModel>,
        var hasServiceMoney: Int,
        val orderNumber: String,
        val isReceipt: Int,
        var flexibleAgentInfoDTO: FlexibleAgentInfoDTO?
) {
    /**
     * One charge row, in which freightMoney is the only mutable field and state may be null.
     */
    data class DetailModel(
            var freightMoney: Double,
            val freightName: String,
            val freightType: Int,
            val orderNumber: String,
            val payState: Int,
            val payStateName: String,
            val payeeType: Int,
            val payerType: Int,
            val state: Int?,
            val type: Int
    )

    /**
     * Every field here is nullable and mutable.
     */
    data class FlexibleAgentInfoDTO(
            var flexibleAgentCode: String?,
            var flexibleAgentName: String?,
            var flexibleAgentPhone: String?
    )
}
