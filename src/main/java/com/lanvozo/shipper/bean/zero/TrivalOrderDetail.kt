/*
 * Holds one order's detail as an immutable data class, with nested line, cargo, organisation,
 * pick-up, freight, service and receipt models.
 */
package com.lanvozo.shipper.bean.zero

/**
 * Five properties are nullable and need null checks; equality, hashing and copy() cover every
 * constructor property, nested lists included.
 */
data class TrivalOrderDetail(
    val orderLineModels: List<OrderLineModels>,
    val pickUpId: String,
    val orderTag: Int,
    val distributionAreaCode: String,
    val notifyConsignee: Int,
    val cargoName: String,
    val weight: Double,
    val volume: Double,
    val number: Int,
    val customName: String?,
    val zeroLoadUnionOrderNumber: String?,
    val cargoInfoList: List<CargoInfoList>,
    val deliverCargoMethod: Int,
    val takeCargoMethod: Int,
    val carrierOrganModel: CarrierOrganModel,
    val pickUpCenterModel: PickUpCenterModel,
    val orderType: Int,
    val toPayTotal: String,
    val orderFreightDetailModels: List<OrderFreightDetailModel>?,
    val orderValueAddedServiceDTOList: List<OrderValueAddedServiceDTOList>?,
    val receiptModel: ReceiptModel?,
    val claimWorth: String
)
