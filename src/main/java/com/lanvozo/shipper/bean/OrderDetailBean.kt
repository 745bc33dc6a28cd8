/*
 * Models one order's details: status and type codes with their display text, receipt, appeal,
 * cancel and deposit states, and nested loading, basic, button, insurance, agreement, driver,
 * agent and price sections. Only state, type and their two texts can change after construction;
 * orderType sorts the raw type code into four groups.
 */
package com.lanvozo.shipper.bean

class OrderDetailBean(
    var state: Int, // 物流状态
    stateStr: String,
    var type: Int, // 订单类型:11,12,13 平台运单是 21，22，23 线下零担
    typeStr: String,
    val orderNumber: String, // 订单号
    val lastCargoSourceLog: String,
    val receiptState: Int, //回单状态：0=未知 10=未上传 20=已上传 30=已通过
    val errorState: Int, // 申诉状态:0=未知 10=可申诉 20=申诉中 30=已处理
    val cancelState: Int, // 是否可取消:0=未知 10=可取消 20=不可取消
    val createTime: String,// 创建时间
    val mktime: String,
    val depositAmount: String,// 司机交的保证金金额，网商银行付款则金额前面跟网商银行正在付款中，微信扫码则跟正在付款中
    val depositState: Int, //保证金支付控制 塞 10 不可再次支付 支付按钮变成查看按钮
    val approveAppeal: Int?,// 保证金超时订单申诉状态 null 不显示
    val depositStateStr: String,
    val loadIngInfo: LoadIngInfoBean,
    val basicInfo: BasicInfoBean,
    val buttonInfo: ButtonInfo,
    val insureInfo: InsureInfoBean?,
    val agreementInfo: AgreementInfoBean,
    val informationAgentInfo: TakeDriverInfoBean?,
    val takeDriverInfo: TakeDriverInfoBean?,
    val driverInfo: DriverInfoBean,
    val flexibleAgentInfo: FlexibleAgentInfo?,
    val finalPriceInfo: FinalPriceInfo?,
    val receivableState: String,
    val billState: Int,
    val performanceBond: PerformanceBond?,
    val  premiumInfo: List<PermuinInfo>?,
    val  customField:List<CustomizeField>?,
    val editState: Int ,
) {

    /**
     * The stateStr and typeStr constructor parameters seed these mutable properties, and their
     * setters do nothing beyond storing the value.
     */
    var stateStr: String = stateStr// 物流状态文案
        set(value) {
            field = value
        }
    var typeStr: String = typeStr
        set(value) {
            field = value
        }
    /**
     * Computed on every read from the current type, so it follows later changes to type; for
     * example, 22 gives 2, and an unlisted code such as 0 gives 4.
     */
    val orderType: Int // 订单类型 1:11,21,24 散单,2:12,22:定制,3:13,23:托单
        get() = when (type) {
            11, 21,24 -> // 平台运单是 21 散单
               1
            12, 22 -> // 定制运单 22
              2
            13, 23 -> // 托单订单也是 23
              3
            else ->4
        }


}
