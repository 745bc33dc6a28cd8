/*
 * Holds one order record: route addresses and times, driver, vehicle and cargo details, freight
 * and fee amounts, and many integer status codes whose meanings sit beside each field. It has no
 * logic of its own, so callers read the properties and branch on those codes. Money amounts are
 * kept as strings, and times as Long values.
 */
package com.lanvozo.shipper.bean

/**
 * Every property is in the primary constructor and none has a default, so each one must be
 * supplied, and all of them feed the generated equals, hashCode, toString and copy.
 * editFreightButton and performanceBond are var, so changing either one changes equality and the
 * hash; an instance held in a hash-based set or map key would then no longer match. The nullable
 * properties, such as driverPhone, agentInfo, bulkPushDriver, performanceBond and several status
 * codes, need null checks before use. receivableState holds numeric codes but is typed as String.
 */
data class OrderItem(
    val arrivalAddress: String,
    val arrivalTime: Long,
    val carNumber: String,
    val departureAddress: String,
    val departureTime: Long,
    val driverName: String,
    val driverCode: String,
    val freightMoney: String,
    val freightTotal: String,
    val number: String,
    val driverPhone: String?,
    val offerNumber: String,
    val pageId: Long,
    val loadState: Int,
    val evaluateButton: Int, // 0 ： 货主去“评价” 1：司机去“评价” 2：双方都评价/待评价
    val freightEditState: Int,
    val receivableState: String, //3:已收齐，2:收取中，1:待收取，-1:收取失败,"已收运费" | "运费收齐" | "待收运费" | "收费失败"
    val receivableStateDesc: String,
    //服务费的金额
    val serviceMoney: String,
    val state: Int,
    val stateDesc: String,
    val takeDriverName: String,
    val takeDriverCode: String,
    val flexibleAgentName: String?,
    val flexibleAgentPhone: String?,

    //待确认的委托人
    val informationAgentName: String,
    val type: Int,
    val typeDesc: String,
    val vehicleLength: String,
    val vehicleType: String,
    val zeroLoadOrderNumber: String,
    val cargoName: String,
    val weight: String, // 货重
    val volume: String, // 体积
    //卸货方式 0:卸货,1:上门卸货
    val deliverCargoMethod: Int,
    //提货方式 0:自提货,1:上门
    val takeCargoMethod: Int,
    val isOrderAppraise: Int,
    val showPayState: Int,
    val unpaidFreightTotal: String,
    val permissionPayOrderZeroLoad: Boolean,
    val orderType: Int,
    val showPrintLabel: Int,

    //全局控制发货人是否发货
    val controlGoodsState: Int,
    val jmReceiptState: Int,  //1:待开票,2:已开票
    val showApplyPaymentButton: Int, //0 代表没有按钮 1代表有按钮
    val paymentReminder: String,
    val unregisterDriverPhone: String,
    val receiptState: Int,
    val needReceipt: Int,
    val cancelState: Int,
    val takeType: Int,
    val bulkPriceUnitStr: String,
    val bulkPrice: String,
    val desensitizationServiceMoney: Int,

    //运力来源 ，1：货源大厅 2：抢单，3：派单 4：背对关系抢单
    val transportCapabilitySource: Int,
    //智能接单货主提供方运车关系   10000 非运车关系  1000.查无此人 2000.无效  2001.过期  2005.限制  2999.已婚  3000.在职  3001.失效   0.未处理   -999999 异常
    val agentState: Int,
    //智能接单货主描述  异常,非运车关系,查无此人,无效,过期,限制,已婚,在职,失效,未处理
    val agentStateDesc: String,
    //智能接单抢单订单相关的委托人信息
    val agentInfo: OrderAgentInfo?,
    val orderLineModels: List<TrivialOrderAddress>,
    var editFreightButton: Int,
    val bulkPushDriver: List<PushDriverInfo>?,
    val billState: Int, //对账单状态:-1.异常,0.待支付,1:已支付
    val errorState: Int?, //异常状态：0：正常 1：异常 2：不支持打印订单
    val approveAppeal: Int?, // 自由承运 2.拒绝 1. 申诉中 0. 否
    var performanceBond: PerformanceBond?, //履约保证金
    val openState: Int?, //开放状态
    val offerNum: Int?, //报价数量
    val transportRecommendNum: Int?, //运力推荐数量
    val bargainingMethod: Int?,
    val hasUnReadOffer: Int?, //0 没有未读的报价，大于0代表有未读的报价
    val editState: Int //0 代表可编辑，>0代表不可编辑
)
