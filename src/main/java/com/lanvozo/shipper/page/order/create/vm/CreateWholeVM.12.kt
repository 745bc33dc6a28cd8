package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.AddressList
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.page.CommonRepository
import com.google.gson.reflect.TypeToken
import com.weldevo.base.utils.DataStoreUtils
import java.util.LinkedList

class CreateWholeVM : JBaseViewModel() {
    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this view
         * model.
         */
        var maxCountUse = MutableLiveData<Int>()

        @JvmStatic
        val ORDER_ZP = 0

        @JvmStatic
        val ORDER_QTYPE = 1
    }

    private var isAgentSource = false//是否是代填模式(一键找车)


    private val billingRules = MutableLiveData<BulkRule>()//计费规则
    private val roundingRules = MutableLiveData<BulkRule>()//进位规则
    private val pointInfo = MutableLiveData<PointInfo>()
    private val needReceipt = MutableLiveData<Int>()//是否须回单
    private val onlyFamiliarCar = MutableLiveData<Int>()//是否只看熟车
    private var payType: MutableLiveData<PayType> = MutableLiveData()
    private var saveGoodsInfo: MutableLiveData<SaveGoodsInfo> = MutableLiveData()
    private var selectCarLengthList = MutableLiveData<List<MultipleAndMore?>>()//车长
    private var selectCarTypeList: List<MultipleAndMore?> = mutableListOf()//车型
    private val cargoSourceRemark: MutableLiveData<String> = MutableLiveData<String>()//备注
    private val quickAgentInfo: MutableLiveData<QuickAgentInfo> = MutableLiveData()// 一键找车信息
    private val homeHint: MutableLiveData<RemoteData<ConfigCodeValue>?> = MutableLiveData()
    private val mCommonRepository = CommonRepository()
    private val specialCarInfo: MutableLiveData<RemoteData<SpecialCarInfo>> = MutableLiveData()

    /**
     * 模板订单使用
     * 加载历史数据TO UI
     */
    fun modelAgain(mTemplateDetailBeanWrap: TemplateDetailBeanWrap) {
        val addressList = mTemplateDetailBeanWrap.addressList
        getStartAddressLD().value = addressByTemplateDetail(addressList, 1).toMutableList()
        getEndAddressLD().value = addressByTemplateDetail(addressList, 2).toMutableList()
        saveGoodsInfo.apply {
            val saveGoodsInfo = SaveGoodsInfo().apply {
                name = mTemplateDetailBeanWrap.mTemplateDetailBean.cargoName
                customerInfo = mTemplateDetailBeanWrap.mTemplateDetailBean.customerName
                volume = mTemplateDetailBeanWrap.mTemplateDetailBean.volume
                weight = mTemplateDetailBeanWrap.mTemplateDetailBean.weight
            }
            value = saveGoodsInfo
        }
        selectCarTypeList =
            mTemplateDetailBeanWrap.mTemplateDetailBean.vehicleType.split(",").map {
                var string = it
                // A blank segment, including the single segment from an empty vehicleType
                // ("".split gives [""]), becomes "不限", which is marked to clear other selections.
                if (it.isNullOrEmpty()) {
                    string = "不限"
                }
                MultipleAndMore().apply {
                    setChecked(true)
                    setShowText(string)
                    setClearOthers(string == "不限")//初始化是否允许包含其他被选中
                }
            }.toMutableList()
        // Unlike car types, blank length segments are kept as is, so an empty vehicleLength yields
        // one checked entry with empty text.
        selectCarLengthList.value =
            mTemplateDetailBeanWrap.mTemplateDetailBean.vehicleLength.split(",")
                .map {
                    MultipleAndMore().apply {
                        setChecked(true)
                        setShowText(it)
                    }
                }.toMutableList()
        // An empty template remark leaves any earlier remark in place instead of clearing it.
        if (mTemplateDetailBeanWrap.mTemplateDetailBean.remark.isNotEmpty()) {
            cargoSourceRemark.value = mTemplateDetailBeanWrap.mTemplateDetailBean.remark
        }
    }

    private fun addressByTemplateDetail(
        addressList: List<AddressItemBean>,
        addressType: Int
    ): List<AddressBean> {
        // Keeps only entries whose addressType matches, in source order; 1 is used for start
        // points and 2 for end points by modelAgain.
        return addressList.filter { it.addressType == addressType }
            .map { bean ->
                AddressBean(
                    bean.areaName,
                    bean.address,
                    bean.concatName,
                    bean.concatPhone,
                    bean.areaCode,
                )
            }
    }

    /**
     * The pair holds lengths first and types second. Only types equal to "不限" clear other
     * selections.
     */
    private fun carInfoByBean(
        vehicleLength: String,
        vehicleType: String
    ): Pair<List<MultipleAndMore>, List<MultipleAndMore>> {
        return Pair(
            vehicleLength.split(",").map {
                MultipleAndMore().apply {
                    setChecked(true)
                    setShowText(it)
                }
            },
            vehicleType.split(",").map {
                MultipleAndMore().apply {
                    setChecked(true)
                    setShowText(it)
                    setClearOthers(it == "不限")
                }
            }
        )
    }

    private fun cargoInfoByBean(bean: CargoSourceAgainBean): SaveGoodsInfo {
        return SaveGoodsInfo().apply {
            weight = bean.weight
            volume = bean.volume
            orderNumber = bean.sourceId
            customerInfo = bean.customerName
            name = bean.cargoName
        }
    }

    fun saveCargoName(clickModel: WholeModelBean) {
        // An existing object is edited in place without reassigning value, so observers are not
        // re-notified. Only when nothing is stored is a new object posted.
        saveGoodsInfo.value?.let {
            saveGoodsInfo.value?.apply {
                // Null fields from the clicked model become empty strings, so a stale value is
                // never kept.
                name = clickModel.cargoName ?: ""
                weight = clickModel.weight ?: ""
                volume = clickModel.volume ?: ""
                customerInfo = clickModel.customerName ?: ""
            }
        } ?: run {
            saveGoodsInfo.value = SaveGoodsInfo().apply {
                name = clickModel.cargoName ?: ""
                weight = clickModel.weight ?: ""
                volume = clickModel.volume ?: ""
                customerInfo = clickModel.customerName ?: ""
            }
        }
    }

    /**
     * Both lists are never null despite the nullable types. Start entries with addressAttribute 1
     * are pushed to the front of the start list, other start entries keep arrival order. Every
     * entry whose addressType is not 1 lands in the end list in arrival order, whatever its
     * attribute.
     */
    private fun addressBeanListAdapter(addressList: List<AddressList>): Pair<LinkedList<AddressBean>?, LinkedList<AddressBean>?> {
        val stAd = LinkedList<AddressBean>()
        val edAd = LinkedList<AddressBean>()
        for (i in 0 until addressList.size) {
            AddressBean().also {
                addressList[i].apply {
                    // Falls back to districtCode and district when the area fields are null or
                    // empty, so one missing field does not blank the address.
                    it.adCode = if (areaCode.isNullOrEmpty()) districtCode else areaCode
                    it.address = address
                    it.city = if (areaName.isNullOrEmpty()) district else areaName
                    it.phone = concatPhone
                    it.contact = concatName
                }
                if (addressList[i].addressType == 1) {
                    if (addressList[i].addressAttribute == 1) {
                        stAd.addFirst(it)
                    } else {
                        stAd.add(it)
                    }
                } else {
                    if (addressList[i].addressAttribute == 1) {
                        edAd.addLast(it)
                    } else {
                        edAd.add(it)
                    }
                }
            }
        }
        return Pair(stAd, edAd)
    }

    /**
     * 默认历史订单
     */
    fun def() {
        val def =
            DataStoreUtils.instance.getDataBlocking("bulk_default", -1)
        // The stored default applies only when no pay type is set yet. Every other case, including
        // an already chosen pay type, resets it to type 1.
        if (def != -1 && payType.value == null) {
            payType.value = PayType.createPayType(def.toInt())
        } else {
            payType.value = PayType.createPayType(1)
        }
        val d = getHistoryData()
        d.apply {
            setHuidan(needReceipt == 1)//需回单
            // A cargoSourceType of 20 selects the ORDER_QTYPE channel and fills its pay-time
            // field. Any other value falls to ORDER_ZP, so paymentPromiseDays goes to exactly one
            // of the two fields.
            if (cargoSourceType == 20) {
                getOrderCanal().value = ORDER_QTYPE
                getQdPayTime().value = paymentPromiseDays
            } else {
                getOrderCanal().value = ORDER_ZP
                getZpPayTime().value = paymentPromiseDays
            }
        }
        val startHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("startAddress", "")
        if (startHistoryAddress.isNotEmpty()) {
            getStartAddressLD().value = GsonUtils.fromJson(
                startHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        val endHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("endAddress", "")
        if (endHistoryAddress.isNotEmpty()) {
            getEndAddressLD().value = GsonUtils.fromJson(
                endHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        // preOrder runs only when both stored start and end lists were found. A single side alone
        // is shown but not pre-ordered.
        if (startHistoryAddress.isNotEmpty() && endHistoryAddress.isNotEmpty()) {
            //存在起始地才请求
            preOrder()
        }
    }

    /**
     * 默认信息
     */
    fun bulkDef() {
        // Bulk mode reads its own address keys, separate from those in def, and always starts with
        // pay type 1.
        payType.value = PayType.createPayType(1)
        val d = getBulkHistoryData()
        billingRules.value = d.billingRules
        roundingRules.value = d.roundingRules
        pointInfo.value = d.pointInfo
        // Falls back to 15 days when history gives no promise period.
        getZpPayTime().value = d.paymentPromiseDays ?: 15
        // Both flags start at 2 here rather than coming from history.
        needReceipt.value = 2
        onlyFamiliarCar.value = 2

        val startHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("bulkStartAddress", "")
        if (startHistoryAddress.isNotEmpty()) {
            getStartAddressLD().value = GsonUtils.fromJson(
                startHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        val endHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("bulkEndAddress", "")
        if (endHistoryAddress.isNotEmpty()) {
            getEndAddressLD().value = GsonUtils.fromJson(
                endHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        requestBulkSourceConfig()
    }

    /**
     * 快速找车(专网找车)默认信息
     *
     * startAddressList:始发地
     * endAddressList:目的地
     * carLengthList:车长
     * carTypeList:车型
     * @param specialCarInfo 专车专用（主要包含结算方式）
     */
    fun quickCarDef(
        startAddressList: List<AddressBean>?,
        endAddressList: List<AddressBean>?,
        carLengthList: String?,
        carTypeList: String?,
        quickAgentInfo: QuickAgentInfo? = null,
        specialCarInfo: SpecialCarInfo? = null,
    ) {
        // Set before anything else and never reset in this class, so later calls see agent-fill
        // mode.
        isAgentSource = true//快速找车代填模式
        // A null list leaves the current addresses untouched rather than clearing them.
        startAddressList?.also {
            getStartAddressLD().value = startAddressList
        }
        endAddressList?.also {
            getEndAddressLD().value = endAddressList
        }

        // When parsing yields null, the previous car type and length selections stay.
        GsonUtils.fromJson<List<MultipleAndMore>>(
            carTypeList,
            object : TypeToken<MutableList<MultipleAndMore>>() {}.type
        )?.also {
            selectCarTypeList = it
        }
        GsonUtils.fromJson<List<MultipleAndMore>>(
            carLengthList,
            object : TypeToken<MutableList<MultipleAndMore>>() {}.type
        )?.also {
            selectCarLengthList.value = it
        }
        this.quickAgentInfo.value = quickAgentInfo
        getOrderCanal().value = ORDER_QTYPE
        //专车专线信息
        specialCarInfo?.also {
            payType.value = PayType.createPayType(1)
            this.specialCarInfo.value = specialCarInfo.obtainSccessData()
            requestQuickSpecialPrice(specialCarInfo.lineCode)
        }
        setTransportBizTypeLD()
        // Runs last, after addresses, car options and channel are set, and regardless of whether
        // addresses were given.
        preOrder()
    }

    /**
     * 根据code查询文案
     */
    fun requestHomeHintValue(code: String = "USER_EDUCATION_INTERVAL_DAY_QUICK_FIND_CAR") {
        fullRemoteByScope(viewModelScope, homeHint, request = {
            mCommonRepository.requestConfigValue(code)
        })
    }
}
