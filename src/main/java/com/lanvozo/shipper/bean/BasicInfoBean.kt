package com.lanvozo.shipper.bean

//货源基本信息
class BasicInfoBean(
    val cargoSourceName: String,
    val cargoType: String,       //货源类型  整车  零担
    val cargoName: String,       //货物名称
    val cargoSourceRemark: String,
    val weight: String,
    val minWeight: String? = null,
    val volume: String,
    val minVolume: String? = null,
    val vehicleType: String,
    val vehicleLength: String,
    val receiptRemark: String,
    val customerName: String,
    val sourceId: String,
    val unloadWeight: String,
    val unloadVolume: String,
    val dispatcherName: String,
    val needLoadPic: Int,
    val needUnloadPic: Int,
    val onlyFamiliarCar: Int,
    val fixedPointDistance: Double,
    val fixedPoint: Int,
    val needReceipt: Int,
    val needDepartureAccording: Int,
    val needArrivalAccording: Int,
    val freightRound: Int,
    val shipperName: String,
    val packageType: String?,
    val cargoSourceNumber: String,
    val cargoSourceState: Int,
    val createTime: Long,
    val isAssignDriver :Boolean,
    val assignDriverInfo : GrabDriverOfferV2?
)
