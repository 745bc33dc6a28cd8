/*
 * Keeps the state of a shipping-order form in LiveData: loading and unloading addresses, goods,
 * value-added services, coupon, pickup method, delivery option index and payment channel.
 * realZeroLoadFreight and createZeroLoad read that state into parameter maps for
 * TrivialFragRepository, which requests a freight quote or creates the order, and each result goes
 * into a LiveData through fullRemoteByScope. Addresses must be set in order, loading address at
 * index 0 and then unloading address at index 1, before quotes, delivery options, coupons or the
 * saved parameter copies can be built. A previous order arrives as a sticky EventBus event, and
 * trivalOrderAgain maps it back into the same fields. A separate pair of temporary LiveData,
 * created and released by callers, serves quotes shown in a dialog.
 */
package com.lanvozo.shipper.activity.trivial.vm

import android.os.Handler

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.trivial.repository.ContactAddressRepository
import com.lanvozo.shipper.activity.trivial.repository.TrivialFragRepository
import com.lanvozo.shipper.activity.trivial.vm.GoodsInfoVM.GoodsInfo
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteState
import com.lanvozo.shipper.base.gs.obtainSccessData
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.order.CouponEntity
import com.lanvozo.shipper.entity.source.CityAddressEntity
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.entity.zero.ParamOfAddress
import com.lanvozo.shipper.entity.zero.ParamOfPickUp
import com.lanvozo.shipper.entity.zero.ParamOfSendCargo
import com.lanvozo.shipper.entity.zero.SelectServiceTypeInfo
import com.lanvozo.shipper.entity.zero.SelectTitleEntity
import com.lanvozo.shipper.entity.zero.ServiceValueResult
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.DateTimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import com.lanvozo.shipper.activity.trivial.vm.fullDefaultAddress as fullDefaultAddressSuspend
import com.lanvozo.shipper.activity.trivial.vm.refreshUserInfo as refreshUserInfoSuspend

class TrivialFragVM : JBaseViewModel() {
    /**
     * Serves every network call in this class: quotes, order creation, payment info, coupons and
     * delivery service types.
     */
    internal val mTrivialFragRepository = TrivialFragRepository()
    internal val contactAddressRepository = ContactAddressRepository()

    //优惠券实体
    val mCouponEntityLD: MutableLiveData<CouponEntity?> by lazy {
        // The coupon the user picked, or null for none. When it is null, createZeroLoad falls back
        // to the coupon carried by the last quote in mZeroLoadFreightBeanLD.
        MutableLiveData<CouponEntity?>()
    }

    //取货方式
    val takeCargoMethodLD by lazy {
        // The pickup method code. The shown code handles 1, 2 and 4: 1 sends the askTakeCargo date
        // and hour, while 2 and 4 send takeCargoMethodCODELD under different keys. setAddressInfo
        // resets it to null on every address change.
        MutableLiveData<Int?>()
    }
    val askTakeCargo by lazy {
        // Requested pickup time, used only when the pickup method is 1. createZeroLoad splits it
        // into a yyyy-MM-dd date and an HH hour. trivalOrderAgain sets it to two hours after the
        // current time.
        MutableLiveData<Date?>()
    }
    val takeCargoMethodCODELD by lazy {
        // One code shared by two pickup methods. It is sent as specialLineCode when the method is
        // 2 and as pickUpCenterCode when the method is 4.
        MutableLiveData<String?>()
    }

    //送货方式
    var mSendCarGoIndex = 0
    val sendCargoListLD by lazy {
        // Delivery options, reloaded by sendCargoServiceType each time the unloading address
        // (index 1) is set. Its position pairs with mSendCarGoIndex, which is zero-based and sent
        // to the server as mSendCarGoIndex + 1.
        MutableLiveData<RemoteData<List<ListByCodeEntity>>>()
    }

    //装卸地址信息
    val mAddressInfoLD by lazy {
        // Position 0 is the loading address and position 1 the unloading address.
        // createSendCargoParam, saveParams, saveParamOfPickUp and getCoupon index both entries
        // with !!, so they need both addresses already set.
        MutableLiveData<MutableList<AddressInfo>>()
    }

    //货品信息
    val mPckInfoLD by lazy {
        MutableLiveData<GoodsInfo>()
    }

    //增值服务
    val mValueServiceLD by lazy {
        // Optional extras. When it is present, its fields add request keys or replace defaults,
        // such as receiptType 1.
        MutableLiveData<ServiceValueResult>()
    }

    //回单
    var ticketIndex = 1

    //运费信息
    val mZeroLoadFreightBeanLD by lazy {
        // The quote for the currently chosen pickup method. createZeroLoad reads its couponInfo
        // when the user has picked no coupon.
        MutableLiveData<RemoteData<ZeroLoadFreightBean>>()
    }

    //当前登陆信息
    val shipperBean = MutableLiveData<UserInfoBean?>()

    //城市信息转CityAddressEntity里面用于展示
    val mCityAddressEntityAdapterLD: MediatorLiveData<List<CityAddressEntity>> by lazy {
        // Re-derived through CityAddressEntityMapper each time mAddressInfoLD emits. As a
        // MediatorLiveData source, this happens only while the mediator has an active observer.
        MediatorLiveData<List<CityAddressEntity>>().apply {
            addSource(mAddressInfoLD,CityAddressEntityMapper(this))
        }
    }

    //上门取货运费信息
    val mZeroLoadFreightBeanSMQHLD by lazy {
        // A second quote that always passes takeCargoMethod 1, whatever takeCargoMethodLD holds.
        MutableLiveData<RemoteData<ZeroLoadFreightBean>>()
    }

    /**
    获取用户信息
     */
    fun refreshUserInfo() {
        viewModelScope.launch {
            refreshUserInfoSuspend()
        }
    }

    /**
    计算运费
     */
    fun zeroLoadFreight() {
        // Starts two independent requests. The first uses the chosen pickup method and the second
        // forces method 1. Each request cancels only the earlier request for its own LiveData.
        realZeroLoadFreight(mZeroLoadFreightBeanLD, mCouponEntityLD.value)
        //上门取货
        realZeroLoadFreight(mZeroLoadFreightBeanSMQHLD, mCouponEntityLD.value, 1)
    }

    /**
     * Same pair of requests, but both send couponUsage 2 and no couponCode, even if
     * mCouponEntityLD holds a coupon.
     */
    fun zeroLoadFreightNoCoupon() {
        realZeroLoadFreight(mZeroLoadFreightBeanLD, mCouponEntityLD.value, useCouPon = false)

        //上门取货
        realZeroLoadFreight(mZeroLoadFreightBeanSMQHLD, mCouponEntityLD.value, 1, false)
    }

    /**
     * Builds the quote parameters and starts the request through fullRemoteByScope. The earlier
     * job for the same target is cancelled by name and the new job is stored under that name. The
     * comparisons are by LiveData instance, so the temporary LiveData from createTemp matches
     * neither name and its requests are never cancelled here. specialTakeCargoMethodParam
     * overrides takeCargoMethodLD when it is non-null.
     */
    private fun realZeroLoadFreight(
        data: MutableLiveData<RemoteData<ZeroLoadFreightBean>>,
        couponEntity: CouponEntity?,
        specialTakeCargoMethodParam: Int? = null, useCouPon: Boolean = true
    ) {
        if(data == mZeroLoadFreightBeanLD){
            cancelJos("mZeroLoadFreightBeanLD_job")
        }
        if(data == mZeroLoadFreightBeanSMQHLD){
            cancelJos("mZeroLoadFreightBeanSMQHLD_job")
        }

        // The map is filled inside the block, so it reflects field values at the time the block
        // runs, not when realZeroLoadFreight was called.
        val param = mutableMapOf<String, Any>()
        val job = fullRemoteByScope(viewModelScope, data) {
            val takeCargoMethod = specialTakeCargoMethodParam ?: takeCargoMethodLD.value
            // If either address or the goods are missing, the block returns null before the
            // repository is called, so no quote request is made.
            val address = mAddressInfoLD.value?.getOrNull(0) ?: return@fullRemoteByScope null
            val address2 = mAddressInfoLD.value?.getOrNull(1) ?: return@fullRemoteByScope null
            val goodsInfo = mPckInfoLD.value ?: return@fullRemoteByScope null
            val valueService = mValueServiceLD.value
            // When no pickup method is known, the takeCargoMethod key is left out entirely.
            if (takeCargoMethod != null) {
                param["takeCargoMethod"] = takeCargoMethod
            }
            param["pickUpId"] = address.pickUpId//营业点id
            // Sent one-based. For example, mSendCarGoIndex 0 becomes deliverCargoMethod 1.
            param["deliverCargoMethod"] = mSendCarGoIndex + 1//送货方式
            param["fromCityCode"] = address.matchStreetCode//装货详细地址区域代码
            // Joins the four region names with hyphens, for example "P-C-A-S".
            // orderLineModel2AddressInfos later splits this same format back apart.
            param["fromCity"] =//装货地址详细描述
                "${address.matchProvince}-${address.matchCity}-${address.matchArea}-${address.matchStreet}"
            param["fromAddress"] = address.detailedAddress //详细地址
            param["fromContact"] = address.contactName //联系人
            param["fromContactPhone"] = address.contactPhone//联系人号码
            param["toCityCode"] = address2.matchStreetCode//收货详细地址区域代码
            param["toAddress"] = address2.detailedAddress //详细地址
            param["toContact"] = address2.contactName//联系人
            param["toContactPhone"] = address2.contactPhone//联系人号码
            param["weight"] = goodsInfo.weight
            param["volume"] = goodsInfo.volume
            param["number"] = goodsInfo.number
            param["packageMethod"] = goodsInfo.packageMethod
            param["cargoName"] = goodsInfo.cargoName
            param["weight"] = goodsInfo.weight
            // Worked cases: payChannelIndex 0 with ticketIndex 0 gives 2, payChannelIndex 0 with
            // ticketIndex 1 gives 1, and any other payChannelIndex gives 3.
            val orderType = if (payChannelIndex == 0) {
                if (ticketIndex == 0) 2 else 1
            } else {
                3
            }//支付方式
            param["orderType"] = orderType
            // Default receipt type. valueService.receiptType.number replaces it below when that
            // value is set.
            param["receiptType"] = 1

            valueService?.run {//增值服务
                receiptTotal?.run { param["receiptTotal"] = this }//回单份数(数量)
                receiptType?.run { param["receiptType"] = this.number }// 回单类型
                insuredPrice?.run { param["claimWorth"] = this }//保险费用
                valueAddedRequestList?.run {//增值服务集合
                    // A Gson round trip turns the typed service list into plain maps for the
                    // request. With Gson's default handling of Object values, numeric fields come
                    // back as Double.
                    val type = object : TypeToken<List<Map<String, Any>>>() {}.type
                    val valueAddedList = Gson().fromJson<List<Map<String, Any>>>(Gson().toJson(this), type)
                    param["valueAddedRequestList"] = valueAddedList
                }
            }

            //其他配送 取货方式必填信息
            if (takeCargoMethod != null) {
                // Only methods 2 and 4 add a code here. Unlike createZeroLoad, the quote sends no
                // pickup date for method 1.
                when (takeCargoMethod) {
                    2 -> {
                        takeCargoMethodCODELD.value?.run {
                            param["specialLineCode"] = this
                        }
                    }
                    4 -> {
                        takeCargoMethodCODELD.value?.run {
                            param["pickUpCenterCode"] = this
                        }
                    }
                }
            }
            // Three outcomes: useCouPon false sends couponUsage 2, a coupon with a non-null code
            // sends couponUsage 1 plus couponCode, and otherwise couponUsage is not sent at all.
            if (!useCouPon) {
                param["couponUsage"] = 2
            } else {
                couponEntity?.run {
                    couponCode?.run {
                        param["couponCode"] = this
                    }
                }
                if (couponEntity?.couponCode != null) {
                    param["couponUsage"] = 1
                }
            }
            // The line type always comes from the unloading address, never from the loading
            // address.
            param["lineType"] = address2.lineType//卸车选择
            mTrivialFragRepository.zeroLoadFreight(param)
        }
        // The job is registered only after fullRemoteByScope has started it, under the same name
        // that was cancelled at the top of the method.
        if(data == mZeroLoadFreightBeanLD){
            addJob("mZeroLoadFreightBeanLD_job", job)
        }
        if(data == mZeroLoadFreightBeanSMQHLD){
            addJob("mZeroLoadFreightBeanSMQHLD_job", job)
        }
    }

    //已选择地址
    fun setAddressInfo(mAddressInfo: AddressInfo, index: Int) {
        // An empty street code is replaced by the area code, so later requests that send
        // matchStreetCode still carry a region code.
        if(mAddressInfo.matchStreetCode.isEmpty()){
            mAddressInfo.matchStreetCode = mAddressInfo.matchAreaCode
        }
        // The stored list is edited in place and then reassigned, so observers are notified even
        // though the instance is the same. Changing the loading address clears the unloading
        // address when the pickup point, any region name or the line type differs. For example,
        // [A, B] with a new A' in another city becomes [A']. An A' with the same fields becomes
        // [A', B]. If index is greater than the list size, nothing is stored.
        val list = mAddressInfoLD.value ?: mutableListOf()
        //卸货地址后，装货地址发生变化需要清空
        if (index == 0 && (list.isEmpty()
                    || list[0].pickUpId != mAddressInfo.pickUpId
                    || list[0].matchProvince != mAddressInfo.matchProvince
                    || list[0].matchCity != mAddressInfo.matchCity
                    || list[0].matchArea != mAddressInfo.matchArea
                    || list[0].matchStreet != mAddressInfo.matchStreet
                    || list[0].lineType != mAddressInfo.lineType)
        ) {
            list.clear()
        }
        if (list.size == index) {
            list.add(mAddressInfo)
        } else if (list.size > index) {
            list[index] = mAddressInfo
        }
        mAddressInfoLD.value = list
        // Any address change invalidates the chosen pickup method, so the user must pick it again,
        // or trivalOrderAgain restores it later.
        takeCargoMethodLD.value = null
        // Only the unloading address reloads delivery options, because createSendCargoParam needs
        // both entries.
        if (index == 1) {
            sendCargoServiceType()
        }
    }

    fun sendCargoServiceType() {
        // Publishes a RemoteData built only from RemoteState.SUCCESS before the request starts, so
        // the previous list is replaced right away.
        sendCargoListLD.value = RemoteData(RemoteState.SUCCESS)
        fullRemoteByScope(viewModelScope, sendCargoListLD) {
            mTrivialFragRepository.sendCargoServiceType(createSendCargoParam())
        }
    }

    /**
    获取默认地址
     */
    fun fullDefaultAddress(
        lng: Double = -1.0,
        lat: Double = -1.0,
        detailedAddress: String = ""
    ) {
        viewModelScope.launch {
            fullDefaultAddressSuspend(lng, lat, detailedAddress)
        }
    }

    /**
     * Returns a new LiveData on each call. Missing pickup method, addresses or goods raise
     * ApiException with code "1" inside the block, before any repository call. proxyMoney is sent
     * only when payChannelIndex is 1, which also gives orderType 3.
     */
    fun createZeroLoad(proxyMoney: BigDecimal): MutableLiveData<RemoteData<String>> {
        val param = mutableMapOf<String, Any?>()
        val data = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(viewModelScope, data) {
            val takeCargoMethod =
                takeCargoMethodLD.value ?: throw ApiException("1", "取货方式不能为空")

            val address = mAddressInfoLD.value?.getOrNull(0)
                ?: throw ApiException("1", "装货地址不能为空")
            val address2 = mAddressInfoLD.value?.getOrNull(1)
                ?: throw ApiException("1", "卸货地址不能为空")
            val goodsInfo =
                mPckInfoLD.value ?: throw ApiException("1", "货物信息不能为空")
            val valueService = mValueServiceLD.value
            param["takeCargoMethod"] = takeCargoMethod
            param["pickUpId"] = address.pickUpId//营业点id
            param["fromCityCode"] = address.matchStreetCode//装货详细地址区域代码
            param["fromCity"] =//装货地址详细描述
                "${address.matchProvince}-${address.matchCity}-${address.matchArea}-${address.matchStreet}"
            param["fromAddress"] = address.detailedAddress //详细地址
            param["fromContact"] = address.contactName //联系人
            param["fromContactPhone"] = address.contactPhone//联系人号码

            param["toCityCode"] = address2.matchStreetCode//收货详细地址区域代码
            param["toCity"] =//卸货地址详细描述
                "${address2.matchProvince}-${address2.matchCity}-${address2.matchArea}-${address2.matchStreet}"
            param["toAddress"] = address2.detailedAddress //详细地址
            param["toContact"] = address2.contactName//联系人
            param["toContactPhone"] = address2.contactPhone//联系人号码
            param["notifyConsignee"] = if (address2.notice) 1 else 2//通知收货人（1：是 2：否）
            param["cargoName"] = goodsInfo.cargoName
            param["packageMethod"] = goodsInfo.packageMethod
            param["deliverCargoMethod"] = mSendCarGoIndex + 1//送货方式
            param["weight"] = goodsInfo.weight//重量
            param["volume"] = goodsInfo.volume//体积
            param["number"] = goodsInfo.number//件数
            param["weight"] = goodsInfo.weight
            // The optional goods fields are added only when they are non-null, so the server never
            // receives explicit nulls for them.
            if(goodsInfo.customName!=null){
                param["customName"] = goodsInfo.customName
            }
            if(goodsInfo.zeroLoadUnionOrderNumber!=null){
                param["zeroLoadUnionOrderNumber"] =goodsInfo.zeroLoadUnionOrderNumber
            }

            val orderType = if (payChannelIndex == 0) {
                if (ticketIndex == 0) 2 else 1
            } else {
                3
            }//支付方式
            param["orderType"] = orderType

            if (payChannelIndex == 1) {
                param["proxyMoney"] = proxyMoney
            }
            // The accompanying-document value is fixed at 2. The receipt type defaults to 1 unless
            // the value service overrides it below.
            param["accompanyingDocument"] = 2
            param["receiptType"] = 1

            valueService?.run {//增值服务
                receiptTotal?.run { param["receiptTotal"] = this }//回单份数(数量)
                receiptType?.run { param["receiptType"] = this.number }// 回单类型
                receiptAddress?.run { param["receiptAddress"] = this }// 回单地址
                receiptContactName?.run {         // 回单收件人
                    param["receiptContactName"] = this
                }
                receiptContactPhone?.run {
                    param["receiptContactPhone"] = this
                }
                receiptContactName?.run { param["receiptContactName"] = this }
                insuredPrice?.run { param["claimWorth"] = this }//保险费用
                valueAddedRequestList?.run {//增值服务集合
                    val type = object : TypeToken<List<Map<String, Any>>>() {}.type
                    val valueAddedList = Gson().fromJson<List<Map<String, Any>>>(Gson().toJson(this), type)
                    param["valueAddedRequestList"] = valueAddedList
                }
                // An empty remark is omitted rather than sent as an empty string.
                remark?.run {
                    if(this.length>0)
                    param["remark"] = this//备注
                }
            }
            //优惠券

            val selectedCoupon = mCouponEntityLD.value
            // Starts from couponUsage 2. If the user picked nothing and the last quote in
            // mZeroLoadFreightBeanLD has couponInfo, that coupon's four fields are sent with usage
            // 1. A picked coupon is always sent with usage 1. No quote, or a quote without
            // couponInfo, keeps usage 2.
            param["couponUsage"] = 2                       //不使用优惠
            if (selectedCoupon == null) {
                val quotedCoupon = mZeroLoadFreightBeanLD.value?.data
                    ?.couponInfo
                if (quotedCoupon != null) {
                    param["couponUsage"] = 1               //自动选取优惠
                    param["couponInfo"] = mapOf(
                        "deductionAmount" to quotedCoupon.deductionAmount,
                        "priceDesc" to quotedCoupon.priceDesc,
                        "useDesc" to quotedCoupon.useDesc,
                        "couponCode" to quotedCoupon.couponCode
                    )
                }
            } else {
                param["couponUsage"] = 1               //使用你选择的优惠券
                param["couponInfo"] = mapOf(
                    "deductionAmount" to selectedCoupon.deductionAmount,
                    "priceDesc" to selectedCoupon.priceDesc,
                    "useDesc" to selectedCoupon.useDesc,
                    "couponCode" to selectedCoupon.couponCode
                )
            }

            //其他配送 取货方式必填信息
            if (takeCargoMethod == 1) {
                askTakeCargo.value?.run {
                    param["askTakeCargoDate"] = DateTimeUtil.getTime(this, "yyyy-MM-dd")
                    param["askTakeCargoTime"] = DateTimeUtil.getTime(this, "HH")
                }
            } else if (takeCargoMethod == 2) {
                takeCargoMethodCODELD.value?.run {
                    param["specialLineCode"] = this
                }
            } else if (takeCargoMethod == 4) {
                takeCargoMethodCODELD.value?.run {
                    param["pickUpCenterCode"] = this
                }
            }
            param["orderFrom"] = 1
            param["lineType"] = address2.lineType//卸车选择
            mTrivialFragRepository.createZeroLoad(param as MutableMap<String, Any>)
        }
        return data
    }

    /**
     * Each call returns a new LiveData and fetches data for only the given order number.
     */
    fun payInfo(orderNumber: String): MutableLiveData<RemoteData<ZeroOrderCreateEntivity>> {
        var data = MutableLiveData<RemoteData<ZeroOrderCreateEntivity>>()
        fullRemoteByScope(viewModelScope, data) {
            mTrivialFragRepository.payInfo(orderNumber)
        }
        return data
    }



    //送货参数
    fun createSendCargoParam(): ParamOfSendCargo {
        // Both addresses must be present. The unloading street code is passed first and again
        // last, and the distribution area code comes from the loading address.
        val address = mAddressInfoLD.value!![0]
        val address2 = mAddressInfoLD.value!![1]
        return ParamOfSendCargo(
            address2.matchStreetCode, address.distributionAreaCode,
            address2.lineType.toString(),
            address.matchProvinceCode,
            address.matchCityCode,
            address.matchAreaCode,
            address.matchStreetCode,
            address2.matchProvinceCode,
            address2.matchCityCode,
            address2.matchAreaCode,
            address2.matchStreetCode
        )
    }


    /**
     * Stores a copy of the address parameters in the BitDataManager singleton under a fixed key.
     * Like the other builders here, it needs both addresses set.
     */
    fun saveParams() {
        val address = mAddressInfoLD.value!![0]
        val address2 = mAddressInfoLD.value!![1]
        val params: ParamOfAddress =
            ParamOfAddress(
                address.pickUpId,
                address2.lineType.toString(),
                address.matchProvinceCode,
                address.matchCityCode,
                address.matchAreaCode,
                address.matchStreetCode,
                address2.matchProvinceCode,
                address2.matchCityCode,
                address2.matchAreaCode,
                address2.matchStreetCode
            )

        BitDataManager.getInstance()
            .putData("TrivialFragVM_ParamOfAddress", params.copy())
    }

    //限制暂存的结果
    fun saveParamOfPickUp() {
        // Also needs goods info, so the !! fails if mPckInfoLD is null. Weight, volume, delivery
        // method and line type are stored as strings, with the delivery method one-based as in the
        // requests.
        val address = mAddressInfoLD.value!![0]
        val address2 = mAddressInfoLD.value!![1]
        val mPckInfo = mPckInfoLD.value!!
        val deliverCargoMethod = (mSendCarGoIndex + 1).toString()
        val params = ParamOfPickUp(
            address.pickUpId,
            deliverCargoMethod,
            "${address.matchProvince}-${address.matchCity}-${address.matchArea}-${address.matchStreet}",
            address.matchStreetCode,
            address.detailedAddress,
            address2.matchStreetCode,
            address2.matchProvince,
            address2.matchCity,
            address2.matchArea,
            address2.matchStreet,
            mPckInfo.weight.toString(),
            mPckInfo.volume.toString(),
            mPckInfo.packageMethod,
            address2.lineType.toString()
        )
        BitDataManager.getInstance()
            .putData("TrivialFragVM_ParamOfPickUp", params.copy())
    }

    /**
     * The sticky event is removed before it is handled, so it is not delivered again to a later
     * registration.
     */
    @Subscribe(sticky = true)
    fun createAddressFromLastPrice(obj: JSONObject) {
        EventBus.getDefault().removeStickyEvent(obj)
        viewModelScope.launch {
            loadAddressFromLastPrice(obj)
        }
    }

    /**
     * Rebuilds the form from a previous order. setAddressInfo runs for index 0 and then index 1,
     * which resets the pickup method and reloads delivery options. Goods and the delivery index
     * are published next. Pickup details, value services and the payment channel are restored only
     * when the order had address lines.
     */
    @Subscribe(sticky = true)
    fun trivalOrderAgain(orderDetail: TrivalOrderDetail) {
        EventBus.getDefault().removeStickyEvent(orderDetail)

        val addressInfos = orderLineModel2AddressInfos(orderDetail)

        var unloadResolved = false

        if (addressInfos != null) {
            setAddressInfo(addressInfos[0], 0)
            setAddressInfo(addressInfos[1], 1)
            unloadResolved = true
        }

        mPckInfoLD.value = orderDetail2GoodsInfo(orderDetail)
        // Converts the one-based server value back to a zero-based index. For example,
        // deliverCargoMethod 2 becomes 1.
        _orderAgainSendCarGoIndex.value = orderDetail.deliverCargoMethod-1

        if (unloadResolved) {
            analysisUnload(orderDetail)
        }

        if (unloadResolved) {
            mValueServiceLD.value = parsToServiceValueResult(orderDetail)
            _payChannelIndex.value = orderDetail.orderType
        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this ViewModel.
     */
    val hanler = Handler()/**
     * 解析卸货部分
     * */
    private fun analysisUnload(orderDetail: TrivalOrderDetail) {
        // Posted, so the pickup method is set on a later pass of that Looper, after every value
        // trivalOrderAgain sets synchronously. Method 1 sets the time two hours ahead, for example
        // 10:15 becomes 12:15. Any Throwable, including an unknown method or a failure reading
        // carrierOrganModel or pickUpCenterModel, leaves takeCargoMethodLD null.
        hanler.post {
            try {
                when (val takeCargoMethod = orderDetail.takeCargoMethod) {
                    1 -> {
                        val calendar =
                            Calendar.getInstance().apply {
                                add(Calendar.HOUR_OF_DAY, 2)
                            }
                        askTakeCargo.value = calendar.time
                    }
                    2 -> {
                        takeCargoMethodCODELD.value = orderDetail.carrierOrganModel.organCode
                    }
                    4 -> {
                        takeCargoMethodCODELD.value = orderDetail.pickUpCenterModel.code
                    }
                    else -> {
                        throw ApiException("400", "错误的取货方式")
                    }
                }
                takeCargoMethodLD.value = orderDetail.takeCargoMethod
            } catch (ignore: Throwable) {
                takeCargoMethodLD.value = null
            }
        }
    }

    /**
     * Returns null when the order has no cargo lines. The package method comes from the first
     * cargo line, and the other fields come from the order itself.
     */
    private fun orderDetail2GoodsInfo(orderDetail: TrivalOrderDetail): GoodsInfo? {
        val cargoInfoList = orderDetail.cargoInfoList ?: return null
        if (cargoInfoList.isNullOrEmpty()) {
            return null
        }
        return GoodsInfo(
            orderDetail.cargoName,
            cargoInfoList[0].packageMethod,
            orderDetail.weight,
            orderDetail.volume,
            orderDetail.number,
            orderDetail.customName,
            orderDetail.zeroLoadUnionOrderNumber
        )
    }

    /**
     * Produces four progressively longer prefixes, padding the rest of each code with zeros. For
     * example, "12345678" yields "12000000", "12340000", "12345600" and "12345678".
     */
    private fun splitCityCode(cityCode: String): List<String> {
        val result = mutableListOf<String>()
        for (i in 0 until 4) {
            var index = 2 + i * 2
            if (i == 3) {
                index = -1
            }
            result.add(swCityCode(index, cityCode))
        }
        return result
    }

    /**
     * Index -1 returns the code unchanged. A code no longer than index also comes back unchanged,
     * because no position reaches index.
     */
    private fun swCityCode(index: Int, codes: String): String {
        if (index == -1) {
            return codes
        }
        val charArray = codes.toCharArray()
        charArray.forEachIndexed { index2, c ->
            if (index2 >= index) {
                charArray[index2] = '0'
            }
        }
        return String(charArray)
    }

    /**
     * Returns null when there are no order lines, and otherwise uses only the first line. Region
     * names come from splitting the hyphen-joined full city, and missing parts become empty
     * strings. The pickup point and distribution area go on the loading address, while lineType
     * and notice go on the unloading address.
     */
    private fun orderLineModel2AddressInfos(orderDetail: TrivalOrderDetail): List<AddressInfo>? {
        if (orderDetail.orderLineModels == null || orderDetail.orderLineModels.isEmpty()) {
            return null
        }

        val firstLine = orderDetail.orderLineModels[0]
        val fullFromCityItems = firstLine.fullFromCity.split("-")
        val fromCityCodeItems = splitCityCode(firstLine.fromCityId)

        val fullToCityItems = firstLine.fullToCity.split("-")
        val toCityCodeItems = splitCityCode(firstLine.toCityId)

        val fromProvince: String = fullFromCityItems.getOrNull(0) ?: ""
        val fromProvinceCode: String = fromCityCodeItems.getOrNull(0) ?: ""
        val fromCity: String = fullFromCityItems.getOrNull(1) ?: ""
        val fromCityCode: String = fromCityCodeItems.getOrNull(1) ?: ""
        val fromArea: String = fullFromCityItems.getOrNull(2) ?: ""
        val fromAreaCode: String = fromCityCodeItems.getOrNull(2) ?: ""
        val fromStreet: String = fullFromCityItems.getOrNull(3) ?: ""
        val fromStreetCode: String = fromCityCodeItems.getOrNull(3) ?: ""
        val fromAddress = firstLine.fromAddress
        val fromContact = firstLine.fromContact
        val fromContactPhone = firstLine.fromContactPhone

        val distributionAreaCode = orderDetail.distributionAreaCode
        val pickUpId = orderDetail.pickUpId

        val address1 =
            AddressInfo(
                matchArea = fromArea,
                matchAreaCode = fromAreaCode,
                matchCity = fromCity,
                matchCityCode = fromCityCode,
                matchProvince = fromProvince,
                matchProvinceCode = fromProvinceCode,
                matchStreet = fromStreet,
                matchStreetCode = fromStreetCode,
                detailedAddress = fromAddress,
                contactName = fromContact,
                contactPhone = fromContactPhone,
                distributionAreaCode = distributionAreaCode,
                pickUpId = pickUpId
            )

        val toProvince: String = fullToCityItems.getOrNull(0) ?: ""
        val toProvinceCode: String = toCityCodeItems.getOrNull(0) ?: ""
        val toCity: String = fullToCityItems.getOrNull(1) ?: ""
        val toCityCode: String = toCityCodeItems.getOrNull(1) ?: ""
        val toArea: String = fullToCityItems.getOrNull(2) ?: ""
        val toAreaCode: String = toCityCodeItems.getOrNull(2) ?: ""
        val toStreet: String = fullToCityItems.getOrNull(3) ?: ""
        val toStreetCode: String = toCityCodeItems.getOrNull(3) ?: ""
        val toAddress = firstLine.toAddress
        val toContact = firstLine.toContact
        val toContactPhone = firstLine.toContactPhone

        val lineType = orderDetail.orderTag
        // Only notifyConsignee 1 counts as notify. Any other value gives false.
        val notice = orderDetail.notifyConsignee == 1

        val address2 =
            AddressInfo(
                matchArea = toArea,
                matchAreaCode = toAreaCode,
                matchCity = toCity,
                matchCityCode = toCityCode,
                matchProvince = toProvince,
                matchProvinceCode = toProvinceCode,
                matchStreet = toStreet,
                matchStreetCode = toStreetCode,
                detailedAddress = toAddress,
                contactName = toContact,
                contactPhone = toContactPhone,
                lineType = lineType,
                notice = notice
            )

        return mutableListOf(address1,address2)
    }

    /**
     * Receipt fields are copied only when receiptModel exists, and receiptAddress fills both
     * receiptAddress and addressDetail. A service list is set only when at least one service
     * exists, and each restored service is marked with openIs 1.
     */
    private fun parsToServiceValueResult(orderDetail: TrivalOrderDetail): ServiceValueResult {
        val receiptModel = orderDetail.receiptModel
        val orderValueAddedServiceDTOList = orderDetail.orderValueAddedServiceDTOList
        val result = ServiceValueResult()
        if (receiptModel != null) {
            result.receiptType =
                SelectTitleEntity(true, receiptModel.receiptTypeStr, receiptModel.receiptType.toString())
            result.receiptTotal = receiptModel.receiptTotal
            result.receiptAddress = receiptModel.receiptAddress
            result.addressDetail = receiptModel.receiptAddress
            result.receiptContactName = receiptModel.receiptContactName
            result.receiptContactPhone = receiptModel.receiptContactPhone
            result.remark = receiptModel.reviewRemark
        }
        // Parsed as a float and truncated, so 12.9 becomes 12. Any parse failure leaves
        // insuredPrice null.
        var insuredPrice: Int? = try {
            orderDetail.claimWorth.toFloat().toInt()
        } catch (ignore: Exception) {
            null
        }
        result.insuredPrice = insuredPrice

        val temp = mutableListOf<SelectServiceTypeInfo>()

        orderValueAddedServiceDTOList?.forEach {
            temp.add(
                SelectServiceTypeInfo(
                    serviceCode = it.serviceCode,
                    serviceName = it.serviceName,
                    freightType = it.freightType,
                    openIs = 1,
                    selectTagNameList = it.tagNameList
                )
            )
        }

        if (!temp.isNullOrEmpty()) {
            result.valueAddedRequestList = temp
        }
        return result
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in init, so events stop reaching a cleared ViewModel.
        EventBus.getDefault().unregister(this)
    }

    //可用优惠券
    fun getCoupon(
        pickUpCode: String,
        amount: String,
        specialLineCode: String?
    ): MutableLiveData<RemoteData<List<CouponEntity>>> {
        // Needs the unloading address for lineType. Coupons whose isCanUse is false are removed in
        // place, so [usable a, unusable b] returns [a].
        val data = MutableLiveData<RemoteData<List<CouponEntity>>>()
        fullRemoteByScope(viewModelScope, data) {
            val couponList = mTrivialFragRepository.getCoupon(
                pickUpCode,
                amount,
                mAddressInfoLD.value!![1].lineType,
                specialLineCode
            )
            val ite = couponList!!.iterator()
            while (ite.hasNext()) {
                var couponItem = ite.next()
                if (!couponItem.isCanUse) {
                    ite.remove()
                }
            }
            couponList
        }
        return data
    }

    /**
    运费接口
     */
    var mTempZeroLoadFreightBeanLD: MutableLiveData<RemoteData<ZeroLoadFreightBean>>? = null
    /**
     * Both fields are set by createTemp and set back to null by releaseTemp.
     * zeroLoadFreightOfDialog needs createTemp to run first, or its !! fails.
     */
    var mTempCouponEntityLD: MutableLiveData<CouponEntity>? = null
    /**
     * Quotes into the temporary LiveData. A coupon code is sent only when a temporary coupon is
     * set, and otherwise couponUsage 2 is sent.
     */
    fun zeroLoadFreightOfDialog() {
        realZeroLoadFreight(mTempZeroLoadFreightBeanLD!!, mTempCouponEntityLD!!.value,
            useCouPon = (mTempCouponEntityLD!!.value != null))
    }

    fun createTemp(){
        this.mTempZeroLoadFreightBeanLD = MutableLiveData<RemoteData<ZeroLoadFreightBean>>()
        this.mTempCouponEntityLD = MutableLiveData<CouponEntity>()
    }

    /**
     * Observers still attached to the released objects keep those instances. Only the references
     * held here are cleared.
     */
    fun releaseTemp(){
        this.mTempZeroLoadFreightBeanLD = null
        this.mTempCouponEntityLD = null
    }

    /**
        用于Event回传数据
     */
    val _orderAgainSendCarGoIndex by lazy {
        // In the shown code, written only by trivalOrderAgain. It carries the zero-based delivery
        // index restored from a previous order.
        MutableLiveData<Int?>()
    }
    val _payChannelIndex by lazy {
        // In the shown code, written only by trivalOrderAgain, which copies orderType from the
        // previous order into it.
        MutableLiveData<Int?>()
    }
    /**
    支付渠道
     */
    var payChannelIndex = 0

    // 所有字段初始化后再注册，粘性事件会立即回调
    init {
        EventBus.getDefault().register(this)
    }
}
