/*
 * Holds the state of the order-creation screen for whole-vehicle and bulk cargo, and turns that
 * state into publish requests. Screen code writes the user's choices into the LiveData fields:
 * addresses, goods, car lengths and types, price breakdown, payment type, agents and dispatcher.
 * The request methods fill result holders through fullRemoteByScope on viewModelScope. submit
 * builds a CargoSourceReleaseRequest with createRequest, and bulkSubmit builds a BulkSourceRequest
 * with createBulkSourceRequest; both share createAddress and the filterSelect helpers. Defaults
 * come from the data store (def, bulkDef) or from a re-publish or template bean (orderAgain,
 * bulkSourceAgain, modelAgain), and they fill the same fields before a submit, which needs
 * startTimeLD and saveGoodsInfo set.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.AddressList
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.AgentInfo
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.BulkNeedSaveData
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.BulkSourceRequest
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CallInfoModel
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.CargoInfo
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.CargoSourceReleaseRequest
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.CouponDetail
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.FfferDetail
import com.lanvozo.shipper.bean.LossAndUpRule
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.NeedSaveData
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.RecommendCarInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.SubmitAddress
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.bean.TonRule
import com.lanvozo.shipper.bean.UseAbleAgents
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.page.order.create.BulkLimitRules
import com.lanvozo.shipper.page.order.create.InsuranceResult
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.utils.DateTimeUtil
import com.weldevo.base.utils.DataStoreUtils
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedList
import kotlin.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateWholeVM : JBaseViewModel() {
    companion object {
        /**
         * Sits in the companion object, so every instance of this view model shares one holder,
         * and it outlives each of them; nothing in this class reads or writes it.
         */
        var maxCountUse = MutableLiveData<Int>()
        /**
         * Both constants are values for orderCanal. ORDER_ZP sends payment days to zpPayTime, and
         * checkServiceMoney then sends cargoSourceType 30. Any other value, null included, takes
         * the ORDER_QTYPE path through qdPayTime.
         */
        @JvmStatic
        val ORDER_QTYPE = 12// 抢单
        @JvmStatic
        val ORDER_ZP = 13// 转配
    }


    //限制只能选5个地址
    private val limitAddressNum = 5

    /**
     * Holds the editable price breakdown. createAmount turns each of its non-null parts into an
     * offer detail, and isHuidan, clearBulkInfo and orderAgain overwrite or reset it.
     */
    val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()//报价dialog

    /**
     * 是否是汇单
     */
    var isHuidan = false
        set(value) {
            // Every assignment, even of the same value, clears huidanfu on the current price bean
            // and posts the bean again so observers redraw; with no bean nothing changes. huidanfu
            // becomes freight type 4 in createAmount, so toggling the receipt flag drops that
            // payment from the breakdown until it is entered again.
            field = value
            mPriceBeanLD.value?.let {
                it.huidanfu = null
                mPriceBeanLD.value = it
            }
        }

    /**
     * 是否托运人经纪人分流
     */
    var isBrokerShunting: Boolean? = null

    /**
     * 是否需要缴纳押金
     */
    var isNeedDeposit = false

    /**
     * Only createRequest reads it, and only when isNeedDeposit is true; it is sent as a string in
     * performanceBondAmount, so a null selection gives a null amount.
     */
    val selectDepositMoney = MutableLiveData<BigDecimal?>()//下单选择押金


    /**
     * 散货使用的所有字段
     */
    val bulkType = MutableLiveData<BulkType>()

    /**
     * Its type is sent as settleMode in the bulk request. bulkSourceAgain restores it by matching
     * the saved mode against BulkLimitRules.billingBasisRules(), which gives null when nothing
     * matches.
     */
    val billingRules = MutableLiveData<BulkRule>()//计费规则

    /**
     * Its type is sent as freightRound. bulkSourceAgain restores it from
     * BulkLimitRules.roundingBasisRules() in the same way, so an unknown saved value gives null.
     */
    val roundingRules = MutableLiveData<BulkRule>()

    /**
     * createBulkSourceRequest reads it only for bulk types other than 3. A loss rule needs the
     * name, loss allowance and loss price all non-empty; a rise rule needs the name and its own
     * pair.
     */
    val lossAndUpRule = MutableLiveData<LossAndUpRule>()

    /**
     * Supplies unitPrice, isExtraFreight and the bulk expense list for bulk types other than 3;
     * clearBulkInfo(1) resets it to null.
     */
    val bulkPrice = MutableLiveData<BulkPrice>()//运费信息

    /**
     * 装卸的地址信息
     */
    val pointInfo = MutableLiveData<PointInfo>()//装卸点信息

    /**
     * 是否需要收货单
     */
    val needReceipt = MutableLiveData<Int>()//是否需要收货单

    /**
     * 是否仅收藏车辆可接
     */
    val onlyFamiliarCar = MutableLiveData<Int>()//仅收藏车辆可接

    /**
     * 需要装货拍照
     */
    val needLoadPic = MutableLiveData<Int>()//需要装货拍照


    /**
     * 需要卸货拍照
     */
    val needUnloadPic = MutableLiveData<Int>()//需要卸货拍照


    /**
     * 货源代录
     */
    var isAgentSource = false // 货源代录

    /**
     * 支付方式
     */
    var payType = MutableLiveData<PayType?>()

    /**
     * 卸货时间
     */
    val xiehuoTime = MediatorLiveData<Date>()

    /**
     * Both builders read this with !!, so a submit before a time is chosen throws inside the
     * request block. The whole-vehicle request formats it to minutes as departureTime and the bulk
     * request to seconds as expireTime. bulkSourceAgain and a non-publish orderAgain clear it, so
     * the user must pick a fresh time.
     */
    val startTimeLD = MutableLiveData<Date?>()

    /**
     * 保存特殊情况下用户选择的货物信息
     */
    var saveGoodsInfo = MutableLiveData<SaveGoodsInfo?>()

    /**
     * 起始地
     */
    val startAddressLD: MutableLiveData<List<AddressBean>> by lazy(StartAddressLiveData)

    /**
     * 目的地
     */
    val endAddressLD: MutableLiveData<List<AddressBean>> by lazy(EndAddressLiveData)

    /**
     * 车辆类型
     */
    var selectCarLengthList = MutableLiveData<List<MultipleAndMore>?>()

    /**
     * 载车方式
     */
    var selectCarTypeList: MutableList<MultipleAndMore> = ArrayList()


    /**
     * 计算的价格
     */
    //pair.first货物里程    pair.second运费总价
    var pckPrice = MutableLiveData<Pair<Double?, CalculateBean?>>()

    /**
     * 保险金额
     */
    var insuranceResult = MutableLiveData<InsuranceResult>()

    /**
     * 货源类型
     */
    val _transportBizTypeLD =
        MediatorLiveData<Int>()

    /**
     * 账期支付期限
     */
    val zpPayTime by lazy { MutableLiveData<Int>() }

    /**
     * 押金信息
     */
    val depositAmountLD = MutableLiveData<RemoteData<String>>()

    /**
     * 转配权限
     */
    val setTakePermission = MutableLiveData<RemoteData<SetTakePermission>>()

    /**
     * 自定义字段
     */
    val customizeFields = MutableLiveData<RemoteData<List<CustomizeField>>>()

    /**
     * submit copies it into the request only when it is non-empty, while the bulk builder copies
     * it as it is.
     */
    val cargoSourceRemark = MutableLiveData<String?>()//货物备注


    /**
     * 调度人员
     */
    val mItemDispatcherBeanLD = MutableLiveData<ItemDispatcherBean?>()

    /**
     * 指定代办
     */
    val flexibleAgentBean = MutableLiveData<DriverBean>()


    /**
     * 选择代办
     */
    val mDriverBean = MutableLiveData<DriverBean>()

    /**
     * 其他代办
     */
    val mOtherDriverBean = MutableLiveData<DriverBean?>()

    /**
     * 快捷代办
     */
    val quickAgentInfo = MutableLiveData<QuickAgentInfo?>()

    /**
     * agentQiangType默认选40 抢单
     */
    val agentQiangType = MutableLiveData<Int?>(40)

    /**
     * 地址是否修改过
     */
    val addressHasChange = MutableLiveData<Boolean?>(false)

    /**
     * 优惠券列表
     */
    val couponList = MutableLiveData<RemoteData<CouponList>>()

    /**
     * 选择使用的优惠券
     */
    val chooseCouponList = MutableLiveData<List<CouponDetail>>()

    /**
     * 首页提示
     */
    val homeHint = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 渠道付化工发布强制预付时间
     */
    val qdPayTime: MutableLiveData<Int> by lazy { MutableLiveData() }


    /**
     * 下单渠道
     */
    val orderCanal: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    /**
     * Each request method uses one of these two repositories. Config values, the insurance type
     * config, waiting deals, system config by name and task completion go through
     * mCommonRepository; everything else goes through mCreateWholeRepository.
     */
    val mCreateWholeRepository = CreateWholeRepository()
    val mCommonRepository = CommonRepository()


    /***********************************************************************/
    /**
     * 车型长度
     */
    val carInfoLD = MutableLiveData<RemoteData<CarTypeBean>>()

    /**
     * 货物名称
     */
    val nameList = MutableLiveData<RemoteData<List<NameInfo>>>()

    /**
     * 散货名称
     */
    val bulkNameMap = mutableMapOf("first" to MutableLiveData<RemoteData<List<String>>>(),
                                   "second" to MutableLiveData<RemoteData<List<String>>>())

    /**
     * 散货最大雇佣天数
     */
    val maxDays = MutableLiveData<RemoteData<SysConfigInfo>>()

    /**
     * 代办信息
     */
    val quickAgentList = MutableLiveData<RemoteData<List<QuickAgentInfo>>>()

    /**
     * appId查询
     */
    val specialCarInfo = MutableLiveData<RemoteData<SpecialCarInfo>>()//用车性质 请求返回对象

    /**
     * 合同名称列表
     */
    val specialCarInfoList = MutableLiveData<RemoteData<List<SpecialCarInfo>>>()

    /**
     * 联系人电话和姓名
     */
    val specialPhoneInfo = MutableLiveData<RemoteData<SpecialPhoneInfo>>()

    /**
     * 价格信息
     */
    val specialPriceInfo = MutableLiveData<RemoteData<SpecialPriceInfo>>()

    /**
     * 散货快捷查询
     */
    val bulkSourceConfig = MutableLiveData<RemoteData<BulkSourceConfig>>()

    /**
     * 车型列表
     */
    var carTypeList: MutableList<MultipleAndMore> = ArrayList()


    /**
     * 获取车长、车型配置
     */
    val configValue = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 货运险
     */
    val configFreightInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()//freightInsurance

    /**
     * 履约保证金开关
     */
    val configDepositInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 履约保证金开关（发布参数）
     */
    val configDepositSwitchInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()//depositSwitch

    /**
     * 是否支持修改装车时间最大期限
     */
    val configMaxDayNotice = MutableLiveData<RemoteData<ConfigCodeValue>>()//maxDayNotice

    /**
     * 功能开关-退单功能
     */
    val configChargeBacksInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()//chargeBacks

    /**
     * 功能开关-是否弹框提示退单原因
     */
    val configChargeBacksReasonsInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()//reasonsForBackingOrders

    /**
     * 待办数量
     */
    val waitingDealValue = MutableLiveData<RemoteData<List<WaitingDeal>>>()

    /**
     * 电子签功能
     */
    val configElectronicSign = MutableLiveData<RemoteData<String>>()// electronicContract

    /**
     * 完结结算
     */
    val completeTaskResult = MutableLiveData<RemoteData<String>>()

    /**
     * 优惠券
     */
    val configDiscount = MutableLiveData<RemoteData<ConfigCodeValue>>()//couponUsageStatus

    /**
     * 保险弹窗跳转类型（true为h5,false）
     */
    val insuranceTypeConfig = MutableLiveData<RemoteData<PolicyTypeConfig>>()

    /**
     * 重要提示说明
     */
    val configRemark = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 货源详情同意迟到
     */
    val configDriverCanBearsPremium = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 注册carTypeList
     */
    val carLengthList by lazy {
        // Created on first access. As a MediatorLiveData it relays carInfoLD only while it has an
        // active observer, and when it becomes active it receives the latest carInfoLD value, so
        // getcarInfo may run before or after the observer attaches.
        MediatorLiveData<MutableList<MultipleAndMore>>().apply {
            addSource(carInfoLD) {
                it.handWithToast { data ->
                    // A null response body leaves the previous list in place.
                    data?.let(CarLengthListCallback(this, this@CreateWholeVM))
                }
            }
        }
    }//获取长度
    val mCheckServiceMoneyLD: MutableLiveData<RemoteData<Any>> = MutableLiveData()//平台抽成校验返回liveData

    /**
     * 平台抽成
     */

    val mServiceMoneyLD = MutableLiveData<RemoteData<ServiceMoneyBean>>()


    val mBidMoney = MutableLiveData<RemoteData<BidMoney>>()


    val mPreDistanceBeanLD = MutableLiveData<RemoteData<PreDistanceBean>>()

    /**
     * 货运重新发布
     */
    val mCargoSourceAgainBean = MutableLiveData<RemoteData<CargoSourceAgainBean>>()


    /**
     * 散货重新发布
     */
    val mBulkSourceAgainBean = MutableLiveData<RemoteData<BulkSourceAgainBean>>()

    /**
     *  发布货运单后返回的信息
     */
    val mPublishSourceBean = MutableLiveData<RemoteData<CargoSourceAgainBean>>()

    /**
     * Returns the holder itself, so a caller can observe the result in the same expression that
     * starts the request.
     */
    fun depositAmount() = depositAmountLD.apply {
        viewModelScope.fullRemoteByScope(this) {
            mCreateWholeRepository.depositAmount()
        }
    }

    fun requestSpecialCouponList(lineCode: String) {
        // The chosen coupons live separately in chooseCouponList, and createRequest uses them in
        // place of a special price's default coupon codes.
        fullRemoteByScope(viewModelScope, couponList) {
            mCreateWholeRepository.requestSpecialCouponList(lineCode)
        }
    }

    fun requestSetTakePermission() {
        viewModelScope.fullRemoteByScope(setTakePermission) {
            mCreateWholeRepository.requestSetTakePermission()
        }
    }

    fun requestCustomField() {
        viewModelScope.fullRemoteByScope(customizeFields) {
            mCreateWholeRepository.requestCustomField()
        }
    }

    fun requestConfigValue(code: String = "APP_SHOW_ORDER_GRAP_BUTTON") {
        // Calls requestConfigValue without a scope argument, unlike the config requests further
        // down, which pass SHIPPER or BUSINESSCOMPANY.
        viewModelScope.fullRemoteByScope(configValue) {
            mCommonRepository.requestConfigValue(code)
        }
    }

    fun setOrAddStartAddress(addressBean: AddressBean, pos: Int = -1) {
        // Reads the current list with !!, so the start list must already hold a value. pos -1
        // appends a waypoint after the entries already there, and a toast refuses it once the list
        // holds limitAddressNum entries; any other pos replaces the entry at that index.
        val list: MutableList<AddressBean> = startAddressLD.value!!.toMutableList()
        if (pos == -1) {
            if (!canAddStartOrEndAddress(true)) {
                ToastUtils.showShort("最多只能添加${limitAddressNum - 1}个途经地")
                return
            }
            list.add(addressBean)
        } else {
            // With a special car selected, a change of province, city or district counts; otherwise only the province
            addressHasChange.value = if (specialCarInfo.value?.data == null) {
                // The comparison is always with the first entry, whatever pos is being replaced,
                // so replacing the entry at pos 2 is judged by how it differs from the main start
                // point.
                list.first().provinceCode != addressBean.provinceCode
            } else {
                list.first().let {
                    it.provinceCode != addressBean.provinceCode
                            || it.cityCode != addressBean.cityCode
                            || it.adCode != addressBean.adCode
                }
            }
            list[pos] = addressBean
        }
        // A new list is posted instead of mutating the old one, so observers receive a fresh
        // value.
        startAddressLD.value = list
        // Only an append (pos -1) or a change at pos 0 requests the distance again. Replacing a
        // later waypoint does not, since preOrder reads only the first start entry.
        if (pos <= 0) {
            preOrder()
        }
    }

    private fun canAddStartOrEndAddress(start: Boolean): Boolean {
        val list = if (start) startAddressLD.value else endAddressLD.value
        // A null list counts as size 0, so adding is allowed. With 5 entries, 5 < 5 is false and
        // the add is refused.
        return (list?.size ?: 0) < limitAddressNum
    }

    fun setTransportBizTypeLD() {
        val startList = startAddressLD.value
        val endList = endAddressLD.value

        // The type is cleared when either list is empty or the first start or last end has no area
        // code. createRequest then falls back to 10, and createAddress demands a detailed address
        // only for 20.
        if (startList.isNullOrEmpty() || endList.isNullOrEmpty() || startList.first().adCode == null || endList.last().adCode == null) {
            _transportBizTypeLD.value = null
        } else {
            // Same district at both ends gives type 20, otherwise 10
            _transportBizTypeLD.value = if (startList.first().adCode == endList.last().adCode) {
                // Example: start adCode 310101 and end adCode 310101 give 20; 310101 and 320102
                // give 10.
                20
            } else {
                10
            }
        }
    }

    fun setOrAddEndAddress(addressBean: AddressBean, pos: Int = -1) {
        // The !! requires a value here as well. pos -1 inserts at index 0, so the last entry, the
        // main end point, stays last, and new stops come before it.
        val list: MutableList<AddressBean> = endAddressLD.value!!.toMutableList()
        if (pos == -1) {
            if (!canAddStartOrEndAddress(false)) {
                ToastUtils.showShort("最多只能添加${limitAddressNum - 1}个途经地")
                return
            }
            list.add(0, addressBean)
        } else {
            // Here the comparison is with the last entry, using the same rule as the start list:
            // province only, or province, city and district once a special car is set.
            addressHasChange.value = if (specialCarInfo.value?.data == null) {
                list.last().provinceCode != addressBean.provinceCode
            } else {
                list.last().let {
                    it.provinceCode != addressBean.provinceCode
                            || it.cityCode != addressBean.cityCode
                            || it.adCode != addressBean.adCode
                }
            }
            list[pos] = addressBean
        }

        endAddressLD.value = list

        // Distance is requested after an insert or when the last entry is replaced. An insert
        // leaves the last entry unchanged, but preOrder still runs for it.
        if (pos == -1 || pos == list.size - 1) {
            preOrder()
        }
    }

    fun deleteStartOrEndAddress(start: Boolean, pos: Int) {
        // Removes by index without a size check, so pos must be in range. The business type is
        // recomputed afterwards, but the distance is not requested again.
        val list: MutableList<AddressBean> = (if (start) startAddressLD else endAddressLD).value!!.toMutableList()
        list.removeAt(pos)
        (if (start) startAddressLD else endAddressLD).value = list
        setTransportBizTypeLD()
    }

    fun requestQuickAgentList(
        fromAddressId: String,
        toAddressId: String,
        lengths: List<String>,
        otherUserIds: List<UseAbleAgents>? = null,
    ) {
        val map =
            mutableMapOf<String, Any?>("fromAddressId" to fromAddressId, "toAddressId" to toAddressId,
                "lengths" to lengths)
        // otherAgents is added only when the list has entries, so an empty list is sent the same
        // way as no list.
        if (!otherUserIds.isNullOrEmpty()) {
            map["otherAgents"] = otherUserIds
        }
        fullRemoteByScope(viewModelScope, quickAgentList) {
            mCreateWholeRepository.requestQuickAgentList((map as Map<String, Any>))
        }
    }

    fun requestQuickSpecialCar(
        fromAddressId: String,
        toAddressId: String,
        lengths: List<String>,
        carTypes: List<String>,
    ) {
        // Sends the same address ids and lengths as the agent query, plus the car types; the
        // resulting list fills specialCarInfoList.
        val map =
            mutableMapOf<String, Any?>("fromAddressId" to fromAddressId, "toAddressId" to toAddressId,
                "lengths" to lengths,
                "carTypes" to carTypes)
        fullRemoteByScope(viewModelScope, specialCarInfoList) {
            mCreateWholeRepository.requestQuickSpecialCar((map as Map<String, Any>))
        }
    }

    fun requestQuickSpecialPhone(fromAddressId: String, toAddressId: String) {
        // The address ids are sent under the keys startCity and endCity.
        val map = mutableMapOf("startCity" to fromAddressId, "endCity" to toAddressId)
        fullRemoteByScope(viewModelScope, specialPhoneInfo) {
            mCreateWholeRepository.requestQuickSpecialPhone(map)
        }
    }

    /**
     * 判断该代理是否在黑名单里
     */
    fun requestAgentBlackStatus(userId: String, isWhite: Int?): MutableLiveData<RemoteData<AgentBlackStatus>> {
        // Each call makes its own holder and returns it, so checks for different users do not
        // overwrite each other.
        val liveData = MutableLiveData<RemoteData<AgentBlackStatus>>()
        fullRemoteByScope(viewModelScope, liveData) {
            mCreateWholeRepository.requestAgentBlackStatus(userId, isWhite)
        }
        return liveData
    }

    fun requestQuickSpecialPrice(code: String) {
        // When the result has data, createRequest takes the offer amount, fee details, sales line,
        // default coupons and isExtraFreight from it, in place of the dialog values.
        fullRemoteByScope(viewModelScope, specialPriceInfo) {
            mCreateWholeRepository.requestQuickSpecialPrice(code)
        }
    }

    /**
     * 保存代理呼叫记录
     * @param phone 被呼电话
     * @param bizCode 呼叫业务
     * @param bizNumber 业务单号
     */
    fun requestSaveAgentRecord(
        phone: String,
        bizCode: String = CallRecordVM.SHIPPER_ENQUIRY_AGENT,
        callInfoModel: CallInfoModel? = null,
        bizNumber: String? = null,
    ): MutableLiveData<RemoteData<String>> {
        // As in requestAgentBlackStatus, each call gets its own holder; bizNumber and
        // callInfoModel may be null in the map.
        val liveData = MutableLiveData<RemoteData<String>>()
        val map = mutableMapOf<String, Any?>(
                "calledMobile" to phone,
                "bizNumber" to bizNumber,
                "callInfoModel" to callInfoModel,
                "bizCode" to bizCode
        )
        fullRemoteByScope(viewModelScope, liveData) {
            mCreateWholeRepository.requestSaveAgentRecord((map as Map<String, Any>))
        }
        return liveData
    }

    /**
     * 线上保险控制
     */
    fun requestConfigFreightInsurance(code: String = "MUST_BUY_INSURANCE") {
        // Passes the SHIPPER scope with the code, like the discount, remark, deposit and
        // chargeback requests below.
        fullRemoteByScope(viewModelScope, configFreightInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    private val carLengthListDelegate: Lazy<MediatorLiveData<List<MultipleAndMore>>> = lazy {
        MediatorLiveData<List<MultipleAndMore>>()
    }

    /**
     * The insurance discount (10 means none); the scope is fixed to "SHIPPER".
     */
    fun requestConfigDiscount(code: String = "INSURANCE_DISCOUNT")
    {
        fullRemoteByScope(viewModelScope, configDiscount) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigDriverCanBearsPremium(code: String = "SUPPORT_WX_PAY_SET")
    {
        // Uses the BUSINESSCOMPANY scope, as the deposit switch and max day notice requests do.
        fullRemoteByScope(viewModelScope, configDriverCanBearsPremium) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigRemark(code: String = "SOURCE_RECOMMEND_NODES")
    {
        fullRemoteByScope(viewModelScope, configRemark) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestInsuranceTypeConfig()
    {
        fullRemoteByScope(viewModelScope, insuranceTypeConfig) {
            mCommonRepository.requestInsuranceTypeConfig()
        }
    }

    fun requestConfigDeposit(code: String = "DRIVER_DEPOSIT_GRAP")
    {
        fullRemoteByScope(viewModelScope, configDepositInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigDepositSwitch(code: String = "DEPOSIT_SWITCH")
    {
        fullRemoteByScope(viewModelScope, configDepositSwitchInsurance) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigMaxDayNotice(code: String = "PAY_PROMISE_DESCRIBE")
    {
        fullRemoteByScope(viewModelScope, configMaxDayNotice) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigChargebacks(code: String = "BULK_FEECUT_SET")
    {
        fullRemoteByScope(viewModelScope, configChargeBacksInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigChargebacksReasons(code: String = "BULK_FEECUT_NAME_SET")
    {
        fullRemoteByScope(viewModelScope, configChargeBacksReasonsInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    //待办事项，含电子签署待办时先拉取电子签配置
    fun requestWaitingDeal() {
        fullRemoteByScope(viewModelScope, waitingDealValue) {
            // The electronic sign config is fetched only when a waiting item has businessCode
            // DZQSQS.
            mCommonRepository.requestWaitingDeal().apply {
                if (any { it.businessCode == "DZQSQS" }) {
                    // join() suspends this block until the config request has finished, so that
                    // config is complete before this block returns its list.
                    requestConfigElectronicSign().join()
                }
            }
        }
    }

    fun requestConfigElectronicSign(code: String = "DZQHG_SET"): Job {
        return fullRemoteByScope(viewModelScope, configElectronicSign) {
            // Only .value of the config result is kept, so this holder carries the bare string.
            mCommonRepository.requestConfigValue(code, "SHIPPER").value
        }
    }

    fun getElectronicSignConfigValue(): String? {
        // Returns the data only while the last result is SUCCESS; a load in progress, a failure or
        // no request at all gives null.
        return configElectronicSign.value?.takeIf { it.remoteState == RemoteState.SUCCESS }?.data
    }

    fun completeTask(taskCode: String) {
        fullRemoteByScope(viewModelScope, completeTaskResult) {
            mCommonRepository.completeTask(taskCode)
        }
    }

    /**
     * All names share the one maxDays holder, so concurrent requests with different names
     * overwrite each other's result. Only "maxPaymentPromiseDays" is read from the shipper
     * config value.
     */
    fun requestMaxPaymentPromiseDays(name: String = "maxPaymentPromiseDays") {
        fullRemoteByScope(viewModelScope, maxDays) {
            if (name != "maxPaymentPromiseDays") {
                mCommonRepository.requestSysConfigByName(name)
            } else {
                // The config string becomes the first field of SysConfigInfo and the second is
                // null, so both branches fill maxDays with the same type.
                SysConfigInfo(mCommonRepository.requestConfigValue("MAX_PAYMENT_PROMISE_DAYS", "SHIPPER").value, null)
            }
        }
    }

    fun requestBulkSourceConfig() {
        fullRemoteByScope(viewModelScope, bulkSourceConfig) {
            mCreateWholeRepository.requestBulkSourceConfig()
        }
    }

    fun getcarInfo() {
        fullRemoteByScope(viewModelScope, carInfoLD) {
            mCreateWholeRepository.getcarInfo()
        }
    }

    fun getGoodsNameList() {
        fullRemoteByScope(viewModelScope, nameList) {
            mCreateWholeRepository.getGoodsNameList()
        }
    }

    fun requestBulkGoodsNameList(cargoType: String = "") {
        // An empty cargoType fills the first holder and any other value fills the second, so the
        // two lists are kept apart. Two requests with different non-empty types share the second
        // holder.
        fullRemoteByScope(viewModelScope,if (cargoType.isEmpty()) bulkNameMap["first"]!! else bulkNameMap["second"]!!) {
                mCreateWholeRepository.requestBulkGoodsNameList(cargoType)
            }
    }

    fun filterSelectLength(separator: String = "/"): String {
        // Joins the showText of checked lengths, and a null list counts as empty. Example: checked
        // 4.2 and 6.8 with separator "," give "4.2,6.8"; no checked item gives an empty string.
        val value = selectCarLengthList.value ?: ArrayList()
        return if (value.isEmpty()) {
            ""
        } else {
            value.filter {
                it.checked
            }.joinToString(separator) {
                it.showText
            }
        }
    }

    fun filterSelectCarType(separator: String = "/"): String {
        // Same join as filterSelectLength, but it reads the plain selectCarTypeList rather than a
        // LiveData.
        return if (selectCarTypeList.isEmpty()) {
            ""
        } else {
            selectCarTypeList.filter {
                it.checked
            }.joinToString(separator) {
                it.showText
            }
        }
    }

    fun setPayTime(i: Int) {
        // A null channel counts as ORDER_QTYPE here, matching createRequest, which reads zpPayTime
        // only for ORDER_ZP.
        if (orderCanal.value == null || orderCanal.value != ORDER_ZP) {
            qdPayTime.value = i
        } else {
            zpPayTime.value = i
        }
    }

    fun bulkSubmit(): MutableLiveData<RemoteData<String>> {
        // Each submit gets its own holder, so every press has its own result to observe.
        val mReleaseTime = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope, mReleaseTime,
        ) {
            // The request is built inside the block, so the !! reads and the same-city check in
            // createAddress throw there rather than in the caller.
            val createBulkSourceRequest = createBulkSourceRequest()
            // priceUnit comes from bulkType. Type 3, the one the builder fills with maximum times
            // and estimated weight, goes to the vehicle endpoint; any other value, null included,
            // goes to the ton endpoint.
            if (createBulkSourceRequest.priceUnit == 3) {
                mCreateWholeRepository.requestBulkSourceVehicle(createBulkSourceRequest)
            } else {
                mCreateWholeRepository.requestBulkSourceTon(createBulkSourceRequest)
            }
        }
        return mReleaseTime
    }

    fun submit(oldCargoSourceNumber:String? = null): MutableLiveData<RemoteData<String>> {
        val mReleaseTime = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope, mReleaseTime,
        ) {
            val createRequest = createRequest()
            // createRequest does not set the remark, so it is added here, and only when it is
            // non-empty.
            if (cargoSourceRemark.value.isNullOrEmpty().not()) {
                createRequest.cargoSourceRemark = cargoSourceRemark.value
            }
            //re-publish
            if (oldCargoSourceNumber.isNullOrEmpty().not()){
                // A non-empty old number marks the request as a re-publish with jhdMark "1" and
                // carries that number with it.
                createRequest.jhdMark="1"
                createRequest.oldCargoSourceNumber=oldCargoSourceNumber
            }
            mCreateWholeRepository.cargoSourceRelease(createRequest)
        }
        return mReleaseTime
    }

    fun submitAddress(): MutableLiveData<RemoteData<Any>> {
        val mAddressRD = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(
            viewModelScope, mAddressRD,
        ) {
            // Collects only addresses flagged needSave, start list first; when none are flagged,
            // an empty list is still sent.
            val mutableListOf = mutableListOf<SubmitAddress>()
            startAddressLD.value?.forEach {
                if (it.needSave) {
                    mutableListOf.add(SubmitAddress(
                        it.adCode,
                        it.address, it.contact, it.phone
                    ))
                }
            }
            endAddressLD.value?.forEach {
                if (it.needSave) {
                    mutableListOf.add(
                        SubmitAddress(
                            it.adCode,
                            it.address, it.contact, it.phone
                        ))
                }
            }
            mCreateWholeRepository.addAddressList(mutableListOf)
        }
        return mAddressRD
    }

    /**
     * Saves the user's previous selections (addresses, receipt, cargo source type, payment days) to the local data store
     */
    fun saveHistoryData() {
        // Builds the full request just to read three values. It needs the same state as submit
        // (start time, goods info, payment type) and throws to the caller when any is missing,
        // because this call is not inside a remote block.
        val request = createRequest()
        val saveData = NeedSaveData()
        // Fallbacks are receipt 2, cargo source type 20 and payment days 3; def() reads them back
        // through getHistoryData.
        saveData.needReceipt = request.needReceipt ?: 2
        saveData.cargoSourceType = request.cargoSourceType ?: 20
        saveData.paymentPromiseDays = request.paymentPromiseDays ?: 3
        // The address lists are stored as JSON under their own keys, and def() restores them with
        // a TypeToken for MutableList<AddressBean>.
        DataStoreUtils.getInstance().putDataBlock("startAddress", GsonUtils.toJson(startAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("endAddress", GsonUtils.toJson(endAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("historyData", GsonUtils.toJson(saveData))
    }

    fun saveBulkHistoryData(){
        // Bulk history uses keys separate from the whole-vehicle history, so each flow keeps its
        // own defaults.
        val saveData = BulkNeedSaveData(pointInfo.value, bulkType.value, zpPayTime.value, billingRules.value, roundingRules.value)
        DataStoreUtils.getInstance().putDataBlock("bulkStartAddress", GsonUtils.toJson(startAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("bulkEndAddress", GsonUtils.toJson(endAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("bulkHistoryData", GsonUtils.toJson(saveData))

    }

    /**
     * This function is used to retrieve previous selections saved
     */
    fun getHistoryData():NeedSaveData {
        // A blank stored value gives a fresh NeedSaveData without parsing.
        val blocking = DataStoreUtils.getInstance().getDataBlocking("historyData", "")
        return if (blocking.isNotEmpty()){
            GsonUtils.fromJson(blocking, NeedSaveData::class.java)
        }else{
            NeedSaveData()
        }
    }

    fun getBulkHistoryData():BulkNeedSaveData{
        val blocking = DataStoreUtils.getInstance().getDataBlocking("bulkHistoryData", "")
        return if (blocking.isNotEmpty()){
            GsonUtils.fromJson(blocking, BulkNeedSaveData::class.java)
        }else{
            BulkNeedSaveData()
        }
    }

    // 获取所有字段

    private fun createBulkSourceRequest(): BulkSourceRequest {
        // Builds the bulk publish request field by field from the view model state. It reads
        // startTimeLD and saveGoodsInfo with !!, and createAddress can throw for same-city orders.
        return BulkSourceRequest().apply {
            // 地址
            addressList = createAddress()
            // 发布时间
            expireTime = DateTimeUtil.getTime(startTimeLD.value!!, "yyyy-MM-dd HH:mm:ss")
            // For type 3 the goods fields carry other values: weight holds the maximum times and
            // volume the estimated weight, as the when below shows.
            val info = saveGoodsInfo.value!!
            // 客户信息
            customerName = info.customerInfo.takeUnless { it.isEmpty() }
            // 车型车长 车系
            vehicleType = filterSelectCarType(",")
            // Joined with commas, unlike the slash default used for display.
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
            // The distance is sent only when fixedPoint is 1. Missing point info gives fixedPoint
            // 2 and no distance.
            fixedPointDistance = pointInfo.value?.takeIf { it.fixedPoint == 1 }?.fixedPointDistance
            // 上下要求
            needLoadPic = this@CreateWholeVM.needLoadPic.value ?: 1
            // Both photo flags default to 1 when unset.
            needUnloadPic = this@CreateWholeVM.needUnloadPic.value ?: 1
            priceUnit = bulkType.value?.type
            // 是否指派车辆
            takeDriverCode = mDriverBean.value?.driverCode
            // 报价
            pckPrice?.takeIf { it.value != null }?.let {
                // claimWorth first takes pckPrice.first; an insurance result below replaces it.
                claimWorth = it.value?.first?.toString()
                claimWorthUnit = it.value?.second?.unit
            }
            // 保险
            insuranceResult?.takeIf { it.value != null }?.let {
                // When an insurance result exists, claimWorth becomes the checked model's default
                // money, and the policy type, payer type and isBuyXehs are copied.
                claimWorth = it.value?.checkedInsuranceModel?.defaultMoney
                policyType = it.value?.policyType
                payerType = it.value?.payerType
                isBuyXehs = it.value?.isBuyXehs
            }
            //选择按量计费类型
            when (bulkType.value?.type) {
                // Type 3 sends only the goods name in CargoInfo. Example: weight "5" and volume
                // "12.5" give maximumTimes 5 and estimateWeight 12.5; text that does not parse
                // gives null.
                3 -> {
                    // 按时用车货物信息为null,单独取数据
                    cargoInfo = CargoInfo(null, null, null, info.name)
                    maximumTimes = info.weight.toIntOrNull()
                    estimateWeight = info.volume.toDoubleOrNull()
                    // For this type the fees come from the price dialog bean, not bulkPrice, minus
                    // freight type 62, which createAmount builds from flexibleAgentFee.
                    mPriceBeanLD.value?.let { priceInfo ->
                        expenseDetailList = createAmount(priceInfo).filter {
                            // 移除承运费用
                            it.freightType != 62
                        }.toMutableList()
                        // Here isExtraFreight is 1 or 0 from the dialog flag alone, without the
                        // payment-type test that createRequest applies.
                        isExtraFreight = (if (priceInfo.isExtraFreight) 1 else 0)
                    }
                }
                else -> {
                    // 其他选项都需要货物信息
                    cargoInfo = CargoInfo(
                            cargoName = info.name,
                            weight = info.weight,
                            volume = info.volume
                    )
                    // 亏吨亏方信息
                    lossAndUpRule.takeIf { it.value != null }?.apply {
                        // Rules are sent only when the cargo name is set. The loss and rise rules
                        // are checked separately, so either can be sent without the other.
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
                    // Copied as it is, so it is null when no bulk price was entered.
                    isExtraFreight = (bulkPrice.value?.isExtraFreight)
                    // 运费考核和费用信息
                    expenseDetailList = bulkPrice.value?.let { createAmountBulk(it) }
                }
            }
            // 自定义字段
            if (customizeFields.value?.data != null) {
                // Set only when the custom fields came back with data; otherwise the field is not
                // assigned.
                customField = customizeFields.value?.data
            }
        }
    }

    private fun createRequest(): CargoSourceReleaseRequest {
        // Builds the whole-vehicle publish request. saveGoodsInfo, startTimeLD and payType are
        // read with !!, so all three must be set, and createAddress may throw for a same-city
        // order without a detailed address.
        val request = CargoSourceReleaseRequest()
        saveGoodsInfo.value!!.run {
            // An empty weight or volume is sent as null rather than as empty text; sourceId and
            // customerName below follow the same rule.
            request.weight = if (weight.isNotEmpty()) weight else null
            request.volume = if (volume.isNotEmpty()) volume else null
            request.cargoName = name
            request.claimWorth = pckPrice.value?.first?.toString()
            insuranceResult?.value?.let {insurance ->  
                request.claimWorth = insurance.checkedInsuranceModel?.defaultMoney
                request.policyType = insurance.policyType
                request.payerType = insurance.payerType
                request.isBuyXehs = insurance.isBuyXehs
            }

            request.sourceId = if (orderNumber.isNotEmpty()) orderNumber else null
            request.customerName = if (customerInfo.isNotEmpty()) customerInfo else null
            // The template flag maps true to 1 and false to 2.
            request.saveTemplate = if (isSaveTemplate) 1 else 2
            //地址
            request.addressList = createAddress()

            request.departureTime =
                DateTimeUtil.getTime(startTimeLD.value!!, "yyyy-MM-dd HH:mm")
            // Arrival time is optional and is formatted only when set.
            if (xiehuoTime.value != null)
                request.arrivalTime =
                    DateTimeUtil.getTime(xiehuoTime.value, "yyyy-MM-dd HH:mm")
            var priceInfo = mPriceBeanLD.value
            //显示回单
            request.needReceipt = if (isHuidan) 1 else 2
            if (priceInfo != null) {
                // offerAmount comes from the last service money result, not from the dialog, so it
                // matches the breakdown only after getServiceMoney has run for it. A special price
                // further down replaces it.
                request.offerAmount =
                    mServiceMoneyLD.value?.data?.baseOfferAmount?.run { this.toPlainString() }
                request.offerDetailList = createAmount(priceInfo)
                //区分 额外费用由发货人承担
                request.isExtraFreight = if (priceInfo.isExtraFreight) {
                    // Extra freight is 1 only when the dialog flag is on and payType is 1, the
                    // type sent as paymentMethod 20 below; otherwise it is 0.
                    if (payType.value?.type == 1) 1 else 0
                } else 0
            }
            request.transportBizType = _transportBizTypeLD.value?:10//默认跨城

            request.paymentPromiseDays = if (orderCanal.value == ORDER_ZP) zpPayTime.value
            else qdPayTime.value

            // Payment type 1 becomes 20, 2 becomes 10, and any other type becomes 30.
            // getServiceMoney uses the same mapping, and orderAgain maps it back.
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
            // cargoSourceType is 10 with a special car. Without one it is 30 when the channel is
            // not ORDER_QTYPE and this is not agent entry, and 20 otherwise. Only 20 sets
            // pageSource 30 and the deposit, parsed from text, where text that does not parse
            // gives null.
            if(request.cargoSourceType == 20) {
                request.pageSource = 30
                depositAmountLD.value?.data?.let {
                    request.depositAmount = it.toDoubleOrNull()
                }
            }
            // A special price overrides the dialog amount, fee details and isExtraFreight. Chosen
            // coupons win over the defaults; the defaults are used only while chooseCouponList is
            // null, so an empty chosen list sends no coupons.
            if(specialPriceInfo.value?.data != null){
                request.offerAmount = specialPriceInfo.value?.data?.run { this.freight.toString() }
                request.offerDetailList = specialPriceInfo.value?.data?.run { this.feeDetailList }
                request.salesLineId = specialPriceInfo.value?.data?.run { this.saleLineNo }
                request.couponCodeList = chooseCouponList.value?.map { it.couponCode } ?: specialPriceInfo.value?.data?.defaultCouponCodeList
                request.isExtraFreight = specialPriceInfo.value?.data?.run {
                    this.serviceMoneyState
                }
            }
            request.vehicleType = filterSelectCarType(",")
            request.vehicleLength = filterSelectLength(",")
            // Driver code, car number, car code and phone all come from the selected driver, so
            // all are null when none is chosen.
            request.driverCode = mDriverBean.value?.driverCode
            request.carNumber = mDriverBean.value?.carNumber
            request.carCode = mDriverBean.value?.carCode
            request.driverPhone = mDriverBean.value?.phone//车辆电话
            request.flexibleAgentCode = flexibleAgentBean.value?.driverCode
            request.takeDriverCode = mOtherDriverBean.value?.driverCode
            request.dispatcherCode = mItemDispatcherBeanLD.value?.userCode
            if(isAgentSource){
                // In agent entry a quick agent gives pageSource 10. Without one, type 40 or 30
                // gives 30 and any other type is sent as it is. This replaces the 30 set for cargo
                // source type 20.
                request.pageSource = if(quickAgentInfo.value == null) {
                    if(agentQiangType.value == 40 || agentQiangType.value == 30) 30
                    else agentQiangType.value
                } else 10
                // Type 40 asks for both sources 10 and 20. Any other type sends one source ten
                // below it, so 30 gives 20; a null type throws at !!.
                request.transportCapabilitySourceList =
                    if (agentQiangType.value == 40) listOf(10, 20)
                    else listOf(agentQiangType.value!! - 10)
                // A quick agent without a userId is sent with an empty id.
                request.agentInfo =
                    if(quickAgentInfo.value != null)AgentInfo(quickAgentInfo.value!!.userId?:"")
                    else null
            }
            // 发布来源，agentQiangType 为 40 时不设置
            if(mDriverBean.value != null) request.publishFrom = 5
            else {
                // With no driver chosen, the order of precedence is: special car 4, then quick
                // agent 3, then 1 for type 30 or 2 for other types except 40. A selected driver
                // overrides all of these with 5.
                when {
                    specialCarInfo.value?.data != null -> request.publishFrom = 4
                    quickAgentInfo.value != null -> request.publishFrom = 3
                    agentQiangType.value != 40 ->
                        request.publishFrom = if (agentQiangType.value == 30) 1 else 2
                }
            }
            //保证金
            request.needPerformanceBond = if(isNeedDeposit) 1 else 0
            // The bond amount is sent only when a deposit is required, while needPerformanceBond
            // is always set to 1 or 0.
            if(isNeedDeposit) request.performanceBondAmount =
                selectDepositMoney.value?.toString()
            // A null flag leaves brokerShunting unset; true and false give 1 and 0.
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
        // Flattens both lists into maps, start points first and then end points, tagged with
        // addressType 1 and 2.
        val list = ArrayList<Map<String, Any?>>()
        var index=0
        startAddressLD.value!!.forEach {
            val map = mutableMapOf<String, Any?>()
            //装货地址 1 开始地 2 目的地
            map["addressType"] = 1
            // Empty address, contact and phone are sent as null.
            val address = if(it.address.isNullOrEmpty()) null else it.address
            val name = if(it.contact.isNullOrEmpty()) null else it.contact
            val phone = if(it.phone.isNullOrEmpty()) null else it.phone
            // For a same-city order (type 20), every point needs a detailed address; a missing one
            // throws and ends the whole build.
            if(address == null && _transportBizTypeLD.value == 20) throw Exception("同城请填写详细地址")
            map["address"] = address
            // The first start point gets attribute 1 and later ones get 2.
            map["addressAttribute"] = if(index>0) 2 else 1
            // The same adCode is sent as both areaCode and districtCode, and city as both areaName
            // and district.
            map["areaCode"] = it.adCode
            map["districtCode"] = it.adCode
            map["areaName"] = it.city
            map["district"] = it.city
            map["concatName"] = name
            map["concatPhone"] = phone
            list.add(map)
            index++
        }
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
            // Only the last end point gets attribute 1, mirroring the start list, where the main
            // point is first; addressBeanListAdapter reads these attributes back.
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

    fun checkServiceMoney( total : Double) {
        // Cleared before each check, so the result of an earlier total is not read as the result
        // of this one.
        mCheckServiceMoneyLD.value = null

        // A total of zero or less sends no request, and the holder stays null.
        if(total > 0){
            fullRemoteByScope(viewModelScope, mCheckServiceMoneyLD) {
                // Checked inside the block, so a missing business type becomes this request's
                // error rather than a crash in the caller.
                if (_transportBizTypeLD.value == null) {
                    throw java.lang.Exception("请补全地址信息")
                }
                // Hyphens are removed from the city before the street address is added: city "A-B"
                // with address "C" gives "ABC". The !! reads need both lists non-empty and a city
                // set. cargoSourceType here is 30 for ORDER_ZP and 20 otherwise.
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
        // Nothing is requested without both a payment type and a price bean.
        val payTypeBean = payType.value ?: return
        val priceInfo = mPriceBeanLD.value ?: return
        fullRemoteByScope(viewModelScope, mServiceMoneyLD) {
            val list = createAmount(priceInfo)
            // An empty breakdown returns null from the block instead of calling the server.
            if (list.isEmpty()) {
                return@fullRemoteByScope null
            }
            // isExtraFreight counts only when the dialog flag is on and the payment type is 1, as
            // in createRequest.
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

    fun getBidMoney(isExtraFreight: Int, price: String, cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, mBidMoney) {
            mCreateWholeRepository.getBidMoney(mapOf("isExtraFreight" to isExtraFreight, "price" to price, "cargoSourceNumber" to cargoSourceNumber))
        }
    }

    /**
     * 可编辑预览费用实体组装
     */
    private fun createAmount(priceInfo: PriceDialog.PriceBean): List<FfferDetail> {
        // Each non-null part becomes one detail with its freight type: yufu 2, youka 5, daofu 3,
        // huidanfu 4, flexibleAgentFee 62, chargebacksMoney 61. Amounts pass through
        // BigDecimal(toString()).toPlainString(), so a value printed as 1.0E7 is sent as 10000000.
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
        priceInfo.chargebacksMoney?.let {
            // The chargeback detail also carries the reason, the selected position plus one, and
            // the fixed money for position 0 or the proportion otherwise. Example: position 1
            // sends 2 and the proportion.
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
        // Bulk prices are text, and null or empty ones are skipped. There is no entry for payment
        // on arrival or for the agent fee, and text that is not a number makes BigDecimal throw.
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
                // A bulk chargeback is always sent with position 1, and its own amount as the
                // value.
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

    fun preOrder() {
        // Only the first start point and the last end point are used.
        val start = startAddressLD.value?.firstOrNull()
        // City is stored as "province-city-..."; use the second segment, else the whole value
        var startCity = ""
        // City is split on hyphens, so "Guangdong-Shenzhen-Nanshan" gives "Shenzhen". A city
        // without a hyphen is used whole.
        if (!start?.city.isNullOrEmpty()) {
            val parts = start?.city?.split("-")
            if (!parts.isNullOrEmpty() && parts.size >= 2) {
                startCity = parts[1]
            }
        }
        if (startCity.isEmpty()) {
            // With no start point this gives the text "null", but the return below stops the
            // request before it is sent.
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
        if(start.city.isNullOrEmpty().or(end.city.isNullOrEmpty())) return
        val startAddressText =
            StringBuilder().append(start.city ?: "").append(start.address ?: "").toString()
        val endAddressText =
            StringBuilder().append(end.city ?: "").append(end.address ?: "").toString()

        // A bare SUCCESS is posted first, replacing the previous distance result, before the
        // request fills the holder.
        mPreDistanceBeanLD.value = RemoteData(RemoteState.SUCCESS)
        fullRemoteByScope(viewModelScope, mPreDistanceBeanLD) {
            mCreateWholeRepository.preOrder(
               startAddressText,endAddressText,
                startCity ,
                endCity
            )
        }
    }

    /** Whether the car length and type selection came from a recommendation. */
    var isFromRecommendCarInfo = false

    fun getRecommendCarInfo(weight: String){
        // The lookup runs on the IO dispatcher inside runCatching, so a failure or a null result
        // leaves the current selections unchanged.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { mCreateWholeRepository.getRecommendCarInfo(weight) }
            }
            result.onSuccess {
                it?.apply {
                    // The flag is set before the lists are replaced, and nothing in this class
                    // clears it.
                    isFromRecommendCarInfo = true
                    saveRecommendCar(this)
                }
            }
        }
    }

    private fun saveRecommendCar(mRecommendCarInfo: RecommendCarInfo) {
        // Every recommended length arrives checked.
        val carLengthList = mutableListOf<MultipleAndMore>()
        mRecommendCarInfo.carLengthList.forEach {
            carLengthList.add(MultipleAndMore().apply {
                checked = true
                showText = it
            })
        }
        val carTypeList = mutableListOf<MultipleAndMore>()
        mRecommendCarInfo.carTypeList.forEach{
            // An empty type becomes "不限", and only that entry has clearOthers set.
            val text = if (it.isEmpty()) "不限"
            else it
            carTypeList.add(MultipleAndMore().apply {
                checked = true
                showText = text
                clearOthers = text == "不限"
            })
        }
        // The plain type list is replaced before the length LiveData is posted, so an observer of
        // selectCarLengthList already sees the new types.
        selectCarTypeList = carTypeList
        selectCarLengthList.value = carLengthList
    }

    fun clearBulkInfo(type: Int) {
        // Type 1 clears goods and bulk price. Type 2 clears goods and the price bean and posts a
        // bare SUCCESS service-money result. Any other type does nothing.
        when(type) {
            1-> {
                saveGoodsInfo.value = null
                bulkPrice.value = null
            }
            2-> {
                saveGoodsInfo.value = null
                mPriceBeanLD.value = null
                mServiceMoneyLD.value = RemoteData(RemoteState.SUCCESS)
            }
        }
    }

    // The property's own getter has this JVM name already.
    @JvmName("getMCargoSourceAgainBeanData")
    fun getMCargoSourceAgainBean() = mCargoSourceAgainBean

    // The property's own getter has this JVM name already.
    @JvmName("getMBulkSourceAgainBeanData")
    fun getMBulkSourceAgainBean() = mBulkSourceAgainBean

    /**
     * 根据id货源再发
     */
    fun cargoSourceAgain(cargoSourceNumber: String){
        // cargoSourceAgain and sourceAgain share mCargoSourceAgainBean, so whichever finishes last
        // sets the result.
        fullRemoteByScope(viewModelScope, mCargoSourceAgainBean) {
            mCreateWholeRepository.cargoSourceAgain(cargoSourceNumber)
        }
    }

    /**
     * 根据订单号货源再发
     */
    fun sourceAgain(orderNumber: String){
        fullRemoteByScope(viewModelScope, mCargoSourceAgainBean) {
            mCreateWholeRepository.sourceAgain(orderNumber)
        }
    }

    // The property's own getter has this JVM name already.
    @JvmName("getMPublishSourceBeanData")
    fun getMPublishSourceBean() = mPublishSourceBean

    /**
     * 根据订单号继续发布货源
     */
    fun publishSource(orderNumber: String){
        fullRemoteByScope(viewModelScope, mPublishSourceBean) {
            mCreateWholeRepository.publishSource(orderNumber)
        }
    }

    /**
     * 根据货源号货源再发
     */
    fun bulkSourceAgainWithNumber(sourceNumber: String){
        // bulkSourceAgainWithNumber and bulkSourceAgainWithOrder share mBulkSourceAgainBean in the
        // same way.
        fullRemoteByScope(viewModelScope, mBulkSourceAgainBean) {
            mCreateWholeRepository.bulkSourceAgain(sourceNumber)
        }
    }

    /**
     * 根据订单号货源再发
     */
    fun bulkSourceAgainWithOrder(orderNumber: String){
        fullRemoteByScope(viewModelScope, mBulkSourceAgainBean) {
            mCreateWholeRepository.bulkSourceAgainByOrder(orderNumber)
        }
    }

    fun orderAgain(bean: CargoSourceAgainBean, isPublish: Boolean) {
        // addressBeanListAdapter splits and orders the addresses, and the distance is requested
        // before the rest of the form is filled.
        val pair = addressBeanListAdapter(bean.addressList)
        startAddressLD.value = pair.first
        endAddressLD.value = pair.second
        preOrder()
        saveGoodsInfo.value = cargoInfoByBean(bean)
        val carInfo = carInfoByBean(bean.vehicleLength, bean.vehicleType)
        selectCarTypeList = carInfo.second.toMutableList()
        selectCarLengthList.value = carInfo.first.toMutableList()
        // The reverse of createRequest: paymentMethod 10 gives type 2, 20 gives type 1, and
        // anything else gives 3.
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
        // Only a publish restores both times and the claimed worth; otherwise both times are
        // cleared and must be picked again.
        if (isPublish) {
            xiehuoTime.value = if (bean.arrivalTime.isNullOrEmpty()) null
            else DateTimeUtil.getData(bean.arrivalTime, "yyyy-MM-dd HH:mm:ss")
            startTimeLD.value = if (bean.departureTime.isNullOrEmpty()) null
            else DateTimeUtil.getData(bean.departureTime, "yyyy-MM-dd HH:mm:ss")
            // pckPrice is set only for a positive claimed worth. Missing premium figures become
            // 0.0, and the last CalculateBean field is always 0.0.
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
        if (!bean.offerDetailList.isNullOrEmpty()) {
            // Starts from a zeroed bean and overwrites only the freight types found, so a
            // chargeback (61) is not restored. A receipt part (4) can come back while isHuidan
            // keeps its current value.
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
            // Only the text "1" counts as extra freight.
            priceBean.isExtraFreight = bean.isExtraFreight == "1"
            mPriceBeanLD.value = priceBean
        }
    }

    fun bulkSourceAgain(bean: BulkSourceAgainBean) {
        // A priceUnit not found in BulkLimitRules.unitRules() falls back to type 3.
        bulkType.value = BulkType.createPayType(
            BulkLimitRules.unitRules().find { it.type == bean.priceUnit }?.type ?: 3
        )
        val pair = addressBeanListAdapter(bean.addressList)
        startAddressLD.value = pair.first
        endAddressLD.value = pair.second
        preOrder()
        startTimeLD.value = null
        // For type 3, maximumTimes and estimateWeight go back into weight and volume as text, the
        // reverse of what the bulk builder does.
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
                name = bean.cargoInfo.cargoName ?: ""
                weight = bean.cargoInfo.weight ?: ""
                volume = bean.cargoInfo.volume ?: ""
                customerInfo = bean.customerName ?: ""
                orderNumber = bean.sourceId ?: ""
            }
        }
        val carInfo = carInfoByBean(bean.vehicleLength, bean.vehicleType)
        selectCarTypeList = carInfo.second.toMutableList()
        selectCarLengthList.value = carInfo.first.toMutableList()
        if (!bean.tonLossRuleList.isNullOrEmpty() || !bean.tonRiseRuleList.isNullOrEmpty()) {
            // One rule is built from the first loss entry and at most one rise entry, and any
            // further entries are dropped.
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
        billingRules.value = bean.settleMode?.let { mode ->
            BulkLimitRules.billingBasisRules().find { it.type == mode }
        }
        roundingRules.value = bean.freightRound?.let { round ->
            BulkLimitRules.roundingBasisRules().find { it.type == round }
        }
        needReceipt.value = bean.needReceipt
        onlyFamiliarCar.value = bean.onlyFamiliarCar
        // The distance is kept as text, or as null when it is absent.
        pointInfo.value = PointInfo(bean.fixedPoint, bean.fixedPointDistance?.toString())
        needLoadPic.value = 1
        needUnloadPic.value = 1
        cargoSourceRemark.value = bean.cargoSourceRemark
        // The dispatcher is found by matching user codes against the list from
        // bulkSourceAgainResult; no match sets null, and a failure leaves the current dispatcher.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                bulkSourceAgainResult()
            }
            result.onSuccess { list ->
                mItemDispatcherBeanLD.value = list.find { it.userCode == bean.dispatcherCode }
            }
        }
    }

    /**
     * 模板订单使用
     * 加载历史数据TO UI
     */
    fun modelAgain(mTemplateDetailBeanWrap: TemplateDetailBeanWrap) {
        val addressList = mTemplateDetailBeanWrap.addressList
        // Template addresses are split by addressType in list order, without the attribute-based
        // ordering used for re-publish, and no distance is requested.
        startAddressLD.value = addressByTemplateDetail(addressList, 1).toMutableList()
        endAddressLD.value = addressByTemplateDetail(addressList, 2).toMutableList()
        saveGoodsInfo.apply {
            val saveGoodsInfo = SaveGoodsInfo().apply {
                name = mTemplateDetailBeanWrap.mTemplateDetailBean.cargoName
                customerInfo = mTemplateDetailBeanWrap.mTemplateDetailBean.customerName
                volume = mTemplateDetailBeanWrap.mTemplateDetailBean.volume
                weight = mTemplateDetailBeanWrap.mTemplateDetailBean.weight
            }
            value = saveGoodsInfo
        }
        // Splitting empty text gives one empty item, so an empty type field yields a single "不限"
        // entry, and an empty length field yields one empty checked length.
        selectCarTypeList =
            mTemplateDetailBeanWrap.mTemplateDetailBean.vehicleType.split(",").map {
                var string = it
                if (it.isNullOrEmpty()) {
                    string = "不限"
                }
                MultipleAndMore().apply {
                    checked = true
                    showText = string
                    clearOthers = string == "不限"//初始化是否允许包含其他被选中
                }
            }.toMutableList()
        selectCarLengthList.value =
            mTemplateDetailBeanWrap.mTemplateDetailBean.vehicleLength.split(",")
                .map {
                    MultipleAndMore().apply {
                        checked = true
                        showText = it
                    }
                }.toMutableList()
        // An empty template remark keeps the current remark.
        if (mTemplateDetailBeanWrap.mTemplateDetailBean.remark.isNotEmpty()) {
            cargoSourceRemark.value = mTemplateDetailBeanWrap.mTemplateDetailBean.remark
        }
    }

    private fun addressByTemplateDetail(
        addressList: List<AddressItemBean>,
        addressType: Int
    ): List<AddressBean> {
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

    private fun carInfoByBean(
        vehicleLength: String,
        vehicleType: String
    ): Pair<List<MultipleAndMore>, List<MultipleAndMore>> {
        // Unlike modelAgain, an empty type stays as empty text here rather than becoming "不限".
        return Pair(
            vehicleLength.split(",").map {
                MultipleAndMore().apply {
                    checked = true
                    showText = it
                }
            },
            vehicleType.split(",").map {
                MultipleAndMore().apply {
                    checked = true
                    showText = it
                    clearOthers = it == "不限"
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
        // An existing goods object is changed in place and not posted again, so observers are not
        // notified; only the null case posts a new object.
        saveGoodsInfo.value?.let {
            saveGoodsInfo.value?.apply {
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

    private fun addressBeanListAdapter(addressList: List<AddressList>): Pair<LinkedList<AddressBean>?, LinkedList<AddressBean>?> {
        // Start points with attribute 1 go to the front and the others to the back. End points are
        // appended in input order whatever their attribute, since addLast and add do the same
        // thing.
        val stAd = LinkedList<AddressBean>()
        val edAd = LinkedList<AddressBean>()
        for (i in 0 until addressList.size) {
            AddressBean().also {
                addressList[i].apply {
                    // Area code falls back to districtCode, and the name to district, when empty.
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
        // A stored payment type is used only while none is set. Otherwise type 1 is set, which
        // also replaces a type already chosen.
        if (def != -1 && payType.value == null) {
            payType.value = PayType.createPayType(def.toInt())
        } else {
            payType.value = PayType.createPayType(1)
        }
        val d = getHistoryData()
        d.apply {
            // This runs the isHuidan setter, which clears huidanfu on any current price bean.
            isHuidan = needReceipt == 1//需回单
            // Cargo source type 20 restores the grab channel and its payment days; any other saved
            // type restores ORDER_ZP.
            if (cargoSourceType == 20) {
                orderCanal.value = ORDER_QTYPE
                qdPayTime.value = paymentPromiseDays
            } else {
                orderCanal.value = ORDER_ZP
                zpPayTime.value = paymentPromiseDays
            }
        }
        val startHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("startAddress", "")
        if (startHistoryAddress.isNotEmpty()) {
            startAddressLD.value = GsonUtils.fromJson(
                startHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        val endHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("endAddress", "")
        if (endHistoryAddress.isNotEmpty()) {
            endAddressLD.value = GsonUtils.fromJson(
                endHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        // The distance is requested only when both address lists were restored.
        if (startHistoryAddress.isNotEmpty() && endHistoryAddress.isNotEmpty()) {
            //存在起始地才请求
            preOrder()
        }
    }

    /**
     * 默认信息
     */
    fun bulkDef() {
        // Bulk defaults always use payment type 1; the receipt and familiar-car flags are set to
        // 2, and payment days default to 15.
        payType.value = PayType.createPayType(1)
        val d = getBulkHistoryData()
        billingRules.value = d.billingRules
        roundingRules.value = d.roundingRules
        pointInfo.value = d.pointInfo
        zpPayTime.value = d.paymentPromiseDays ?: 15
        needReceipt.value = 2
        onlyFamiliarCar.value = 2

        val startHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("bulkStartAddress", "")
        if (startHistoryAddress.isNotEmpty()) {
            startAddressLD.value = GsonUtils.fromJson(
                startHistoryAddress,
                object : TypeToken<MutableList<AddressBean>>() {}.type
            )
        }
        val endHistoryAddress =
            DataStoreUtils.instance.getDataBlocking("bulkEndAddress", "")
        if (endHistoryAddress.isNotEmpty()) {
            endAddressLD.value = GsonUtils.fromJson(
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
        // Turns on agent entry, which createRequest uses for pageSource, capability sources and
        // agent info.
        isAgentSource = true//快速找车代填模式
        startAddressList?.also {
            startAddressLD.value = startAddressList
        }
        endAddressList?.also {
            endAddressLD.value = endAddressList
        }

        // A null parse result leaves the current car types unchanged; the lengths below follow the
        // same rule.
        GsonUtils.fromJson<List<MultipleAndMore>>(
            carTypeList,
            object : TypeToken<MutableList<MultipleAndMore>>() {}.type
        )?.also {
            selectCarTypeList = it.toMutableList()
        }
        GsonUtils.fromJson<List<MultipleAndMore>>(
            carLengthList,
            object : TypeToken<MutableList<MultipleAndMore>>() {}.type
        )?.also {
            selectCarLengthList.value = it
        }
        this.quickAgentInfo.value = quickAgentInfo
        // The channel is always ORDER_QTYPE here, so qdPayTime supplies the payment days.
        orderCanal.value = ORDER_QTYPE
        //专车专线信息
        specialCarInfo?.also {
            // A special car forces payment type 1. Its info is wrapped as a success result, so
            // createRequest sees specialCarInfo data, and its price is requested by line code.
            payType.value = PayType.createPayType(1)
            this.specialCarInfo.value = obtainSccessData(specialCarInfo)
            requestQuickSpecialPrice(specialCarInfo.lineCode)
        }
        // Business type and distance are recomputed from whatever address lists are now set.
        setTransportBizTypeLD()
        preOrder()
    }

    /**
     * 根据code查询文案
     */
    fun requestHomeHintValue(code: String = "USER_EDUCATION_INTERVAL_DAY_QUICK_FIND_CAR") {
        fullRemoteByScope(viewModelScope, homeHint, block = {
            mCommonRepository.requestConfigValue(code)
        })
    }
}
