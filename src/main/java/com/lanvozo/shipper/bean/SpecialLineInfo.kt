package com.lanvozo.shipper.bean

/*固定价格专线数据*/
data class SpecialLineInfo(
    val specialLineCode: String?,
    val specialLineName: String?,
) {
}
