package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.FfferDetail
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import java.math.BigDecimal

// This file shows one part of the CreateWholeVM class. It covers the price-related
// requests: service money, bid money, pre-order distance and the fee lists built from
// the price dialog and bulk price inputs.
// Members used here, declared in other parts:
//   val startAddressLD: MutableLiveData<List<AddressBean>>
//   val endAddressLD: MutableLiveData<List<AddressBean>>
//   val _transportBizTypeLD: MediatorLiveData<Int>
//   val orderCanal: MutableLiveData<Int>
//   fun filterSelectLength(separator: String): String
//   companion object { val ORDER_ZP: Int }
internal class CreateWholeVM : JBaseViewModel() {


    val mServiceMoneyLD = MutableLiveData<RemoteData<ServiceMoneyBean>>()

    fun checkServiceMoney( total : Double) {
        // Clears the previous check result first, so a zero or negative total leaves no stale
        // outcome behind for observers.
        mCheckServiceMoneyLD.value = null

        if(total > 0){
            fullRemoteByScope(
                scope = viewModelScope,
                output = mCheckServiceMoneyLD,
            ) {
                // Thrown inside the remote block, so the message reaches observers through
                // mCheckServiceMoneyLD instead of crashing the caller.
                if (_transportBizTypeLD.value == null) {
                    throw java.lang.Exception("请补全地址信息")
                }
                // The start and end address lists are dereferenced with !!; an empty or unset
                // list, or a null city, throws here and is reported as a failure of this request.
                // The dashes are stripped from the city before the street address is appended.
                val paramMap = mapOf(
                    "baseOffer" to total, //运费
                    "transportBizType" to _transportBizTypeLD.value!!,
                    "cargoSourceType" to if (orderCanal.value == ORDER_ZP) 30 else 20,
                    "startAddress" to "${startAddressLD.value!![0].city!!.replace("-","")}${startAddressLD.value!![0].address}", // 起始地址
                    "endAddress" to "${endAddressLD.value!![endAddressLD.value!!.size - 1].city!!.replace("-","")}${endAddressLD.value!![endAddressLD.value!!.size - 1].address}", // 结束地址
                    "vehicleLength" to filterSelectLength(","),// 用车要求id
                )

                mCreateWholeRepository.checkServiceMoney(paramMap)
            }
        }
    }

    fun getServiceMoney(qd: Boolean = false) {
        // Without a chosen payment type and filled-in price info no request is made and
        // mServiceMoneyLD keeps its last value.
        val payTypeBean = payType.value ?: return
        val priceInfo = mPriceBeanLD.value ?: return
        fullRemoteByScope(
            scope = viewModelScope,
            output = mServiceMoneyLD,
        ) {
            val list = createAmount(priceInfo)
            // No fee was entered, so the block returns null without calling the service.
            if (list.isEmpty()) {
                return@fullRemoteByScope null
            }
            val paramMap = mapOf(
                "paymentMethod" to when (payTypeBean.type) {
                    1 -> 20 //预付款
                    2 -> 10 //回单付
                    else -> 30 //都有
                },
                "qd" to qd,
                "offerDetailList" to list,
                "isExtraFreight" to if( priceInfo.isExtraFreight && payTypeBean.type == 1) 1 else 0
            )
            mCreateWholeRepository.getServiceMoney(paramMap)
        }
    }


    /**
     * 抢单提示费用
     */
    val mBidMoney = MutableLiveData<RemoteData<BidMoney>>()
    fun getBidMoney(isExtraFreight: Int, price: String, cargoSourceNumber: String) {
        fullRemoteByScope(
            scope = viewModelScope,
            output = mBidMoney,
        ) {
            mCreateWholeRepository.getBidMoney(isExtraFreight, price, cargoSourceNumber)
        }
    }
    /**
     * 可编辑预览费用实体组装
     */
    private fun createAmount(priceInfo: PriceDialog.PriceBean): List<FfferDetail> {
        val list = mutableListOf<FfferDetail>()
        priceInfo.yufu?.let {
            list.add(
                FfferDetail(
                    2,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    null, null, null
                )
            )
        }
        priceInfo.youka?.let {
            list.add(
                FfferDetail(
                    5,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    null, null, null
                )
            )
        }
        priceInfo.daofu?.let {
            list.add(
                FfferDetail(
                    3,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    null, null, null
                )
            )
        }
        priceInfo.huidanfu?.let {
            list.add(
                FfferDetail(
                    4,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    null, null, null
                )
            )
        }
        priceInfo.flexibleAgentFee?.let {
            list.add(
                FfferDetail(
                    62,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    null, null, null
                )
            )
        }
        // The chargeback entry also carries the reason, the selected mode as a 1-based number, and
        // the value for that mode: the money itself at position 0, otherwise the proportion.
        priceInfo.chargebacksMoney?.let {
            list.add(
                FfferDetail(
                    61,
                    BigDecimal(it.toString()).toPlainString(), null, null, null,
                    priceInfo.chargebacksReason,
                    priceInfo.chargeBacksSelectPosition + 1,
                    if (priceInfo.chargeBacksSelectPosition == 0) priceInfo.chargebacksMoney else priceInfo.chargebacksProportion
                )
            )
        }
        return list
    }

    /**
     * 可编辑预览费用实体组装
     */
    private fun createAmountBulk(priceInfo: BulkPrice): List<FfferDetail> {
        val list = mutableListOf<FfferDetail>()
        priceInfo.prepaidPrice?.let {
            if (it.isNotEmpty()) {
                list.add(
                    FfferDetail(
                        2,
                        BigDecimal(it).toPlainString(), null, null, null,
                        null, null, null
                    )
                )
            }
        }
        priceInfo.oilPrice?.let {
            if (it.isNotEmpty()) {
                list.add(
                    FfferDetail(
                        5,
                        BigDecimal(it).toPlainString(), null, null, null,
                        null, null, null
                    )
                )
            }
        }
        priceInfo.receiptPrice?.let {
            if (it.isNotEmpty()) {
                list.add(
                    FfferDetail(
                        4,
                        BigDecimal(it).toPlainString(), null, null, null,
                        null, null, null
                    )
                )
            }
        }
        priceInfo.chargebacksMoney?.let {
            if (it.isNotEmpty()) {
                list.add(
                    FfferDetail(
                        61,
                        BigDecimal(it).toPlainString(), null, null, null,
                        priceInfo.chargebacksReason, 1,
                        BigDecimal(it).toDouble()
                    )
                )
            }
        }
        return list
    }

    /**
     * 预览
     */
    val mPreDistanceBeanLD = MutableLiveData<RemoteData<PreDistanceBean>>()
    fun preOrder() {
        // The route runs from the first start address to the last end address.
        val start = startAddressLD.value?.firstOrNull()
        // City is stored as "province-city-..."; use the second segment, else the whole value
        var startCity = ""
        if (!start?.city.isNullOrEmpty()) {
            val parts = start?.city?.split("-")
            if (!parts.isNullOrEmpty() && parts.size >= 2) {
                startCity = parts[1]
            }
        }
        // No dash-separated second segment was found, so the whole city value is used; when start
        // or its city is null this yields the text "null", but the request is skipped below in
        // that case.
        if (startCity.isEmpty()) {
            startCity = start?.city.toString()
        }

        val end = endAddressLD.value?.lastOrNull()
        var endCity = ""
        if (!end?.city.isNullOrEmpty()) {
            val parts = end?.city?.split("-")
            if (!parts.isNullOrEmpty() && parts.size >= 2) {
                endCity = parts[1]
            }
        }
        if (endCity.isEmpty()) {
            endCity = end?.city.toString()
        }

        if(start == null || end== null )return
        // Both ends need a city, because the address texts sent for the distance lookup begin with
        // it.
        if(start.city.isNullOrEmpty().or(end.city.isNullOrEmpty())) return
        val startAddressText =
            StringBuilder().append(start.city ?: "").append(start.address ?: "").toString()
        val endAddressText =
            StringBuilder().append(end.city ?: "").append(end.address ?: "").toString()

        // Resets the preview to an empty success before the request, so observers drop the
        // previous route's distance while the new one loads.
        mPreDistanceBeanLD.value = obtainSccessData(null)
        fullRemoteByScope(
            scope = viewModelScope,
            output = mPreDistanceBeanLD,
        ) {
            mCreateWholeRepository.preOrder(
               startAddressText,endAddressText,
                startCity ,
                endCity
            )
        }
    }

    val  mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()
    var payType = MutableLiveData<PayType>()
    internal val mCreateWholeRepository = CreateWholeRepository()
    private val mCheckServiceMoneyLD = MutableLiveData<RemoteData<Any>>()

}
