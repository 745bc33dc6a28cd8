package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AgentInfo
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CargoSourceReleaseRequest
import com.lanvozo.shipper.bean.CouponDetail
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.page.order.create.InsuranceResult
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.utils.DateTimeUtil
import java.math.BigDecimal
import java.util.Date

class CreateWholeVM : JBaseViewModel() {
    companion object {
        val ORDER_ZP = 1
        val ORDER_QTYPE = 2
    }

    private var isAgentSource: Boolean = false
    private var isBrokerShunting:Boolean? = null
    /**
     * 是否显示回单
     */
    private var isHuidan: Boolean = false

    /**
     * 保证金选择金额
     */
    private val selectDepositMoney: MutableLiveData<BigDecimal> = MutableLiveData()

    /**
     * 是否需要保证金
     */
    private var isNeedDeposit: Boolean = false

    var payType: MutableLiveData<PayType> = MutableLiveData()

    /**
     * 配送要求
     */
    internal val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()

    /**
     * 期望送货时间
     */
    private val xiehuoTime = MediatorLiveData<Date?>()

    /**
     * 期望发货时间
     */
    private val startTimeLD = MutableLiveData<Date?>()

    /**
     * 基础信息
     */
    var saveGoodsInfo : MutableLiveData<SaveGoodsInfo> = MutableLiveData()

    /**
     * 请求的价格
     */
    var pckPrice: MutableLiveData<Pair<Double, CalculateBean?>> = MutableLiveData()

    /**
     * 保险信息
     */
    private  var insuranceResult: MutableLiveData<InsuranceResult>?=null

    /**
     * 运输方式
     */
     val _transportBizTypeLD = MediatorLiveData<Int>()
    /**
     * 保证金金额
     */
    private val depositAmountLD = MutableLiveData<RemoteData<String>>()
    /**
     * 指派调度员JOBID
     */
    private val mItemDispatcherBeanLD = MutableLiveData<ItemDispatcherBean>()
    /**
     * 灵活调度员
     */
    private val flexibleAgentBean = MutableLiveData<DriverBean>()
    /**
     * 车辆
     */
    private val mDriverBean = MutableLiveData<DriverBean>()
    /**
     * 提车人员
     */
    private val mOtherDriverBean = MutableLiveData<DriverBean?>()

    /**
     * 选择的经纪人信息
     */
    private val quickAgentInfo = MutableLiveData<QuickAgentInfo>()
    private  val agentQiangType = MutableLiveData<Int>()
    /**
     * 优惠券
     */
    private val chooseCouponList = MutableLiveData<List<CouponDetail>>()
    /**
     * 查询此车或同公司名下车辆在途的接口
     */
    private val specialCarInfo = MutableLiveData<RemoteData<SpecialCarInfo>>()
    /**
     * 查询获取专属报价信息接口
     */
    private val specialPriceInfo = MutableLiveData<RemoteData<SpecialPriceInfo>>()



    /**
     * 是否免押
     */
    val mCheckServiceMoneyLD = MutableLiveData<RemoteData<Any>>()
    private val mServiceMoneyLD = MutableLiveData<RemoteData<ServiceMoneyBean>>()

    /**
     * Builds the release request from the current LiveData values. It throws NullPointerException
     * if saveGoodsInfo, startTimeLD or payType has no value, and createAddress throws when a
     * same-city order lacks a detailed address, so callers must catch failures before submitting.
     */
    private fun createRequest(): CargoSourceReleaseRequest {
        val request = CargoSourceReleaseRequest()
        saveGoodsInfo.value!!.run {
            request.weight = if (weight.isNotEmpty()) weight else null
            request.volume = if (volume.isNotEmpty()) volume else null
            request.cargoName = name
            // Declared worth defaults to the calculated price. Selected insurance then overrides
            // it, possibly with null if no insurance model is checked.
            request.claimWorth = pckPrice.value?.first?.toString()
            insuranceResult?.value?.let {insurance ->  
                request.claimWorth = insurance.checkedInsuranceModel?.defaultMoney
                request.policyType = insurance.policyType
                request.payerType = insurance.payerType
                request.buyXehs = insurance.isBuyXehs
            }

            request.sourceId = if (orderNumber.isNotEmpty()) orderNumber else null
            request.customerName = if (customerInfo.isNotEmpty()) customerInfo else null
            request.saveTemplate = if (isSaveTemplate) 1 else 2
            //地址
            request.addressList = createAddress()

            request.departureTime =
                DateTimeUtil.getTime(date = startTimeLD.value!!, pattern = "yyyy-MM-dd HH:mm")
            // Arrival time is optional; departure time is required and dereferenced with !!.
            if (xiehuoTime.value != null)
                request.arrivalTime =
                    DateTimeUtil.getTime(date = xiehuoTime.value, pattern = "yyyy-MM-dd HH:mm")
            var priceInfo = mPriceBeanLD.value
            //显示回单
            request.needReceipt = if (isHuidan) 1 else 2
            if (priceInfo != null) {
                // The offer amount comes from the service-money result, not from the price dialog
                // itself. The dialog only gates it and supplies the fee details.
                request.offerAmount =
                    mServiceMoneyLD.value?.data?.baseOfferAmount?.run { this.toPlainString() }
                request.offerDetailList = createAmount(priceInfo)
                //区分 额外费用由发货人承担
                request.extraFreight = if (priceInfo.isExtraFreight) {
                    // Extra freight is charged to the shipper only when the pay type is 1 and the
                    // dialog marks it as extra freight.
                    if (payType.value?.type == 1) 1 else 0
                } else 0
            }
            // Defaults to 10 (cross-city) when no transport type was chosen.
            request.transportBizType = _transportBizTypeLD.value?:10//默认跨城

            request.paymentPromiseDays = if (orderCanal.value == ORDER_ZP) zpPayTime.value
            else qdPayTime.value

            // Maps UI pay type 1 to request code 20, 2 to 10, and any other value to 30.
            request.paymentMethod = when (payType.value!!.type) {
                1 -> 20
                2 -> 10
                else -> 30
            }
            //专属报价的接口
            request.cargoSourceType = if (specialCarInfo.value?.data != null) 10 else if (
                (orderCanal.value != ORDER_QTYPE && !isAgentSource)
            ) 30//自用服务费
            else 20//平台服务费
            // Only type 20 sets pageSource to 30 and the deposit. The agent branch below may
            // overwrite pageSource, so keep this block before it.
            if(request.cargoSourceType == 20) {
                request.pageSource = 30
                depositAmountLD.value?.data?.let {
                    request.depositAmount = it.toDoubleOrNull()
                }
            }
            // Runs after the price-dialog block on purpose. A special price replaces offerAmount,
            // offerDetailList and extraFreight set there, so moving it earlier would let the
            // dialog values win.
            if(specialPriceInfo.value?.data != null){
                request.offerAmount = specialPriceInfo.value?.data?.run { this.freight.toString() }
                request.offerDetailList = specialPriceInfo.value?.data?.run { this.feeDetailList }
                request.salesLineId = specialPriceInfo.value?.data?.run { this.saleLineNo }
                // A coupon list the user picked, even an empty one, takes precedence. The special
                // price defaults are used only when no list was ever chosen.
                request.couponCodeList = chooseCouponList.value?.map { it.couponCode } ?: specialPriceInfo.value?.data?.defaultCouponCodeList
                request.extraFreight = specialPriceInfo.value?.data?.run {
                    this.serviceMoneyState
                }
            }
            request.vehicleType = filterSelectCarType(",")
            request.vehicleLength = filterSelectLength(",")
            request.driverCode = mDriverBean.value?.driverCode
            request.carNumber = mDriverBean.value?.carNumber
            request.carCode = mDriverBean.value?.carCode
            request.driverPhone = mDriverBean.value?.phone//车辆电话
            request.flexibleAgentCode = flexibleAgentBean.value?.driverCode
            request.takeDriverCode = mOtherDriverBean.value?.driverCode
            request.dispatcherCode = mItemDispatcherBeanLD.value?.userCode
            // With no quick agent chosen, grab types 40 and 30 both map to pageSource 30 and other
            // types pass through unchanged. A chosen agent always gives 10.
            if(isAgentSource){
                request.pageSource = if(quickAgentInfo.value == null) {
                    if(agentQiangType.value == 40 || agentQiangType.value == 30) 30
                    else agentQiangType.value
                } else 10
                // Type 40 means both capability sources. Any other type maps to its value minus
                // 10, for example 30 gives 20. This throws if agentQiangType is null.
                request.transportCapabilitySourceList =
                    if (agentQiangType.value == 40) listOf(10, 20)
                    else listOf(agentQiangType.value!! - 10)
                request.agentInfo =
                    if(quickAgentInfo.value != null)AgentInfo(quickAgentInfo.value!!.userId?:"")
                    else null
            }
            // 发布来源，agentQiangType 为 40 时不设置
            if(mDriverBean.value != null) request.publishFrom = 5
            else {
                when {
                    specialCarInfo.value?.data != null -> request.publishFrom = 4
                    quickAgentInfo.value != null -> request.publishFrom = 3
                    agentQiangType.value != 40 ->
                        request.publishFrom = if (agentQiangType.value == 30) 1 else 2
                }
            }
            //保证金
            request.needPerformanceBond = if(isNeedDeposit) 1 else 0
            if(isNeedDeposit) request.performanceBondAmount =
                selectDepositMoney.value?.toString()
            // brokerShunting stays unset while the flag has never been decided, rather than
            // defaulting to 0.
            isBrokerShunting?.let {
                request.brokerShunting = if(it) 1 else 0
            }
        }

        return request
    }



    /**
     * 创建装卸货地址
     */
    private fun createAddress(): List<Map<String, Any?>> {
        val list = ArrayList<Map<String, Any?>>()
        var index=0
        startAddressLD.value!!.forEach {
            val map = mutableMapOf<String, Any?>()
            //装货地址 1 开始地 2 目的地
            map["addressType"] = 1
            val address = if(it.address.isNullOrEmpty()) null else it.address
            val name = if(it.contact.isNullOrEmpty()) null else it.contact
            val phone = if(it.phone.isNullOrEmpty()) null else it.phone
            // Same-city orders (type 20) need a detailed address for every stop. Blank strings
            // count as missing.
            if(address == null && _transportBizTypeLD.value == 20) throw Exception("同城请填写详细地址")
            map["address"] = address
            // The first loading stop is marked 1 and every later one is marked 2.
            map["addressAttribute"] = if(index>0) 2 else 1
            map["areaCode"] = it.adCode
            map["districtCode"] = it.adCode
            map["areaName"] = it.city
            map["district"] = it.city
            map["concatName"] = name
            map["concatPhone"] = phone
            list.add(map)
            index++
        }
        // The counter is reset so attributes are computed per list.
        index=0
        endAddressLD.value!!.forEach {
            val map = mutableMapOf<String, Any?>()
            val address = if(it.address.isNullOrEmpty()) null else it.address
            val name = if(it.contact.isNullOrEmpty()) null else it.contact
            val phone = if(it.phone.isNullOrEmpty()) null else it.phone
            if(address == null && _transportBizTypeLD.value == 20) throw Exception("同城请填写详细地址")
            //装货地址 1 开始地 2 目的地
            map["addressType"] = 2
            map["address"] = address
            // Unlike loading, the last unloading stop is the one marked 1. A single unloading stop
            // gets 1.
            map["addressAttribute"] = if(index == endAddressLD.value!!.size - 1)  1 else 2
            map["areaCode"] = it.adCode
            map["districtCode"] = it.adCode
            map["areaName"] = it.city
            map["district"] = it.city
            map["concatName"] = name
            map["concatPhone"] = phone
            list.add(map)
            index++

        }

        return list
    }
}
