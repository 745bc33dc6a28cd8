package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.LossAndUpRule
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.page.order.create.BulkLimitRules
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.utils.DateTimeUtil
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateWholeVM : JBaseViewModel() {

    private var pckPrice = MutableLiveData<Pair<Double, CalculateBean>>()
    // 卸货
    private val xiehuoTime = MediatorLiveData<Date?>()
    private val startTimeLD = MutableLiveData<Date>()
    val cargoSourceRemark = MutableLiveData<String?>()


    private var selectCarLengthList = MutableLiveData<List<MultipleAndMore>>()
    private var selectCarTypeList = listOf<MultipleAndMore>()
    private var payType = MutableLiveData<PayType>()
    private val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()
    // 调度员
    val mItemDispatcherBeanLD = MutableLiveData<ItemDispatcherBean>()
    //货物信息
    private var saveGoodsInfo = MutableLiveData<SaveGoodsInfo>()

    private val bulkType = MutableLiveData<BulkType>()
    private val billingRules = MutableLiveData<BulkRule>()
    private val roundingRules = MutableLiveData<BulkRule>()
    private val lossAndUpRule = MutableLiveData<LossAndUpRule>()
    private val pointInfo = MutableLiveData<PointInfo>()
    val needReceipt = MutableLiveData<Int>()
    val onlyFamiliarCar = MutableLiveData<Int>()
    private val needLoadPic = MutableLiveData<Int>()
    private val needUnloadPic = MutableLiveData<Int>()

    fun orderAgain(bean: CargoSourceAgainBean, isPublish: Boolean) {
        val pair = addressBeanListAdapter(bean.addressList)
        // Both addresses are set before preOrder runs, so that call reads the new route.
        startAddressLD.value = pair.first
        endAddressLD.value = pair.second
        preOrder()
        saveGoodsInfo.value = cargoInfoByBean(bean)
        val carInfo = carInfoByBean(bean.vehicleLength, bean.vehicleType)
        // The car type list is a plain field, not LiveData, so it must be set before the length
        // list is posted. Observers of the length list then see matching types.
        selectCarTypeList = carInfo.second.toMutableList()
        selectCarLengthList.value = carInfo.first.toMutableList()
        // The server codes are mapped to local ones: 10 becomes 2, 20 becomes 1, and any other
        // value, including null, becomes 3.
        payType.value = PayType.createPayType(
            when (bean.paymentMethod) {
                10 -> 2
                20 -> 1
                else -> 3
            }
        )
        zpPayTime.value = bean.paymentPromiseDays
        mItemDispatcherBeanLD.value = ItemDispatcherBean(bean.dispatcherName, bean.dispatcherPhone, bean.dispatcherCode)
        cargoSourceRemark.value = bean.cargoSourceRemark
        // Arrival and departure times are restored only when publishing. Otherwise they are
        // cleared so that the user picks new ones.
        if (isPublish) {
            xiehuoTime.value = if (bean.arrivalTime.isNullOrEmpty()) null
            else DateTimeUtil.getData(bean.arrivalTime, "yyyy-MM-dd HH:mm:ss")
            startTimeLD.value = if (bean.departureTime.isNullOrEmpty()) null
            else DateTimeUtil.getData(bean.departureTime, "yyyy-MM-dd HH:mm:ss")
            // A missing, non-numeric or zero claim worth leaves pckPrice untouched, so an earlier
            // insurance value stays in place.
            if ((bean.claimWorth.toDoubleOrNull() ?: 0.0) > 0.0) {
                pckPrice.value = Pair(
                    bean.claimWorth.toDoubleOrNull() ?: 0.0,
                    CalculateBean(
                        bean.premiumServiceAmount ?: 0.0,
                        bean.premiumAmount ?: 0.0,
                        bean.premiumAmountTotal ?: 0.0,
                        0.0
                    )
                )
            }
        } else {
            xiehuoTime.value = null
            startTimeLD.value = null
        }
        // Fields start at 0.0, so a freight type that is missing from the list stays 0.0. Unknown
        // types are ignored, and if a type repeats, the last entry wins.
        if (!bean.offerDetailList.isNullOrEmpty()) {
            val priceBean = PriceDialog.PriceBean(0.0, 0.0, 0.0, 0.0, false, 0.0, 0.0)
            for (data in bean.offerDetailList) {
                // 按运费类型回填各项费用
                when (data.freightType) {
                    2 -> priceBean.yufu = data.freightMoney
                    3 -> priceBean.daofu = data.freightMoney
                    4 -> priceBean.huidanfu = data.freightMoney
                    5 -> priceBean.youka = data.freightMoney
                    62 -> priceBean.flexibleAgentFee = data.freightMoney
                }
            }
            // Only the exact string "1" turns on extra freight. A null value or any other value
            // turns it off.
            priceBean.isExtraFreight = bean.isExtraFreight == "1"
            mPriceBeanLD.value = priceBean
        }
    }

    fun bulkSourceAgain(bean: BulkSourceAgainBean) {
        // A price unit that is not in unitRules falls back to type 3.
        bulkType.value = BulkType.createPayType(
            BulkLimitRules.unitRules().find { it.type == bean.priceUnit }?.type ?: 3
        )
        val pair = addressBeanListAdapter(bean.addressList)
        startAddressLD.value = pair.first
        endAddressLD.value = pair.second
        preOrder()
        startTimeLD.value = null
        // When the price unit is 3, maximumTimes is written into weight and estimateWeight into
        // volume. Other units take weight and volume from cargoInfo, and null values become empty
        // strings.
        saveGoodsInfo.value = if (bean.priceUnit == 3) {
            SaveGoodsInfo().apply {
                name = bean.cargoInfo.cargoName ?: ""
                weight = bean.maximumTimes.toString()
                volume = bean.estimateWeight.toString()
                customerInfo = bean.customerName ?: ""
                orderNumber = bean.sourceId ?: ""
            }
        } else {
            SaveGoodsInfo().apply {
                name = bean.cargoInfo.cargoType ?: ""
                weight = bean.cargoInfo.weight ?: ""
                volume = bean.cargoInfo.volume ?: ""
                customerInfo = bean.customerName ?: ""
                orderNumber = bean.sourceId ?: ""
            }
        }
        val carInfo = carInfoByBean(bean.vehicleLength, bean.vehicleType)
        selectCarTypeList = carInfo.second.toMutableList()
        selectCarLengthList.value = carInfo.first.toMutableList()
        // A rule is published when either list has entries. If neither list has any, lossAndUpRule
        // keeps its earlier value.
        if (!bean.tonLossRuleList.isNullOrEmpty() || !bean.tonRiseRuleList.isNullOrEmpty()) {
            val rule = LossAndUpRule()
            bean.tonLossRuleList?.getOrNull(0)?.let {
                rule.name = it.cargoName ?: ""
                rule.lossAllowWeight = it.allowShortfall ?: ""
                rule.lossPrice = it.pricePerTon ?: ""
                rule.lossPriceUnit = it.allowShortfallUnit
            }
            // 没有亏吨规则时取第一条涨吨规则，否则取同名货物的涨吨规则
            val upRule = if (rule.name.isEmpty()) {
                bean.tonRiseRuleList?.getOrNull(0)
            } else {
                bean.tonRiseRuleList?.find { it.cargoName == rule.name }
            }
            upRule?.let {
                rule.name = it.cargoName ?: ""
                rule.upAllowWeight = it.allowShortfall ?: ""
                rule.upPrice = it.pricePerTon ?: ""
                rule.upPriceUnit = it.allowShortfallUnit
            }
            lossAndUpRule.value = rule
        }
        zpPayTime.value = bean.paymentPromiseDays
        // A null mode, or one with no matching rule, sets billingRules to null.
        billingRules.value = bean.settleMode?.let { mode ->
            BulkLimitRules.billingBasisRules().find { it.type == mode }
        }
        // A null round value, or one with no matching rule, sets roundingRules to null.
        roundingRules.value = bean.freightRound?.let { round ->
            BulkLimitRules.roundingBasisRules().find { it.type == round }
        }
        needReceipt.value = bean.needReceipt
        onlyFamiliarCar.value = bean.onlyFamiliarCar
        pointInfo.value = PointInfo(bean.fixedPoint, bean.fixedPointDistance?.toString())
        // Load and unload photos are always marked as required here, whatever the source bean
        // says.
        needLoadPic.value = 1
        needUnloadPic.value = 1
        cargoSourceRemark.value = bean.cargoSourceRemark
        // The dispatcher is looked up off the main thread and set back on the main scope. If the
        // query fails, the earlier dispatcher stays. If no user code matches, the value becomes
        // null.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { queryDispatcherList() }
            }
            result.onSuccess { list ->
                mItemDispatcherBeanLD.value = list.find { it.userCode == bean.dispatcherCode }
            }
        }
    }
}
