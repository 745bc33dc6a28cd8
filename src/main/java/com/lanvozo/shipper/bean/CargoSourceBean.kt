package com.lanvozo.shipper.bean

import java.math.BigDecimal

/**
 * Server response bean for one cargo source. Most codes are ints whose meanings appear only in
 * field comments, e.g. cargoSourceType 0 or 1 and settleMode 1 or 2. Nullable fields such as
 * insureInfo, driverInfo, myOffer and expireTime may be absent, so check them before use.
 * cargoSourceType and agentState are var, so they can change after parsing while the matching
 * display strings stay fixed.
 */
class CargoSourceBean(
    /**
     * 货源编号
     */
    val cargoSourceNumber: String,
    /**
     * 货源类型  0：普通货源   1：包车货源
     */
    var cargoSourceType: Int,
    val cargoSourceTypeStr: String,

    val lastCargoSourceLog: String,//最新的货源操作记录

    /**
     * 接单司机编号
     */
    val driverOfferNumber: String,

    val depositAmount: String,
    /**
     * 发布时间
     */
    val createTime: String,
    /**
     * 货源运输信息
     */
    val loadIngInfo: LoadIngInfoBean,
    /**
     * 货源基本信息
     */
    val basicInfo: BasicInfoBean,
    /**
     * 保险信息
     */
    val insureInfo: InsureInfoBean?,
    /**
     * 权益包
     */
    val buttonInfo: ButtonInfo?,
    /**
     * 协议信息
     */
    val agreementInfo: AgreementInfoBean,
    /**
     * 接车司机列表
     */
    val takeDriverInfo: TakeDriverInfoBean?,
    /**
     * 配送司机列表
     */
    val driverInfo: DriverInfoBean?,
    /**
     * 调度（报价）信息
     */
    val myOffer: MyOfferBean?,
    /**
     * 散货时   吨损规则集合
     */
    val tonLoss: List<BulkTonLoss>?,

    val orderInfo: OrderInfo?,
    /**
     * 货源过期时间
     */
    val expireTime: Long?,
    /** 货源状态 **/
    val stateStr: String?,

    val state: Int,

    /** 货源结算模式说明 **/
    val settleModeStr: String?,
    /** 货源结算模式  1：转账 2：保证金 **/
    val settleMode: Int,
    val transportCapabilitySource: Int?,

    var agentState: Int,//货源-代调度状态 0 未开启 2配置代调度 3 开启了代调度

    val agentAndGroupResponse: AgentData,//运力可用：代调度（接单）

    /**
     * 散货 --》 推送司机
     */
    val bulkPushDriver: List<PushDriverInfo>?,
    /*
     * 代调度分级报价
     */
    val flexibleAgentInfo: FlexibleAgentInfo?,
    /**
     * 保证金
     */
    val performanceBondAmount: BigDecimal?,

    val customField: List<CustomizeField>?,//定制字段

    val premiumInfo: List<PermuinInfo>?,

    val openState: Int?,

    val performanceBond: PerformanceBond?,

    val businessType:Int?,//业务板块 0：传统业务  30：标准吨 40: 总代货源
)
