package com.lanvozo.shipper.entity

/**
 * Holds one cargo source with its contacts and charges. Most amounts, sizes and times are kept as
 * String, so any sum or comparison needs parsing first; only depositAmount is a Double. Fields
 * such as paymentMethod, needReceipt and depositState are Int codes, and equality compares every
 * field, including addressList element by element.
 */
data class SourceInfo(
    val totalAmount: String,//货源总金额
    val beginAddress: Address,//开始地址
    val cargoSourceName: String,//货源名
    val cargoSourceNumber: String,//货源编号
    val cargoSourceType: Int,//货源类型
    val cargoSourceVolume: String,//实际体积
    val cargoSourceWeight: String,//实际重量
    val departureTime: String,//发货时间
    val arrivalTime: String,//送货时间
    val endAddress: Address,//结束地址
    val loadingType: String,//装车方式
    val offerAmount: String,//运费金额
    val paymentMethod: Int,//付款方式: 0-至款到付 1-月结 2-回单付款-3回单+油卡支付
    val paymentPromiseDays: Int,//承诺日期
    val claimWorth: String,//索赔金额
    val premiumAmountTotal: String,//保费
    val prepaidAmount: String,//预付运费
    val prepaidOilCardAmount: String,//预付油卡费用
    val serviceAmount: String,//服务费用
    val toPayForAmount: String,//到付运费
    val cargoSourceState: Int,//状态
    val departureName: String,//发货联系人
    val departurePhone: String,
    val arrivalPhone: String,
    val arrivalName: String,
    val customerName: String,//发货方客户名称
    val needReceipt: Int,//是否需要回单 0-不需要 1-需要
    val sourceId: String,
    val cargoSourceRemark: String,//备注
    val transportBizType: Int,//0-普通2集团
    val vehicleLength: String,//车长
    val vehicleType: String,//车型
    val receiptPayAmount: String,//回单支付
    val addressList: List<AddressListBean>,
    val depositAmount: Double,//定金金额
    val depositState: Int//0-订单货源未支付 1-订单货源已发布  2-订单取消 3-货源己支付
)
