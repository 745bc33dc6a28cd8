package com.lanvozo.shipper.bean

// 协议信息
class AgreementInfoBean(
    val shipperContractId: String,
    val insureContractId: String,
    val amendmentAgreementForShipperContractId: String,
    val transportTerminationAgreementForShipperContractId: String,
)
