package com.lanvozo.shipper.bean

/**
 * Freight change payload for one cargo source. Several Int fields are 0/1 flags (freightRound,
 * needReceipt, isExtraFreight), and the unit and mode codes each travel with a display string that
 * is stored separately, so changing a code does not update its *Str text. The trailing nullable
 * fields may be absent from the payload.
 */
data class ChangeFreightModel(
    //货源编号CY20210219206644
    val sourceNo: String,
    //订单运费总计（元）20000.00
    var price: Double,
    //是否四舍五入运费，0 否 1 是
    var freightRound: Int,
    //操作记录
    var goodsSourceLogList: List<GoodsSourceLog>,
    //吨收耗模板详情
    var cargoSourceBulkTonLoss: List<CargoSourceBulkTonLossRuleDTO>,
    var cargoSourceBulkTonUp: List<CargoSourceBulkTonLossRuleDTO>,
    //附加费用
    var cargoSourceFee: ArrayList<CargoSourceFeeDTO>,
    //计算单位 1 元/吨 2 元/件  3 元/升  4 元/千克
    var freightUnit: Int,
    var freightUnitStr: String,
    //单价单位
    var priceUnit: Int,
    var priceUnitStr: String,
    //	否	计算方式 1 货值-货车=货物运费 2 货值-货款=货物运费
    var freightComputeMode: Int,
    var freightComputeModeStr: String,
    //货物接受人姓名
    var realName: String,
    //货物接受人电话
    var realPhone: String,
    // 付款承诺天数（货款承诺及时到账的承诺天数）
    var paymentPromiseDays: Int,
    //是否需要发票 0 否,1 是
    val needReceipt: Int,
    // 0 否,1 是,是否是补运费模式
    var isExtraFreight: Int,
    //付款方式：
    //1-网络货运
    //2-现金付款
    //3-网络货运-现金混合模式
    val paymentMethod: Int?,
    //费率模板id
    val feeRateTemplate: Int?,
    //固定费率（元/吨）
    val standardRate: Double?,
    //油卡优惠率
    val oilCardRebateRate: Double?,
    //司机编码（提货）
    var takeDriverCode: String?,
    //灵活用工代理方编码（提货）
    var flexibleAgentCode: String?,
    //灵活用工代理方名称（提货）
    var flexibleAgentName: String?,
    //灵活用工代理方电话（提货）
    var flexibleAgentPhone: String?,
    // total load of the source, read by ChangeFreightActivity for price x load
    val sumLoad: Double? = null

) {
    /**
     * One entry in the operation history of a cargo source.
     */
    data class GoodsSourceLog(

        val cargoSourceNumber: String,
        val createTime: String,
        val id: Long,
        val operateContent: String,
        val operateTime: String,
        val operateType: Int,
        val operatorUserCode: String,
        val operatorUserName: String,
        val operatorUserPhone: String,
        val operatorUserType: Int,
        val remark: String,
        val updateTime: String,
        val valid: Int
    )
}
