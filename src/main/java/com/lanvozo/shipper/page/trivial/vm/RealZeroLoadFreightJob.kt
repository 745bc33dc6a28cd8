/*
 * Fills the caller's mutable map with request fields read from the view model's LiveData, then
 * passes it to the repository's zeroLoadFreight call and returns that result. The fields cover the
 * two addresses, the package, the order type, value-added services, the pickup method and the
 * coupon. If the first or second address or the package info is missing, it returns null before
 * any key is written. The map is changed in place, so the caller sees every key added here.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.lanvozo.shipper.bean.zero.CouponEntity
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * description ：组装运费查询参数并请求运费
 */
internal suspend fun TrivialFragVM.realZeroLoadFreightJob(
    specialTakeCargoMethodParam: Int?,
    param: MutableMap<String, Any?>,
    useCouPon: Boolean,
    couponEntity: CouponEntity?
): ZeroLoadFreightBean? {
    //特殊取货方式存在优先使用
    val takeCargoMethod = specialTakeCargoMethodParam ?: takeCargoMethodLD.value
    // Index 0 is read as the sender and index 1 as the receiver; getOrNull turns a list with fewer
    // than two entries into a null return instead of an exception.
    val fromBean = mAddressInfoLD.value?.getOrNull(0) ?: return null
    val toBean = mAddressInfoLD.value?.getOrNull(1) ?: return null
    val packageInfoBean = mPckInfoLD.value ?: return null
    //增值服务
    val mInsuranceAndReceiptBean = mValueServiceLD.value
    if (takeCargoMethod != null) {
        param["takeCargoMethod"] = takeCargoMethod
    }
    param["pickUpId"] = fromBean.pickUpId
    // The index is zero-based but is sent one-based, so index 0 becomes 1.
    param["deliverCargoMethod"] = mSendCarGoIndex + 1
    param["fromCityCode"] = fromBean.matchCityCode
    // The four parts are joined with hyphens; a null part appears as the text "null".
    param["fromCity"] = fromBean.matchProvince.toString() + "-" +
            fromBean.matchCity.toString() + "-" +
            fromBean.matchArea.toString() + "-" +
            fromBean.matchStreet.toString()
    param["fromAddress"] = fromBean.detailedAddress
    param["fromContact"] = fromBean.contactName
    param["fromContactPhone"] = fromBean.contactPhone

    param["toCityCode"] = toBean.matchCityCode
    param["toAddress"] = toBean.detailedAddress
    param["toContact"] = toBean.contactName
    param["toContactPhone"] = toBean.contactPhone

    param["weight"] = packageInfoBean.weight
    param["volume"] = packageInfoBean.volume
    param["number"] = packageInfoBean.number
    param["packageMethod"] = packageInfoBean.packageMethod
    param["cargoName"] = packageInfoBean.cargoName
    param["weight"] = packageInfoBean.weight
    param["additionalMoney"] = packageInfoBean.attachMoney ?: 0.0

    // payChannelIndex 0 with ticketIndex 0 gives 2, payChannelIndex 0 with any other ticketIndex
    // gives 1, and any other payChannelIndex gives 3.
    param["orderType"] = if (payChannelIndex == 0) {
        if ((ticketIndex == 0)) {
            2
        } else {
            1
        }
    } else {
        3
    }

    //保险回单-回单类型
    param["receiptType"] = 1

    if (mInsuranceAndReceiptBean != null) {
        mInsuranceAndReceiptBean.receiptTotal?.let {
            param["receiptTotal"] = it
        }

        // 保险回单-回单类型
        mInsuranceAndReceiptBean.receiptType?.let {
            // Replaces the default receipt type 1 set above when a receipt type is chosen.
            param["receiptType"] = it.number
        }
        // 保险金额
        mInsuranceAndReceiptBean.insuredPrice?.let {
            param["claimWorth"] = it
        }

        mInsuranceAndReceiptBean.valueAddedRequestList?.let {
            // The Gson round trip turns the list's objects into plain maps before they go into the
            // request.
            val json = Gson().toJson(it)
            param["valueAddedRequestList"] = Gson().fromJson<List<Map<String, Any>>>(
                json,
                object : TypeToken<List<Map<String, Any>>>() {}.type
            )
        }
    }

    // The code from takeCargoMethodCODELD is sent as specialLineCode for method 2 and as
    // pickUpCenterCode for method 4; other methods add neither.
    if (takeCargoMethod != null) {
        when (takeCargoMethod) {
            //专线
            2 -> {
                takeCargoMethodCODELD.value?.let {
                    param["specialLineCode"] = it
                }
            }
            //网点
            4 -> {
                takeCargoMethodCODELD.value?.let {
                    param["pickUpCenterCode"] = it
                }
            }
        }
    }

    //不使用优惠券
    if (!useCouPon) {
        param["couponUsage"] = 2//1-使用优惠券
    } else {
        // With coupons on, couponCode and couponUsage 1 are written only when the coupon has a
        // code; otherwise no coupon key is set.
        couponEntity?.couponCode?.also {
            param["couponCode"] = it
        }
        if (couponEntity?.couponCode != null) {
            param["couponUsage"] = 1
        }
    }

    param["lineType"] = toBean.lineType
    return mTrivialFragRepository.zeroLoadFreight((param as Map<String, Any>))
}
