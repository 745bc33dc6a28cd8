package com.lanvozo.shipper.page.order.create.vm

/**
 * Requests the bid amount with these three fields as a map, where cargoSourceNumber may be null;
 * unlike the runCatching helpers, errors reach the caller.
 */
suspend fun CreateWholeVM.getBidMoney(isExtraFreight: Int, price: String, cargoSourceNumber: String?) = mCreateWholeRepository.getBidMoney(
    mapOf("isExtraFreight" to isExtraFreight, "price" to price, "cargoSourceNumber" to cargoSourceNumber)
)
