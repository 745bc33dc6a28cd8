/*
 * Backs a shipping-order form. The loading and unloading addresses, goods, value-added services,
 * pickup method, coupon and payment choice each live in their own LiveData, which the form fills
 * in. The remote calls go through fullRemoteByScope, which publishes RemoteData into the given
 * LiveData. createZeroLoad reads all these fields back to build the order-creation map. The form
 * can also be refilled from a past order (trivalOrderAgain) or from a sticky EventBus JSONObject.
 * The instance registers with EventBus in init and unregisters in onCleared.
 */
package com.lanvozo.shipper.page.trivial.vm

import android.os.Handler
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteState
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.CityAddressEntity
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.CouponEntity
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.ParamOfAddress
import com.lanvozo.shipper.bean.zero.ParamOfPickUp
import com.lanvozo.shipper.bean.zero.ParamOfSendCargo
import com.lanvozo.shipper.bean.zero.SelectServiceTypeInfo
import com.lanvozo.shipper.bean.zero.SelectTitleEntity
import com.lanvozo.shipper.bean.zero.ServiceValueResult
import com.lanvozo.shipper.bean.zero.TrivalOrderDetail
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.bean.zero.ZeroOrderCreateEntivity
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.trivial.repository.ContactAddressRepository
import com.lanvozo.shipper.page.trivial.repository.TrivialFragRepository
import com.lanvozo.shipper.utils.BitDataManager
import com.lanvozo.shipper.utils.DateTimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class TrivialFragVM : JBaseViewModel() {

    internal val mTrivialFragRepository = TrivialFragRepository()
    internal val contactAddressRepository = ContactAddressRepository()

    val waitingDealValue:MutableLiveData<RemoteData<List<WaitingDeal>>> = MutableLiveData()

    /**
     * Holds the shipper config value fetched by requestConfigElectronicSign; read through
     * getElectronicSignConfigValue.
     */
    val configElectronicSign = MutableLiveData<RemoteData<String?>>()
    private val commonRepository = CommonRepository()
    /**
     * Loads pending items into waitingDealValue. If any item has businessCode "DZQSQS", the block
     * first joins the config request, so configElectronicSign is settled before the list is
     * returned.
     */
    fun requestWaitingDeal() {
        fullRemoteByScope(viewModelScope, waitingDealValue){
            val waitingDeals = commonRepository.requestWaitingDeal()
            if(waitingDeals.any {it.businessCode=="DZQSQS"}){
                requestConfigElectronicSign().join()
            }
            return@fullRemoteByScope waitingDeals
        }

    }


    /**
     * Returns the Job so callers such as requestWaitingDeal can join it; the result is the value
     * field of the config for the given code under "SHIPPER".
     */
    fun requestConfigElectronicSign(code :String="DZQHG_SET"):Job{
        return fullRemoteByScope(viewModelScope,configElectronicSign){
            commonRepository.requestConfigValue(code,"SHIPPER").value
        }
    }

    /**
     * Gives the config value only when the last fetch succeeded; returns null while loading, after
     * failure, or if it was never requested.
     */
    fun getElectronicSignConfigValue():String?{
        configElectronicSign.value?.let {
            if(it.remoteState==RemoteState.SUCCESS){
                return it.data
            }
        }
        return null
    }

    /**
     * Runs postUserInfo on the IO dispatcher so the call stays off the main thread.
     */
    fun refreshUserInfo(){
       viewModelScope.launch {
            withContext(Dispatchers.IO){
                postUserInfo()
            }

       }
    }

    /**
     * Coupon the user picked; null means no explicit choice, and createZeroLoad then falls back to
     * the coupon in the latest freight quote.
     */
    val mCouponEntityLD: MutableLiveData<CouponEntity> by lazy { MutableLiveData() }

    /**
     * Requests two quotes at once: the plain one into mZeroLoadFreightBeanLD, and one with
     * specialTakeCargoMethodParam = 1 into mZeroLoadFreightBeanSMQHLD.
     */
    fun zeroLoadFreight(){
        realZeroLoadFreight(mZeroLoadFreightBeanLD,mCouponEntityLD.value)
        realZeroLoadFreight(mZeroLoadFreightBeanSMQHLD,mCouponEntityLD.value, specialTakeCargoMethodParam = 1)
    }

    /**
     * Same two quotes as zeroLoadFreight, but with useCouPon false so no coupon is applied.
     */
    fun zeroLoadFreightNoCoupon(){
        realZeroLoadFreight(mZeroLoadFreightBeanLD,mCouponEntityLD.value,useCouPon = false)
        realZeroLoadFreight(mZeroLoadFreightBeanSMQHLD,mCouponEntityLD.value, specialTakeCargoMethodParam = 1,useCouPon = false)
    }

    /**
     * Keeps at most one running quote job for each of the two main LiveData: the job stored under
     * that LiveData's key is cancelled and the new one takes its place. A temporary dialog
     * LiveData matches neither key, so its jobs are never cancelled here.
     */
    private fun realZeroLoadFreight(freightLD: MutableLiveData<RemoteData<ZeroLoadFreightBean>>,couponEntity: CouponEntity?,specialTakeCargoMethodParam:Int?=null,useCouPon:Boolean = true){
        if (freightLD===mZeroLoadFreightBeanLD){
            cancelJos("mZeroLoadFreightBeanLD_job")
        }
        if(freightLD==mZeroLoadFreightBeanSMQHLD){
            cancelJos("mZeroLoadFreightBeanSMQHLD_job")
        }

        // Starts empty for each call and is handed to realZeroLoadFreightJob.
        val realParams:MutableMap<String,Any?> = mutableMapOf()
        val job = fullRemoteByScope(
                viewModelScope,
                freightLD
            ) {
                realZeroLoadFreightJob(specialTakeCargoMethodParam,realParams,useCouPon,couponEntity)
            }
        if (freightLD===mZeroLoadFreightBeanLD){
            addJob("mZeroLoadFreightBeanLD_job",job)
        }
        if(freightLD==mZeroLoadFreightBeanSMQHLD){
            addJob("mZeroLoadFreightBeanSMQHLD_job",job)
        }
    }

    /**
     * Picks the most specific non-empty code. For example, an empty street code with area code
     * "110105" returns "110105"; if street, area and city are all empty, the province code is
     * returned even when it is empty.
     */
    private fun getCityCode(addressInfo: AddressInfo):String{
        if(addressInfo.matchStreetCode.isNotEmpty()){
            return addressInfo.matchStreetCode
        }else  if(addressInfo.matchAreaCode.isNotEmpty()){
            return addressInfo.matchAreaCode
        }else  if(addressInfo.matchCityCode.isNotEmpty()){
            return addressInfo.matchCityCode
        }
        return addressInfo.matchProvinceCode
    }

    /**
     * Index 0 is the loading address and index 1 the unloading address.
     */
    val mAddressInfoLD: MutableLiveData<MutableList<AddressInfo>> by lazy{ MutableLiveData() }


    /**
     * Writes the address at a position. Index 0 may first reset the whole list, size == index
     * appends, size > index replaces, and an index past the end is ignored. For example, index 1
     * on an empty list adds nothing.
     */
    fun setAddressInfo(mAddressInfo: AddressInfo, index: Int) {
        var value = mAddressInfoLD.value?:mutableListOf()
        // A new loading address whose pickup point, region or line type differs from the current
        // one clears the list, so an unloading address tied to the old start is dropped.
        if(index==0 ){
            if(value.isEmpty()
                    || value[0].pickUpId!=mAddressInfo.pickUpId
                    || value[0].matchProvince!=mAddressInfo.matchProvince
                    || value[0].matchCity!=mAddressInfo.matchCity
                    || value[0].matchArea!=mAddressInfo.matchArea
                    || value[0].matchStreet!=mAddressInfo.matchStreet
                    || value[0].lineType!=mAddressInfo.lineType){
                value.clear()
            }
        }

        if (value.size == index) {
            value.add(mAddressInfo)
        } else if (value.size > index) {
            value[index] = mAddressInfo
        }
        mAddressInfoLD.value = value

        // Any address change invalidates the chosen pickup method, so the user must choose it
        // again.
        takeCargoMethodLD.value=null

        // Once the unloading address is set, the delivery options are fetched;
        // createSendCargoParam needs both entries at that point.
        if (index == 1) {
            sendCargoServiceType()
        }
    }

    /**
     * Pickup method code. createZeroLoad handles 1 (requested pickup time), 2 (special line code)
     * and 4 (pickup center code).
     */
    val takeCargoMethodLD: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val askTakeCargo:MutableLiveData<Date> by lazy {
        MutableLiveData()
    }

    /**
     * Holds the special-line code for method 2 or the pickup-center code for method 4.
     */
    val takeCargoMethodCODELD :MutableLiveData<String> by lazy {
        MutableLiveData()
    }



    fun sendCargoServiceType(){
        // Resets the list to a SUCCESS RemoteData built without a list before the new request
        // starts.
        sendCargoListLD.value= RemoteData(RemoteState.SUCCESS)
        fullRemoteByScope(viewModelScope, sendCargoListLD) {
            mTrivialFragRepository.sendCargoServiceType(createSendCargoParam())
        }
    }


    val sendCargoListLD: MutableLiveData<RemoteData<List<ListByCodeEntity>>> by lazy {
        MutableLiveData()
    }

    /**
     * Index of the chosen delivery option; the order stores it plus one, so the default -1 is sent
     * as 0.
     */
    var mSendCarGoIndex = -1

    val mPckInfoLD: MutableLiveData<GoodsInfoVM.GoodsInfo> by lazy {
        MutableLiveData()
    }

    val mValueServiceLD:MutableLiveData<ServiceValueResult> by lazy {
        MutableLiveData()
    }

    /**
     * Read by getPayOrderType only when payChannelIndex is 0.
     */
    var ticketIndex = 1


    /**
     * Returns a new LiveData for each call. The block stops with an ApiException when the pickup
     * method, loading address, unloading address or goods info is missing, so no request is made
     * without them.
     */
    fun createZeroLoad(proxyMoney: BigDecimal):MutableLiveData<RemoteData<String>>{
        val paraMap = mutableMapOf<String, Any?>()
        val mutableLiveData=MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(viewModelScope,mutableLiveData) {
            val takeCargoType = takeCargoMethodLD.value?:throw ApiException("1", "取货方式不能为空")
            val fromAddress = (mAddressInfoLD.value?.getOrNull(0)?:throw ApiException("1", "装货地址不能为空"))
            val toAddress = (mAddressInfoLD.value?.getOrNull(1)?:throw ApiException("1", "卸货地址不能为空"))
            val goods = mPckInfoLD.value?:throw ApiException("1", "货物信息不能为空")
            val serviceInfo = mValueServiceLD.value
            // Region names are joined as province-city-area-street. orderLineModel2AddressInfos
            // splits past orders on the same "-".
            paraMap["takeCargoMethod"] = takeCargoType
            paraMap["pickUpId"] = fromAddress.pickUpId
            paraMap["fromCityCode"] = getCityCode(fromAddress)
            paraMap["fromCity"] = "${fromAddress.matchProvince}-${fromAddress.matchCity}-${fromAddress.matchArea}-${fromAddress.matchStreet}"
            paraMap["fromAddress"] = fromAddress.detailedAddress
            paraMap["fromContact"] = fromAddress.contactName
            paraMap["fromContactPhone"] = fromAddress.contactPhone
            paraMap["toCityCode"] = getCityCode(toAddress)
            paraMap["toCity"] = "${toAddress.matchProvince}-${toAddress.matchCity}-${toAddress.matchArea}-${toAddress.matchStreet}"
            paraMap["toAddress"] = toAddress.detailedAddress
            paraMap["toContact"] = toAddress.contactName
            paraMap["toContactPhone"] = toAddress.contactPhone
            // 1 when the consignee should be notified, otherwise 2.
            paraMap["notifyConsignee"] = if (toAddress.notice) 1 else 2
            paraMap["cargoName"] = goods.cargoName
            paraMap["packageMethod"] = goods.packageMethod
            paraMap["deliverCargoMethod"] = mSendCarGoIndex + 1
            paraMap["weight"] = goods.weight
            paraMap["volume"] = goods.volume
            paraMap["number"] = goods.number
            // A missing extra charge is sent as 0.0.
            paraMap["additionalMoney"] = goods.attachMoney ?: 0.0

            goods.customName?.let { paraMap["customName"] = it }
            goods.zeroLoadUnionOrderNumber?.let { paraMap["zeroLoadUnionOrderNumber"] = it }

            paraMap["orderType"] = getPayOrderType()

            // Only payment channel 1 carries the proxyMoney argument.
            if (payChannelIndex == 1) {
                paraMap["proxyMoney"] = proxyMoney
            }

            // Defaults here; a chosen receipt type in the service info overrides receiptType
            // below.
            paraMap["accompanyingDocument"] = 2
            paraMap["receiptType"] = 1
            if (serviceInfo != null) {
                serviceInfo.receiptTotal?.let { paraMap["receiptTotal"] = it }
                serviceInfo.receiptType?.also { paraMap["receiptType"] = it.number }
                serviceInfo.receiptAddress?.let { paraMap["receiptAddress"] = it }
                serviceInfo.receiptContactName?.let { paraMap["receiptContactName"] = it }
                serviceInfo.receiptContactPhone?.let { paraMap["receiptContactPhone"] = it }
                serviceInfo.receiptContactName?.let { paraMap["receiptContactName"] = it }
                serviceInfo.insuredPrice?.let { paraMap["claimWorth"] = it }
                // Round-trips through Gson so the request holds plain maps and lists instead of
                // the entry objects.
                serviceInfo.valueAddedRequestList?.let {
                    paraMap["valueAddedRequestList"] = Gson().fromJson<List<Map<String, Any>>>(
                        Gson().toJson(it),
                        object : TypeToken<List<Map<String, Any>>>() {}.type
                    )
                }
                serviceInfo.remark?.let {
                    if(it.isNotEmpty()){
                        paraMap["remark"] = it
                    }
                }
            }
            // couponUsage stays 2 unless a coupon is found: first the explicitly picked one,
            // otherwise the couponInfo of the latest plain freight quote.
            var couponEntity = mCouponEntityLD.value
            paraMap["couponUsage"] = 2
            if (couponEntity == null) {
                mZeroLoadFreightBeanLD.value?.data?.couponInfo?.let {
                    paraMap["couponUsage"] = 1
                    paraMap["couponInfo"] = mapOf(
                        "deductionAmount" to it.deductionAmount,
                        "priceDesc" to it.priceDesc,
                        "useDesc" to it.useDesc,
                        "couponCode" to it.couponCode
                    )
                }
            } else {
                paraMap["couponUsage"] = 1
                paraMap["couponInfo"] = mapOf(
                    "deductionAmount" to couponEntity.deductionAmount,
                    "priceDesc" to couponEntity.priceDesc,
                    "useDesc" to couponEntity.useDesc,
                    "couponCode" to couponEntity.couponCode
                )
            }
            // Adds the extra fields for the pickup method. Method 1 sends the requested date as
            // "yyyy-MM-dd" and the hour as "HH"; other codes add nothing.
            when (takeCargoType) {
                1 -> {
                    askTakeCargo.value?.let {
                        paraMap["askTakeCargoDate"] = DateTimeUtil.getTime(it, "yyyy-MM-dd")
                        paraMap["askTakeCargoTime"] = DateTimeUtil.getTime(it, "HH")
                    }
                }
                2 -> takeCargoMethodCODELD.value?.let {
                    paraMap["specialLineCode"] = it
                }

                4 -> takeCargoMethodCODELD.value?.let {
                    paraMap["pickUpCenterCode"] = it
                }
            }
            paraMap["orderFrom"] = 1
            paraMap["lineType"] = toAddress.lineType


            paraMap["zeroLoadExtend"] = mapOf("orderSource" to "Order_channel02_002")

            mTrivialFragRepository.createZeroLoad((paraMap as Map<String, Any>))
        }

        return mutableLiveData
    }

    // 支付渠道
    var payChannelIndex = 0

    /**
     * Maps the payment choice to orderType. Channel 0 with ticketIndex 0 gives 2, channel 0 with
     * any other ticketIndex gives 1 (the default, since ticketIndex starts at 1), and any other
     * channel gives 3.
     */
    fun getPayOrderType(): Int {
        return if (payChannelIndex == 0) {
            if (ticketIndex == 0) {
                2
            } else {
                1
            }
        } else {
            3
        }
    }

    /**
     * Returns a fresh LiveData per call, filled with the pay data for the order number.
     */
    fun payInfo(orderNumber: String):MutableLiveData<RemoteData<ZeroOrderCreateEntivity>>{
        val mutableLiveData=MutableLiveData<RemoteData<ZeroOrderCreateEntivity>>()
        fullRemoteByScope(viewModelScope, mutableLiveData) {
            mTrivialFragRepository.payInfo(orderNumber)
        }
        return mutableLiveData
    }

    /**
     * Needs both addresses: a null list throws NullPointerException and a single entry throws
     * IndexOutOfBoundsException.
     */
    fun createSendCargoParam(): ParamOfSendCargo {
        val fromAddress = mAddressInfoLD.value!![0]
        val toAddress = mAddressInfoLD.value!![1]
        return ParamOfSendCargo(toAddress.matchStreetCode,
                fromAddress.distributionAreaCode,
                toAddress.lineType.toString(),
                fromAddress.matchProvinceCode, fromAddress.matchCityCode,
                fromAddress.matchAreaCode, fromAddress.matchStreetCode,
                toAddress.matchProvinceCode, toAddress.matchCityCode,
                toAddress.matchAreaCode, toAddress.matchStreetCode)
    }

    /**
     * Stores a copy of the address routing codes under "TrivialFragVM_ParamOfAddress", so later
     * edits to the source objects don't reach the stored value. Both addresses must be present.
     */
    fun saveParams() {
        val fromAddress = mAddressInfoLD.value!![0]
        val toAddress = mAddressInfoLD.value!![1]
        val paramOfAddress = ParamOfAddress(fromAddress.pickUpId,
                toAddress.lineType.toString(),
                fromAddress.matchProvinceCode, fromAddress.matchCityCode,
                fromAddress.matchAreaCode, fromAddress.matchStreetCode,
                toAddress.matchProvinceCode, toAddress.matchCityCode,
                toAddress.matchAreaCode, toAddress.matchStreetCode)
        BitDataManager.getInstance().putData("TrivialFragVM_ParamOfAddress", paramOfAddress.copy())
    }

    /**
     * Like saveParams, but also needs goods info (mPckInfoLD non-null). It stores the pickup
     * parameters, including the delivery option number mSendCarGoIndex + 1.
     */
    fun saveParamOfPickUp() {
        val fromAddress = mAddressInfoLD.value!![0]
        val toAddress = mAddressInfoLD.value!![1]
        val goods = mPckInfoLD.value!!
        val paramOfPickUp = ParamOfPickUp(fromAddress.pickUpId,
                (mSendCarGoIndex + 1).toString(),
                "${fromAddress.matchProvince}-${fromAddress.matchCity}-${fromAddress.matchArea}-${fromAddress.matchStreet}",
                getCityCode(fromAddress),
                fromAddress.detailedAddress,
                getCityCode(toAddress),
                toAddress.matchProvince, toAddress.matchCity, toAddress.matchArea, toAddress.matchStreet,
                goods.weight.toString(),
                goods.volume.toString(),
                goods.packageMethod,
                toAddress.lineType.toString())
        BitDataManager.getInstance().putData("TrivialFragVM_ParamOfPickUp", paramOfPickUp.copy())
    }

    /**
     * Plain freight quote; its couponInfo is the fallback coupon in createZeroLoad.
     */
    val mZeroLoadFreightBeanLD: MutableLiveData<RemoteData<ZeroLoadFreightBean>> by lazy { MutableLiveData() }

    /**
     * Quote computed with specialTakeCargoMethodParam = 1.
     */
    val mZeroLoadFreightBeanSMQHLD: MutableLiveData<RemoteData<ZeroLoadFreightBean>> by lazy { MutableLiveData() }

    // 默认装货地址
    fun fullDefaultAddress(lng:Double = -1.0,lat:Double = -1.0,detailedAddress:String=""){
        // Matching and validation run on IO. The empty check comes after the match, so an address
        // the user set in the meantime is kept. The matched address becomes the loading address
        // only when validation returns canUse.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { matchDefaultAddress(this@TrivialFragVM, lng, lat, detailedAddress) }
            if(!result.isSuccess) return@launch
            val info = result.getOrThrow()
            if(!mAddressInfoLD.value.isNullOrEmpty()) return@launch
            val ret = withContext(Dispatchers.IO) { requestZeroAddressValidation(info,this@TrivialFragVM) }
            if(ret != null && ret.canUse){
                info.pickUpId = ret.pickUpId
                info.distributionAreaCode = ret.pickUpCode
                info.lineType = ret.lineType
                setAddressInfo(info, 0)
            }
        }
    }

    val shipperBean = MutableLiveData<UserInfo>()

    /**
     * Rebuilds display entries whenever the address list changes. Province, city and area are
     * joined with "-" and empty parts are skipped. The street is appended right after them; the
     * first entry gets type 1 and every later one type 2.
     */
    val mCityAddressEntityAdapterLD: MediatorLiveData<List<CityAddressEntity>> by lazy {
        MediatorLiveData<List<CityAddressEntity>>().apply {
            addSource(mAddressInfoLD) {
                value=it?.mapIndexed { index, addressInfo ->
                    CityAddressEntity().apply {
                        val stringBuilder=StringBuilder()
                        if(addressInfo.matchProvince.isNotEmpty()){
                            stringBuilder.append(addressInfo.matchProvince)
                        }
                        if(addressInfo.matchCity.isNotEmpty()){
                            stringBuilder.append("-")
                            stringBuilder.append(addressInfo.matchCity)
                        }
                        if(addressInfo.matchArea.isNotEmpty()){
                            stringBuilder.append("-")
                            stringBuilder.append(addressInfo.matchArea)
                        }
                        if(addressInfo.matchStreet.isNotEmpty()){
                            stringBuilder.append(addressInfo.matchStreet)
                        }
                        city=stringBuilder.toString()
                        address=addressInfo.detailedAddress
                        contact=addressInfo.contactName
                        contactPhone=addressInfo.contactPhone
                        type=if(index==0){
                            1
                        }else{
                            2
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the restored order type from trivalOrderAgain.
     */
    val _payChannelIndex: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Sticky, so an event posted before registration is delivered when init registers this
     * instance.
     */
    @Subscribe(sticky = true)
    fun createAddressFromLastPrice(obj: JSONObject){
        // Removing the sticky event keeps it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(obj)
        viewModelScope.launch {
            val addressResult = withContext(Dispatchers.IO){
                buildAddressesFromLastPrice(this@TrivialFragVM,obj)
            }
            // The loading address is set before the unloading one: index 0 may clear the list, and
            // index 1 only appends when the list has exactly one entry. Goods and services are
            // cleared because they belong to the old form.
            addressResult.onSuccess {
                this@TrivialFragVM.setAddressInfo(it[0],0)
                this@TrivialFragVM.setAddressInfo(it[1],1)
                this@TrivialFragVM.mPckInfoLD.value = null
                this@TrivialFragVM.mValueServiceLD.value = null
            }
        }
    }

    /**
     * Refills the form from a past order. The pickup method, services and pay channel are restored
     * only when the order's line data yielded addresses.
     */
    fun trivalOrderAgain(orderDetail:TrivalOrderDetail){
        val mAddressInfos = orderLineModel2AddressInfos(orderDetail)
        var reset = false
        mAddressInfos?.also {
            setAddressInfo(mAddressInfos[0],0)
            // Reverses the plus-one mapping used when an order is created.
            mSendCarGoIndex = orderDetail.deliverCargoMethod - 1
            setAddressInfo(mAddressInfos[1], 1)
            reset = true
        }
        val goodsInfo = orderDetail2GoodsInfo(orderDetail)
        mPckInfoLD.value = goodsInfo
        if(reset){
            analysisUnload(orderDetail)
            val serviceValueResult = parsToServiceValueResult(orderDetail)
            mValueServiceLD.value = serviceValueResult
            _payChannelIndex.value = orderDetail.orderType
        }
    }

    var mOrderDetail: MediatorLiveData<RemoteData<TrivalOrderDetail>> = MediatorLiveData()

    fun orderDetail(orderNumber:String){
        fullRemoteByScope(viewModelScope, mOrderDetail) {
            mTrivialFragRepository.zeroOrderDetail(orderNumber)
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds this ViewModel.
     */
    val hanler = Handler()

    /**
     * Paired with the unregister in onCleared, so EventBus stops holding this instance once it is
     * cleared.
     */
    init {
        EventBus.getDefault().register(this@TrivialFragVM)
    }

    /**
     * Runs posted on hanler, after the current message. Method 1 sets the pickup time to now plus
     * two hours; 2 and 4 restore the matching code.
     */
    private fun analysisUnload(detail: TrivalOrderDetail) {
        hanler.post {
            try {
                when (detail.takeCargoMethod) {
                    1 -> {
                        val nCalendar = Calendar.getInstance()
                        nCalendar.add(Calendar.HOUR_OF_DAY, 2)
                        askTakeCargo.value = nCalendar.time
                    }
                    2 -> takeCargoMethodCODELD.value = detail.carrierOrganModel.organCode
                    4 -> takeCargoMethodCODELD.value = detail.pickUpCenterModel.code
                    else -> {
                        throw ApiException("400", "错误的取货方式")
                    }
                }
                takeCargoMethodLD.value = detail.takeCargoMethod
            } catch (e: Throwable) {
                takeCargoMethodLD.value = null
            }

        }
    }

    /**
     * Returns null when the order has no cargo list. The extra charge comes from the first freight
     * detail with freightType 18, and becomes null if its amount is not numeric.
     */
    private fun orderDetail2GoodsInfo(detail: TrivalOrderDetail):GoodsInfoVM.GoodsInfo?{
        if(detail.cargoInfoList.isNullOrEmpty()){
            return null
        }
        return GoodsInfoVM.GoodsInfo(detail.cargoName,
                detail.cargoInfoList[0].packageMethod,
                detail.weight,
                detail.volume,
                detail.number,
                detail.orderFreightDetailModels
                        ?.firstOrNull { it.freightType==18 }
                        ?.freightMoney
                        ?.toDoubleOrNull(),
                detail.customName,
                detail.zeroLoadUnionOrderNumber)
    }


    /**
     * Builds four codes by zeroing the tail of the code. For "110105001": index 2 gives
     * "110000000", index 4 gives "110100000", index 6 gives "110105000", and the last entry is the
     * full code.
     */
    private fun splitCityCode(cityCode:String):List<String>{
        val mutableList=mutableListOf<String>()
        for(i in 0 until 4){
            var index = i*2+2
            if (i==3){
                index = -1
            }
            mutableList.add(swCityCode(index,cityCode))
        }
        return mutableList
    }
    /**
     * Index -1 returns the code as is; otherwise every character from that index on becomes '0'.
     */
    private fun swCityCode(index: Int,codes:String):String{
        if(index == -1){
            return codes
        }
        val charArray: CharArray = codes.toCharArray()
        for (i in charArray.indices) {
            if (i >= index) {
                charArray[i] = '0'
            }
        }
        return String(charArray)
    }


    /**
     * Uses only the first line model. Each dash-split name segment is paired with the code at the
     * same index, and a missing segment becomes an empty string.
     */
    private fun orderLineModel2AddressInfos(orderDetail: TrivalOrderDetail):List<AddressInfo>?{
        if(orderDetail.orderLineModels.isNullOrEmpty()){
            return null
        }
        val orderLineModels = orderDetail.orderLineModels[0]
        val fullFromCities = orderLineModels.fullFromCity.split("-");
        val fullFromCityCodes = splitCityCode(orderLineModels.fromCityId)
        val fullToCities = orderLineModels.fullToCity.split("-");
        val fullToCityCodes = splitCityCode(orderLineModels.toCityId)

        // The loading address keeps the order's distribution area and pickup id.
        val mLoadAddressInfo = AddressInfo(orderLineModels.fromContact,
                orderLineModels.fromContactPhone,
                orderLineModels.fromAddress,
                orderDetail.distributionAreaCode,
                fullFromCities.getOrNull(2) ?: "", fullFromCityCodes.getOrNull(2) ?: "",
                fullFromCities.getOrNull(1) ?: "", fullFromCityCodes.getOrNull(1) ?: "",
                fullFromCities.getOrNull(0) ?: "", fullFromCityCodes.getOrNull(0) ?: "",
                fullFromCities.getOrNull(3) ?: "", fullFromCityCodes.getOrNull(3) ?: "",
                0, orderDetail.pickUpId)

        // The unloading address carries the order tag and sets the notify flag when
        // notifyConsignee is 1.
        val mUnLoadAddressInfo = AddressInfo(orderLineModels.toContact,
                orderLineModels.toContactPhone,
                orderLineModels.toAddress,
                "",
                fullToCities.getOrNull(2) ?: "", fullToCityCodes.getOrNull(2) ?: "",
                fullToCities.getOrNull(1) ?: "", fullToCityCodes.getOrNull(1) ?: "",
                fullToCities.getOrNull(0) ?: "", fullToCityCodes.getOrNull(0) ?: "",
                fullToCities.getOrNull(3) ?: "", fullToCityCodes.getOrNull(3) ?: "",
                0, "", orderDetail.orderTag, orderDetail.notifyConsignee == 1, saveAddress = false)

        return mutableListOf(mLoadAddressInfo,mUnLoadAddressInfo)
    }

    /**
     * Converts the order's receipt and value-added data into the form's service result.
     */
    private fun parsToServiceValueResult(orderDetail: TrivalOrderDetail):ServiceValueResult{
        val receiptModel = orderDetail.receiptModel
        val serviceValue = orderDetail.orderValueAddedServiceDTOList

        val serviceValueResult = ServiceValueResult()
        if(receiptModel!=null){
            serviceValueResult.receiptType = SelectTitleEntity(true,receiptModel.receiptTypeStr,receiptModel.receiptType.toString())
            serviceValueResult.receiptTotal = receiptModel.receiptTotal
            serviceValueResult.receiptAddress = receiptModel.receiptAddress
            serviceValueResult.addressDetail = receiptModel.receiptAddress
            serviceValueResult.receiptContactName = receiptModel.receiptContactName
            serviceValueResult.receiptContactPhone = receiptModel.receiptContactPhone
            serviceValueResult.remark = receiptModel.reviewRemark
        }
        // Truncates the claim worth to a whole number, so 1500.75 becomes 1500; a value that fails
        // to convert leaves it null.
        var insuredPrice :Int? = null
        try{
            insuredPrice = orderDetail.claimWorth?.toFloat()?.toInt()
        }catch (e:Exception){}
        serviceValueResult.insuredPrice =insuredPrice
        val result = mutableListOf<SelectServiceTypeInfo>()
        if(serviceValue!=null){
            for (valueAdd in serviceValue) {
                result.add(SelectServiceTypeInfo(valueAdd.serviceCode, valueAdd.serviceName, valueAdd.freightType, 1, valueAdd.tagNameList))
            }
        }
        // The list is set only when the order has at least one value-added service.
        if(result.isNotEmpty()){
            serviceValueResult.valueAddedRequestList = result
        }
        return serviceValueResult
    }


    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault()?.unregister(this@TrivialFragVM)
    }

    /**
     * Returns a new LiveData holding only coupons with canUse true. The line type comes from the
     * unloading address, which must already be set.
     */
    fun getCoupon(pickUpCode:String,amount:String,specialLineCode:String?): MutableLiveData<RemoteData<List<CouponEntity>>> {
        val remoteData = MutableLiveData<RemoteData<List<CouponEntity>>>()
        fullRemoteByScope(viewModelScope, remoteData) {
            val addr = mAddressInfoLD.value!!
            val lineType = addr[1].lineType
            return@fullRemoteByScope mTrivialFragRepository.getCoupon(pickUpCode, amount, lineType, specialLineCode.orEmpty()).toMutableList().apply {
                removeAll { !it.canUse }
            }
        }
        return remoteData
    }

    /**
     * Dialog-only quote and coupon holders: created by createTemp, used by
     * zeroLoadFreightOfDialog, and dropped by releaseTemp.
     */
    var mTempZeroLoadFreightBeanLD: MutableLiveData<RemoteData<ZeroLoadFreightBean>>? = null
    var mTempCouponEntityLD: MutableLiveData<CouponEntity>? = null

    /**
     * Needs createTemp first, or the !! throws; the coupon is applied only when one is set in the
     * temporary holder.
     */
    fun zeroLoadFreightOfDialog() {
        realZeroLoadFreight(mTempZeroLoadFreightBeanLD!!, mTempCouponEntityLD!!.value,useCouPon = mTempCouponEntityLD!!.value!=null)
    }

    fun createTemp(){
        mTempZeroLoadFreightBeanLD = MutableLiveData()
        mTempCouponEntityLD = MutableLiveData()
    }

    fun releaseTemp() {
        mTempZeroLoadFreightBeanLD = null
        mTempCouponEntityLD = null
    }



}
