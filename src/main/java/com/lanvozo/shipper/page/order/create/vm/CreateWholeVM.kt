package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.CouponDetail
import com.lanvozo.shipper.bean.CouponList
import com.lanvozo.shipper.bean.CustomizeField
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.LossAndUpRule
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.NameInfo
import com.lanvozo.shipper.bean.PayType
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.bean.PreDistanceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.bean.SetTakePermission
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.bean.zero.ItemDispatcherBean
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.order.create.InsuranceResult
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import java.math.BigDecimal
import java.util.Date

class CreateWholeVM : JBaseViewModel() {
    companion object {
        /**
         * This lives in the companion object, so it is shared by every instance of this view model
         * and keeps its value after any one of them is cleared.
         */
        var maxCountUse = MutableLiveData<Int>()
        /**
         * The companion values are exposed as static getters so Java callers can read them without
         * going through Companion.
         */
        @JvmStatic
        val ORDER_QTYPE = 12// 抢单
        @JvmStatic
        val ORDER_ZP = 13// 转配
    }


    //限制只能选5个地址
    private val limitAddressNum = 5

    /**
     * Observers receive the whole quote again whenever any field changes, because edits re-post
     * the same instance.
     */
    val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()//报价dialog

    /**
     * 是否是汇单
     */
    var isHuidan = false
        set(value) {
            // The setter stores the flag first and then clears huidanfu on the current quote, so
            // any receipt fee computed under the old mode is dropped.
            field = value
            // Nothing happens while no quote has been posted yet. The same object is posted again
            // instead of a copy, which makes observers re-render with huidanfu cleared.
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
     * This is nullable, so observers must handle null as well as an amount.
     */
    val selectDepositMoney = MutableLiveData<BigDecimal?>()//下单选择押金


    /**
     * 散货使用的所有字段
     */
    val bulkType = MutableLiveData<BulkType>()

    /**
     * This is held apart from roundingRules even though both carry a BulkRule, so they must not be
     * mixed up.
     */
    val billingRules = MutableLiveData<BulkRule>()//计费规则

    /**
     * This uses the same BulkRule type as billingRules but is kept in a separate holder.
     */
    val roundingRules = MutableLiveData<BulkRule>()

    /**
     * The loss and increase rule is kept separately from the two BulkRule values above.
     */
    val lossAndUpRule = MutableLiveData<LossAndUpRule>()

    /**
     * This holds the freight information for bulk cargo.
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
     * This is nullable, so a cleared start time arrives as null rather than as a missing value.
     */
    val startTimeLD = MutableLiveData<Date?>()

    /**
     * 保存特殊情况下用户选择的货物信息
     */
    var saveGoodsInfo = MutableLiveData<SaveGoodsInfo?>()

    /**
     * 起始地
     */
    val startAddressLD: MutableLiveData<List<AddressBean>> by lazy {
        // The by lazy delegate creates the holder on first access, and every later read returns
        // that same instance.
        MutableLiveData<List<AddressBean>>()
    }

    /**
     * 目的地
     */
    val endAddressLD: MutableLiveData<List<AddressBean>> by lazy {
        // Like startAddressLD, this holder is created once on first access and then reused.
        MutableLiveData<List<AddressBean>>()
    }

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
     * This is nullable, so an empty remark can be posted as null.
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
    private val qdPayTime: MutableLiveData<Int> by lazy { MutableLiveData() }


    /**
     * 下单渠道
     */
    val orderCanal: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    /**
     * Each view model instance creates its own repositories. They are not shared with other
     * screens.
     */
    val mCreateWholeRepository = CreateWholeRepository()
    /**
     * This is a second repository, created per instance in the same way as mCreateWholeRepository.
     */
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
        // This is created lazily, so the source on carInfoLD is only attached the first time
        // carLengthList is read. Responses posted before that are still delivered, because
        // LiveData passes its current value to a newly added source.
        MediatorLiveData<List<MultipleAndMore>>().apply {
            addSource(carInfoLD) {
                it.handWithToast {
                    // Each car length becomes a parent entry built with the flags false and true.
                    // Its car models are added beneath it through addItem.
                    it?.carLongs?.map { carInfo ->
                        MultipleAndMore(carInfo.carLongId,
                                        carInfo.name,
                                        false,
                                        true).apply {
                            // When carModels is empty, the length entry is still emitted, just
                            // with no children.
                            carInfo.carModels.forEach {
                                addItem(MultipleAndMore(it.carModelId, it.name))
                            }
                        }
                    }?.run {
                        // The mapped list is posted only when the response body or its carLongs is
                        // non-null. Otherwise the previous value stays in place.
                        carLengthList.value = this
                    } ?: kotlin.run { }
                }
            }
        }
    }//获取长度
    /**
     * The payload is typed Any, so observers can only react to the request's state and not to
     * specific fields.
     */
    val mCheckServiceMoneyLD: MutableLiveData<RemoteData<Any>> = MutableLiveData()//平台抽成校验返回liveData

    /**
     * 平台抽成
     */

    val mServiceMoneyLD = MutableLiveData<RemoteData<ServiceMoneyBean>>()


    /**
     * Like the other remote results here, this is wrapped in RemoteData, and observers read it
     * through handWithToast as carInfoLD is read above.
     */
    val mBidMoney = MutableLiveData<RemoteData<BidMoney>>()


    /**
     * This holds the remote result for PreDistanceBean, wrapped in RemoteData like the other
     * network results.
     */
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

}
