package com.lanvozo.shipper.entity.zero

// 零担订单详情
data class TrivalOrderDetail(
    val orderLineModels: List<OrderLineModels>,// 出发地-目的地
    val pickUpId: String,// ID,
    val orderTag: Int,// 标签:[1333 无回单费 1334 当天可收货]
    val distributionAreaCode: String,// 派送区域编码 ,
    val notifyConsignee: Int,// 是否通知收货人[0 不通知  1 通知]
    val cargoName: String,// 货物名称
    val weight: Double,// 总重量(KG)
    val volume: Double,// 总体积（m³）
    val number: Int,// 总件数
    val customName: String?,// 制造商
    val zeroLoadUnionOrderNumber: String?,// 合并订单
    val cargoInfoList: List<CargoInfoList>,// 订单货物信息集合
    val deliverCargoMethod: Int,// 送货方式[70 送货上门  72 区域配送]
    val takeCargoMethod: Int,// 收货方式[68 机构自提  69 机构自送]
    val carrierOrganModel: CarrierOrganModel,// 机构信息
    val pickUpCenterModel: PickUpCenterModel,// 自提地
    val orderType: Int,// 业务类型
    val toPayTotal: String,// 费用合计
    val orderFreightDetailModels: List<OrderFreightDetailModel>?,// 费用明细
    val orderValueAddedServiceDTOList: List<OrderValueAddedServiceDTOList>?,
    val receiptModel: ReceiptModel?,// 回单信息
    val claimWorth: String// 货物总货值
)
