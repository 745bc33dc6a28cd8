package com.lanvozo.shipper.page.order.create.vm

/**
 * Requests recommended car info for the given weight and captures any failure in a Result.
 */
suspend fun CreateWholeVM.getRecommendCarInfoResult(weight: String) = kotlin.runCatching {
    mCreateWholeRepository.getRecommendCarInfo(weight)
}
