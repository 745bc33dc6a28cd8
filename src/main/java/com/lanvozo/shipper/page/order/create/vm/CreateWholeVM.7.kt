package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkSourceRequest
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CargoInfo
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.LossAndUpRule
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.TonRule
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.page.order.create.InsuranceResult
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.utils.DateTimeUtil
import java.util.Date

class CreateWholeVM : JBaseViewModel() {

    /**
     * 点对点相关
     */
    val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()
    //TODO 公共字段-------------------------START---------------------

    /**
     * 按量计费 公布单 询价单都有
     */
    val bulkType = MutableLiveData<BulkType>()
    val billingRules = MutableLiveData<BulkRule>()
    val roundingRules = MutableLiveData<BulkRule>()

    /**
     * 按吨计费相关
     */

    val lossAndUpRule = MutableLiveData<LossAndUpRule>()
    val bulkPrice = MutableLiveData<BulkPrice>()


    val pointInfo = MutableLiveData<PointInfo>()

    val needReceipt = MutableLiveData<Int>()

    val onlyFamiliarCar = MutableLiveData<Int>()

    val needLoadPic = MutableLiveData<Int>()

    val needUnloadPic = MutableLiveData<Int>()



    /**
     * 发布时间
     */
    val startTimeLD = MutableLiveData<Date>()


    //TODO 公共字段-------------------------END---------------------

    var saveGoodsInfo = MutableLiveData<SaveGoodsInfo>()

    var pckPrice: MutableLiveData<Pair<Double, CalculateBean>>? = MutableLiveData()

    var insuranceResult: MutableLiveData<InsuranceResult>? = MutableLiveData()

    val customizeFields = MutableLiveData<RemoteData<List<CustomizeField>>>()

    val cargoSourceRemark = MutableLiveData<String>()

    val mItemDispatcherBeanLD = MutableLiveData<ItemDispatcherBean>()

    val mDriverBean = MutableLiveData<DriverBean>()



    // 获取所有字段

    private fun createBulkSourceRequest(): BulkSourceRequest {
        // Builds the publish request from the current LiveData values; it reads the values once
        // and does not observe them, so later changes are not reflected.
        return BulkSourceRequest().apply {
            // 地址
            addressList = createAddress()
            // 发布时间
            expireTime = DateTimeUtil.getTime(startTimeLD.value!!, "yyyy-MM-dd HH:mm:ss")
            // Throws if saveGoodsInfo is unset; the goods form must be saved before the request is
            // built, and startTimeLD likewise must hold a date.
            val info = saveGoodsInfo.value!!
            // 客户信息
            customerName = info.customerInfo.takeUnless { it.isEmpty() }
            // 车型车长 车系
            vehicleType = filterSelectCarType(",")
            vehicleLength = filterSelectLength(",")
            // 调度员
            dispatcherCode = mItemDispatcherBeanLD.value?.userCode
            // 账期
            paymentPromiseDays = zpPayTime.value
            // 备注
            cargoSourceRemark = this@CreateWholeVM.cargoSourceRemark.value
            // 按量字段 不同类型差异
            //计费规则
            settleMode = billingRules.value?.type
            // 取整规则
            freightRound = roundingRules.value?.type
            // 是否需要回单
            needReceipt = this@CreateWholeVM.needReceipt.value
            // 仅熟调车限制
            onlyFamiliarCar = this@CreateWholeVM.onlyFamiliarCar.value
            // 点位信息
            fixedPoint = pointInfo.value?.fixedPoint ?: 2
            // fixedPointDistance is sent only when fixedPoint is 1; for any other value, or no
            // point info, it stays null even if a distance was entered.
            fixedPointDistance = pointInfo.value?.takeIf { it.fixedPoint == 1 }?.fixedPointDistance
            // 上下要求
            needLoadPic = this@CreateWholeVM.needLoadPic.value ?: 1
            needUnloadPic = this@CreateWholeVM.needUnloadPic.value ?: 1
            priceUnit = bulkType.value?.type
            // 是否指派车辆
            takeDriverCode = mDriverBean.value?.driverCode
            // 报价
            pckPrice?.takeIf { it.value != null }?.let {
                // claimWorth here is the quoted amount as text, e.g. 1200.0 gives "1200.0", with
                // the unit taken from the matching CalculateBean.
                claimWorth = it.value?.first?.toString()
                claimWorthUnit = it.value?.second?.unit
            }
            // 保险
            insuranceResult?.takeIf { it.value != null }?.let {
                // When both a quote and an insurance result are set, the insurance default amount
                // overwrites the claimWorth set from the quote just above, so this block must stay
                // after it.
                claimWorth = it.value?.checkedInsuranceModel?.defaultMoney
                policyType = it.value?.policyType
                payerType = it.value?.payerType
                buyXehs = it.value?.isBuyXehs
            }
            //选择按量计费类型
            when (bulkType.value?.type) {
                // Type 3 has no cargo info of its own, so the weight and volume inputs are reused:
                // weight is read as maximumTimes and volume as estimateWeight; text that does not
                // parse gives null.
                3 -> {
                    // 按时用车货物信息为null,单独取数据
                    cargoInfo = CargoInfo(null, null, null, info.name)
                    maximumTimes = info.weight.toIntOrNull()
                    estimateWeight = info.volume.toDoubleOrNull()
                    mPriceBeanLD.value?.let { priceInfo ->
                        expenseDetailList = createAmount(priceInfo).filter {
                            // 移除承运费用
                            it.freightType != 62
                        }.toMutableList()
                        // Type 3 sends extraFreight as 1 or 0, while the other types pass the
                        // Boolean value from bulkPrice through unchanged, which may be null.
                        extraFreight = (if (priceInfo.isExtraFreight) 1 else 0)
                    }
                }
                else -> {
                    // 其他选项都需要货物信息
                    cargoInfo = CargoInfo(
                            name = info.name,
                            weight = info.weight,
                            volume = info.volume
                    )
                    // 亏吨亏方信息
                    lossAndUpRule.takeIf { it.value != null }?.apply {
                        // Loss and rise rules need a name. Each list is filled only when both its
                        // allowance and its price are non-empty, so either list can be left unset
                        // while the other is sent.
                        if (value!!.name.isNotEmpty()) {
                            if (value!!.lossAllowWeight.isNotEmpty() &&
                                    value!!.lossPrice.isNotEmpty()) {
                                tonLossRuleList = value?.let {
                                    listOf(TonRule(it.name,
                                            it.lossAllowWeight,
                                            it.lossPrice,
                                            it.lossPriceUnit))
                                }
                            }
                            if (value!!.upAllowWeight.isNotEmpty() &&
                                    value!!.upPrice.isNotEmpty()) {
                                tonRiseRuleList = value?.let {
                                    listOf(TonRule(it.name,
                                            it.upAllowWeight,
                                            it.upPrice,
                                            it.upPriceUnit))
                                }
                            }
                        }
                    }
                    // 运费单价
                    price = bulkPrice.value?.unitPrice
                    extraFreight = (bulkPrice.value?.isExtraFreight)
                    // 运费考核和费用信息
                    expenseDetailList = bulkPrice.value?.let { createAmountBulk(it) }
                }
            }
            // 自定义字段
            if (customizeFields.value?.data != null) {
                customField = customizeFields.value?.data
            }
        }
    }





}
