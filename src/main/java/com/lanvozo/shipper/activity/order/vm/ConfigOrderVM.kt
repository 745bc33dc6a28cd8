/*
 * Holds the state of an order being confirmed and builds and sends the cargo-source release
 * request from it. initData takes the values handed over under fixed BitDataManager keys and
 * derives the long- or short-haul type from the first and last addresses. The other public methods
 * each start a remote call through fullRemoteByScope, which posts its result into a LiveData.
 * createRequest reads most of these holders with !!, so initData must run before submit,
 * checkServiceMoney or calculatePremium. It also reads the last results held in mServiceMoneyLD
 * and depositAmountLD, so those calls must have returned for their amounts to be sent.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.fragment.source.repository.LengthDepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.AddressBean
import com.lanvozo.shipper.entity.CalculateBean
import com.lanvozo.shipper.entity.CargoSourceReleaseRequest
import com.lanvozo.shipper.entity.FfferDetail
import com.lanvozo.shipper.entity.OrderTakeBean
import com.lanvozo.shipper.entity.ServiceMoneyBean
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.entity.source.CityAddressEntity
import com.lanvozo.shipper.presenter.NewsLengthSourcePresenter
import com.lanvozo.shipper.util.BitDataManager
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.util.format

import java.math.BigDecimal
import java.util.Date

class ConfigOrderVM : JBaseViewModel() {

    //货损赔付金额
    var pckPrice:Pair<Double, CalculateBean>? = null

    //是否需要回单
    var needReceipt:Boolean = false
        set(value) {
            // Clears completefreight on the current PriceInfo and assigns the same object back, so
            // priceInfo observers are notified even though the instance is unchanged.
            field = value
            priceInfo.value?.apply {
                completefreight = null
                priceInfo.value = this
            }
        }
    //地址信息
    var addressListLD: MediatorLiveData<List<CityAddressEntity>> = MediatorLiveData()
    //货物信息
    var mThingsInfoLD: MediatorLiveData<NewsLengthSourcePresenter.ThingsInfo> = MediatorLiveData()
    //货物开始时间
    var startTimeLD: MediatorLiveData<Date> = MediatorLiveData()
    //货物送达时间
    var endTimeLD: MediatorLiveData<Date> = MediatorLiveData()
    //支付信息
    var payInfoLD: MediatorLiveData<NewsLengthSourcePresenter.PayInfo> = MediatorLiveData()
    //司机信息
    var driverInfoLD: MediatorLiveData<ConfigDriverEntity.Driver> = MediatorLiveData()
    //替换揽货司机
    var replaceDriverInfoLD: MediatorLiveData<ConfigDriverEntity.Driver> = MediatorLiveData()
    //车信息
    var carInfoLD:MediatorLiveData<CarInfo> = MediatorLiveData()
    //订单类型
    var serviceType: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * Filled by getTake.
     */
    var orderTake: MutableLiveData<RemoteData<OrderTakeBean>> = MutableLiveData()


    /**
     * Read by getServiceMoney and createRequest; the needReceipt setter changes it in place rather
     * than replacing it.
     */
    val priceInfo: MutableLiveData<PriceInfo> = MutableLiveData()

    //提货押金
    val depositAmountLD:MutableLiveData<RemoteData<Double>> = MutableLiveData()

    //距离类型 10长途 20短途
    val _transportBizTypeLD:MediatorLiveData<Int> = MediatorLiveData()

    //获取运费对应的服务费
    val mServiceMoneyLD:MutableLiveData<RemoteData<ServiceMoneyBean>> = MutableLiveData()
    //计算基础运价服务费是否大于等于金额对应的服务费
    val mCheckServiceMoneyLD:MutableLiveData<RemoteData<Any>> = MutableLiveData()

    /**
     * Receives the premium result from calculatePremium.
     */
    val mCalculateBeanLD:MutableLiveData<RemoteData<CalculateBean>> = MutableLiveData()


    /**
     * Created on first use and shared by every remote call in this class.
     */
    val mLengthDepository:LengthDepository by lazy {
        LengthDepository()
    }
    fun initData(){
        // Each value is read through remove under its own key. Every cast except endTime's is to a
        // non-null type, so a missing value fails the cast here.
        addressListLD.value = BitDataManager.getInstance().remove("addressList") as List<CityAddressEntity>
        mThingsInfoLD.value = BitDataManager.getInstance().remove("mThingsInfo") as NewsLengthSourcePresenter.ThingsInfo
        startTimeLD.value = BitDataManager.getInstance().remove("startTime") as Date
        // The only optional hand-over value; createRequest sets arrivalTime only when it is
        // present.
        endTimeLD.value = BitDataManager.getInstance().remove("endTime") as Date?
        payInfoLD.value = BitDataManager.getInstance().remove("payInfo") as NewsLengthSourcePresenter.PayInfo
        carInfoLD.value = BitDataManager.getInstance().remove("carInfo") as CarInfo
        serviceType.value = BitDataManager.getInstance().remove("serviceType") as Int

        //判断运输单为长短途，根据始发城市的前四位与目的地的前四位是否一致（一致为短途）
        addressListLD.value?.apply {
            // first() and last() need a non-empty list, and each cityId needs at least four
            // characters. For example, ids starting "1234" and "1299" differ, giving 10. A single
            // address compares with itself, giving 20.
            if(first().cityId.substring(0,4) == last().cityId.subSequence(0,4)){
                _transportBizTypeLD.value = 20
            }else{
                _transportBizTypeLD.value = 10
            }
        }
    }
    /**
     * Each call returns a new LiveData, so every submit is observed on its own.
     */
    fun submit(cargoSourceRemark: String): MutableLiveData<RemoteData<String>> {
        val res = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(viewModelScope, res) {
            val request = createRequest()
            // An empty remark leaves the request's cargoSourceRemark at its default.
            if(cargoSourceRemark.isNotEmpty()){
                request.cargoSourceRemark = cargoSourceRemark
            }
            mLengthDepository.cargoSourceRelease(request)
        }
        return res
    }

    //获取金额对应的服务费
    fun getServiceMoney(){
        val payInfo = payInfoLD.value
        val price = priceInfo.value
        // With no price, nothing is requested. With a price whose four amounts are all null, the
        // block yields null instead of calling the repository.
        if (price != null) {
            fullRemoteByScope(viewModelScope, mServiceMoneyLD) {
                val amountL = createAmount(price)
                if(amountL.isEmpty()){
                    null
                }else{
                    val paumap = mutableMapOf<String,Any>()
                    // Payment method codes: pay by FY through the company channel gives 20, any
                    // other FY channel gives 10, and not paying by FY gives 30. createRequest and
                    // calculatePremium use the same mapping.
                    paumap["paymentMethod"] = if(payInfo!!.isPayByFY){
                        if(payInfo.paychannel == NewsLengthSourcePresenter.PayInfo.PayChannelCompany)20 else 10
                    }else{
                        30
                    }
                    paumap["offerDetailList"] = amountL
                    // The server takes the flag as 1 or 0 rather than a boolean.
                    paumap["isExtraFreight"] = if(price.isExtraFreight){1}else{0}
                    mLengthDepository.getServiceMoney(paumap)
                }
            }
        }
    }
    private fun createRequest(): CargoSourceReleaseRequest {
        val mCargoSourceReleaseRequest = CargoSourceReleaseRequest()

        mThingsInfoLD.value!!.apply {
            mCargoSourceReleaseRequest.weight = this.weight
            mCargoSourceReleaseRequest.volume = this.volume
            mCargoSourceReleaseRequest.cargoName = this.thingMsg
            // With pckPrice unset, the safe call gives null and toString turns it into the text
            // "null".
            mCargoSourceReleaseRequest.claimWorth = pckPrice?.first.toString()
            mCargoSourceReleaseRequest.sourceId = this.innerOrderNumber
            mCargoSourceReleaseRequest.customerName = this.name
        }

        mCargoSourceReleaseRequest.addressList = createAddress(addressListLD.value!!)
        // Times are sent in "yyyy-MM-dd HH:mm" form.
        mCargoSourceReleaseRequest.departureTime = DateTimeUtil.getTime(startTimeLD.value!!, "yyyy-MM-dd HH:mm")
        if (endTimeLD.value != null) {
            mCargoSourceReleaseRequest.arrivalTime = DateTimeUtil.getTime(endTimeLD.value!!, "yyyy-MM-dd HH:mm")
        }
        // Receipt flag: 1 when needed, 2 when not.
        mCargoSourceReleaseRequest.needReceipt = if(needReceipt){1}else{2}
        priceInfo.value?.apply {
            // The base amount comes from the last getServiceMoney result, not from priceInfo. It
            // stays null if that call has not returned data.
            mCargoSourceReleaseRequest.offerAmount = mServiceMoneyLD.value?.data?.baseOfferAmount?.toPlainString()
            mCargoSourceReleaseRequest.offerDetailList = createAmount(this)
            mCargoSourceReleaseRequest.isExtraFreight = if(this.isExtraFreight){1}else{0}
        }
        mCargoSourceReleaseRequest.transportBizType = _transportBizTypeLD.value

        payInfoLD.value!!.apply {
            mCargoSourceReleaseRequest.paymentPromiseDays = this.payTime
            mCargoSourceReleaseRequest.paymentMethod = if(isPayByFY){
                if(paychannel == NewsLengthSourcePresenter.PayInfo.PayChannelCompany)20 else 10
            }else{
                30
            }
        }
        // serviceType 1 maps to 20; any other value, including null, maps to 30. Only type 20
        // carries the deposit from depositAmountLD.
        mCargoSourceReleaseRequest.cargoSourceType = if(serviceType.value == 1){20}else{30}
        if(mCargoSourceReleaseRequest.cargoSourceType == 20){
            depositAmountLD.value?.apply {
                data?.apply {
                    mCargoSourceReleaseRequest.depositAmount = this.toDouble()
                }
            }
        }
        carInfoLD.value!!.apply {
            mCargoSourceReleaseRequest.vehicleType = this.carType
            mCargoSourceReleaseRequest.vehicleLength = this.carLength
        }
        // Driver details are optional; without a chosen driver these fields stay at their
        // defaults.
        driverInfoLD.value?.apply {
            mCargoSourceReleaseRequest.driverCode = this.driverCode
            mCargoSourceReleaseRequest.takeDriverCode = this.takeDriverCode
            mCargoSourceReleaseRequest.carNumber = this.carNumber
            mCargoSourceReleaseRequest.carCode = this.carCode
            mCargoSourceReleaseRequest.driverPhone = this.driverPhone
        }
        // This runs after the driver block, so a replacement driver wins; with no replacement the
        // takeDriverCode from driverInfoLD is kept.
        replaceDriverInfoLD.value?.let { mCargoSourceReleaseRequest.takeDriverCode = it.driverCode }
        return mCargoSourceReleaseRequest
    }

    /**
     * Turns each non-null amount into a coded entry in fixed order: prefreight 2, oilCard 5,
     * arrivefreight 3, completefreight 4. For example, only prefreight and completefreight set
     * gives two entries with codes 2 and 4. Amounts are formatted to two decimal places through
     * format.
     */
    private fun createAmount(priceInfo: PriceInfo):List<FfferDetail>{
        val list = mutableListOf<FfferDetail>()
        priceInfo.prefreight?.apply {
            list.add(FfferDetail(2,format(this, 2)))
        }
        priceInfo.oilCard?.apply {
            list.add(FfferDetail(5,format(this, 2)))
        }
        priceInfo.arrivefreight?.apply {
            list.add(FfferDetail(3,format(this, 2)))
        }
        priceInfo.completefreight?.apply {
            list.add(FfferDetail(4,format(this, 2)))
        }
        return list
    }
    /**
     * Converts the addresses in list order. The first and last get attribute 1 and every one in
     * between gets 2, so three addresses give 1, 2, 1 and a single address gives 1.
     */
    private fun createAddress(value: List<CityAddressEntity>): List<AddressBean> {
        val list = mutableListOf<AddressBean>()
        for (i in value.indices) {
            val addressBean = AddressBean()
            val cityAddressEntity = value[i]
            addressBean.address = cityAddressEntity.address
            //始发地和目的地为1 中转地为2
            addressBean.addressAttribute = if (i == 0) {
                1
            } else if (i == value.size - 1) {
                1
            } else {
                2
            }
            addressBean.addressType = cityAddressEntity.type
            addressBean.areaCode = cityAddressEntity.cityId
            addressBean.areaName = cityAddressEntity.city
            addressBean.concatName = cityAddressEntity.contact
            addressBean.concatPhone = cityAddressEntity.contactPhone
            list.add(addressBean)
        }
        return list
    }

    //判断基础运价的金额对应的服务费是否大于等于填写的运费总额
    fun checkServiceMoney(text: CharSequence) {
        // Clears the previous result first, so a stale answer does not stay visible. Text that is
        // not a number or is not above zero then leaves it null with no request.
        mCheckServiceMoneyLD.value = null
        //基础运费大于0的时候才去判断
        if((text.toString().toDoubleOrNull() ?: 0.0) > 0){
            fullRemoteByScope(viewModelScope, mCheckServiceMoneyLD){
                val paumap = mutableMapOf<String,Any>()
                paumap["baseOffer"] = text
                paumap["transportBizType"] = _transportBizTypeLD.value!!
                paumap["cargoSourceType"] = if(serviceType.value == 1){20}else{30}
                // Start and end addresses are sent as the city with hyphens removed, followed by
                // the street address, taken from the first and last list entries.
                paumap["startAddress"] = addressListLD.value!![0].city.replace("-","") + addressListLD.value!![0].address
                paumap["endAddress"] = addressListLD.value!![addressListLD.value!!.size - 1].city.replace("-","") + addressListLD.value!![addressListLD.value!!.size - 1].address
                paumap["vehicleLength"] = carInfoLD.value!!.carLength
                mLengthDepository.checkServiceMoney(paumap)
            }
        }

    }
    /**
     * Vehicle type and length; both are copied into the release request, and the length is also
     * sent to checkServiceMoney.
     */
    data class CarInfo(val carType:String,val carLength:String)

    /**
     * 获取提货押金
     */
    fun depositAmount(): MutableLiveData<RemoteData<Double>> {
        /**
         * Writes into the shared depositAmountLD, which createRequest reads, and returns it so the
         * caller can observe the same holder.
         */
        fullRemoteByScope(viewModelScope, depositAmountLD) {
            mLengthDepository.depositAmount()
        }
        return depositAmountLD
    }

    /**
     * 计算保费
     */
    fun calculatePremium(input: Double){
        // cancelJos runs before the new call is registered with addJob under the same
        // "calculatePremium" key.
        cancelJos("calculatePremium")
        addJob("calculatePremium",fullRemoteByScope(viewModelScope, mCalculateBeanLD) {
            val paymentMethod =  payInfoLD.value!!.run { if(isPayByFY){
                if(paychannel == NewsLengthSourcePresenter.PayInfo.PayChannelCompany)20 else 10
            }else{
                30
            } }
            // The premium depends on the input, the payment method and the full converted address
            // list.
            mLengthDepository.calculatePremium(input,paymentMethod,createAddress(addressListLD.value!!))
        })
    }
    /**
     * Posts its result into orderTake.
     */
    fun getTake(){
        fullRemoteByScope(viewModelScope, orderTake) {
            mLengthDepository.getTake()
        }
    }
    /**
     * A null amount means that part of the freight is absent, and createAmount leaves it out.
     * isExtraFreight is sent as 1 or 0.
     */
    data class PriceInfo(
        var oilCard:BigDecimal? = null,
        var prefreight:BigDecimal? = null,
        var arrivefreight:BigDecimal? = null,
        var completefreight:BigDecimal? = null,
        var isExtraFreight:Boolean = false
    ) {
        //复制当前价格信息
        fun clone(): PriceInfo {
            // Copies each field into a new instance. The BigDecimal references are shared, which
            // is harmless because BigDecimal is immutable.
            return PriceInfo(oilCard, prefreight, arrivefreight, completefreight, isExtraFreight)
        }
    }
}
