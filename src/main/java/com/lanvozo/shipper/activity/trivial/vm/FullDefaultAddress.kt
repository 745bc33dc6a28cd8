/*
 * Fills a default address only when none is chosen: resolves the location on the IO dispatcher,
 * stops on failure, a non-empty list or an unusable validation, then copies the pick-up fields and
 * stores the address at index 0.
 */
package com.lanvozo.shipper.activity.trivial.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrivialFragVM.fullDefaultAddress(lng: Double, lat: Double, detailedAddress: String) {
    //try 解析地址 失败就 return
    //如果发货地址列表不为空 return
    //查询出 可用的配送号码和线路类型  无可用的号码和线路类型 return
    //拼装地址
    val mResult = withContext(Dispatchers.IO) {
        resolveFromAddress(lng, lat, detailedAddress)
    }
    if (mResult.isFailure) return
    val addrInfo = mResult.getOrThrow()
    val mAddressList = mAddressInfoLD.value
    // Checked after resolving, so a list filled in meanwhile is not overwritten.
    if (!mAddressList.isNullOrEmpty()) return
    val validateAddressResult = withContext(Dispatchers.IO) {
        requestValidateAddress(addrInfo)
    }
    if (validateAddressResult == null || !validateAddressResult.canUse) return

    addrInfo.pickUpId = validateAddressResult.pickUpId
    addrInfo.distributionAreaCode = validateAddressResult.pickUpCode
    addrInfo.lineType = validateAddressResult.lineType
    setAddressInfo(addrInfo, 0)
}
