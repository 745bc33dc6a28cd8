/*
 * Loads and changes one cargo source for a detail UI. It holds the cargo source number and a data
 * type, sends each request through one of two repositories, and reports results as RemoteData
 * LiveData. Most methods build a parameter map, then pass a repository call and a target LiveData
 * to fullRemoteByScope on viewModelScope. Results for the whole page go to shared LiveData fields,
 * while action methods return a new LiveData on every call, so each caller sees only its own
 * outcome. Call initcargoSourceNumber before any method that reads cargoSourceNumber, and call
 * initDataType before getOrderDetail.
 */
package com.lanvozo.shipper.page.order.details.vm

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.CallInfoModel
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.bean.GrabConfirmInfo
import com.lanvozo.shipper.bean.GrabConfirmResponse
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.bean.GrabOfferListInfo
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.bean.LatLngBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.bean.SourceLog
import com.lanvozo.shipper.flutterdelegate.ModuleUIFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.page.order.details.repository.OrderRepository
import com.lanvozo.shipper.utils.result.SimOnActivityResultListener
import com.lanvozo.shipper.utils.result.SimpResult
import com.jm.shipper.JMFlutterActivity
import kotlinx.coroutines.launch

class CargoSourceDetailVM : JBaseViewModel() {

    /**
     * Chooses the detail endpoint in getOrderDetail. A value of 42 selects the bulk detail call;
     * any other value, including the default 0, selects the normal one.
     */
    var dataType: Int = 0
    fun initDataType(type:Int){
        this.dataType = type
    }

    /**
     * Serves the log, price-record, mark-read, config, offer, snatch and lat/lng calls. Detail,
     * agent, refuse, cancel and grab-list calls go through orderRepository instead.
     */
    private val mOrderRepository: OrderRepository = OrderRepository()
    private val mCreateWholeRepository: CreateWholeRepository = CreateWholeRepository()

    /**
     * Kept only in memory and reached through the accessors below. No request in this class fills
     * or reads it.
     */
    private var agentHeadList: SourceAgentHead? = null

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if any method reads it before
     * initcargoSourceNumber has run. This includes the default bizNumber of
     * requestSaveAgentRecord.
     */
    lateinit var cargoSourceNumber: String
    fun initcargoSourceNumber(cargoSourceNumber: String) {
        this.cargoSourceNumber = cargoSourceNumber
    }

    fun getAgentHeadList(): SourceAgentHead? {
        return agentHeadList
    }

    fun setAgentHeadList(agentHeadList: SourceAgentHead?) {
        this.agentHeadList = agentHeadList
    }

    /**
     * Shared LiveData fields: every call to the matching request method posts into the same
     * instance, so an observer stays attached across refreshes.
     */
    val orderDetailLD: MutableLiveData<RemoteData<CargoSourceBean>> =
        MutableLiveData<RemoteData<CargoSourceBean>>()
    val agentList: MutableLiveData<RemoteData<List<QuickAgentInfo>>> =
        MutableLiveData<RemoteData<List<QuickAgentInfo>>>()
    val agentBlackStatus = MutableLiveData<RemoteData<AgentBlackStatus>>()
    val shareEntity = MutableLiveData<RemoteData<ShareEntity>>()
    val sourceLogList = MutableLiveData<RemoteData<List<SourceLog>>>()
    val grabSourceDetail = MutableLiveData<RemoteData<GrabSourceDetail>>()

    /**
     * Each grab list has its own LiveData, so loading or failing one list never overwrites
     * another.
     */
    val grabIntentDriver = MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>>()//获取意向司机
    val grabContactedDriver = MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>>()//已联系
    val grabRecommend = MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>>()//推荐司机
    val grabBrowse = MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>>()// 浏览过
    /**
     * Written by both reOfferPrice and refusePrice, so an observer gets results from either call
     * on this one stream.
     */
    val refuseResult = MutableLiveData<RemoteData<Any>>()

    /**
     * A second, lazily created repository instance that is separate from mOrderRepository.
     */
    private val orderRepository: OrderRepository by lazy { OrderRepository() }

    /**
     * 请求分享数据
     */
    fun getShareParam() {
        fullRemoteByScope(viewModelScope, shareEntity) {
            mCreateWholeRepository.shareData(cargoSourceNumber)
        }
    }

    fun requestQueryLog() {
        fullRemoteByScope(viewModelScope, sourceLogList) {
            mOrderRepository.requestQueryLog(cargoSourceNumber)
        }
    }

    /**
     * 货源详情
     */
    fun getOrderDetail() {
        // Both branches post to orderDetailLD, so observers don't need to know which endpoint
        // answered.
        if (dataType==42){
            fullRemoteByScope(viewModelScope, orderDetailLD) {
                orderRepository.cargoBulkSourceDetail(cargoSourceNumber)
            }
        }else{
            fullRemoteByScope(viewModelScope, orderDetailLD) {
                orderRepository.cargoSourceDetail(cargoSourceNumber)
            }
        }

    }

    val requestFindCarAssistantResult=MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 呼助手
     */
    fun requestFindCarAssistant(){
        fullRemoteByScope(viewModelScope,requestFindCarAssistantResult){
            // Sends a fixed config code and user type. The result lands in the shared
            // requestFindCarAssistantResult, unlike requestConfigValue, which returns a fresh
            // LiveData.
            orderRepository.requestConfigValue("YLC_KFURL","SHIPPER")
        }
    }
    /**
     * 重新报价
     * */
    fun reOfferPrice(cargoSourceNumber: String, driverCode: String, offerId: String?) {
        fullRemoteByScope(viewModelScope, refuseResult) {
            orderRepository.reOfferPrice(cargoSourceNumber, driverCode, offerId)
        }
    }
    /**
     * 拒绝报价
     * */
    fun refusePrice(cargoSourceNumber: String, driverCode: String, reason: String, offerId: String?) {
        fullRemoteByScope(viewModelScope, refuseResult) {
            orderRepository.refusePrice(cargoSourceNumber, driverCode, reason, offerId)
        }
    }
    /**
     * 代理报价
     */
    fun getAgentList(parmas: Map<String, Any>) {

        // The caller's map is passed through unchanged; this method adds no keys.
        fullRemoteByScope(viewModelScope, agentList) {
            orderRepository.getAgentList(parmas)
        }
    }


    /**
     * 查询代理商黑白名单状态
     */
    fun requestAgentBlackStatus(
        userId: String,
        isWhite: Int?
    ): MutableLiveData<RemoteData<AgentBlackStatus>> {
        // The shared agentBlackStatus field is the return value, so every call reports through the
        // same instance. An observer kept from an earlier call also receives later results.
        fullRemoteByScope(viewModelScope, agentBlackStatus) {
            mCreateWholeRepository.requestAgentBlackStatus(userId, isWhite)
        }
        return agentBlackStatus
    }


    /**
     * 确认代理
     */
    fun sureAgent(agentCode: String): MutableLiveData<RemoteData<Any>> {
        // A new LiveData is created for each call, so confirming two agents produces two
        // independent result streams.
        val result = MutableLiveData<RemoteData<Any>>()
        val map = mutableMapOf<String, Any>("cargoSourceNumber" to cargoSourceNumber, "agentCode" to agentCode)
        fullRemoteByScope(viewModelScope, result) {
            orderRepository.sureAgent(map)
        }
        return result
    }



    /**
     * 代理商记录记录
     */
    fun requestSaveAgentRecord(
        phone:String,
        bizCode: String = CallRecordVM.SHIPPER_ENQUIRY_AGENT,
        callInfoModel: CallInfoModel? = null,
        bizNumber: String? = cargoSourceNumber,
        fromCity: String,
        toCity: String
    ): MutableLiveData<RemoteData<String>> {
        val result = MutableLiveData<RemoteData<String>>()

        // Missing data is replaced: a null bizNumber is sent as "", and a null callInfoModel is
        // replaced by a map holding only fromCity and toCity. For example, callInfoModel = null
        // with cities A and B sends callInfoModel = {fromCity: A, toCity: B}.
        val map = mutableMapOf<String, Any>(
            "calledMobile" to phone,
            "bizNumber" to (bizNumber ?: ""), "callInfoModel" to (callInfoModel
                ?: mutableMapOf("fromCity" to fromCity, "toCity" to toCity))
        )
        // bizCode is always present and defaults to CallRecordVM.SHIPPER_ENQUIRY_AGENT.
        map["bizCode"] = bizCode
        fullRemoteByScope(viewModelScope, result) {
            mCreateWholeRepository.requestSaveAgentRecord(map)
        }

        return result
    }

    /**
     * 取消发货 （该货源订单号）
     */
    fun cancelCargo(orderNumber: String): MutableLiveData<RemoteData<Any>> {
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            orderRepository.cancelCargo(orderNumber)
        }
        return result
    }

    /**
     * 定点发货
     */
    fun pointDriver(
        driverCode: String,
        takeDriverCode: String?,
        driverPhone: String,
        paymentPromiseDays: Int?,
        refundPerformanceBond: Int?
    ): MutableLiveData<RemoteData<Any>> {
        val data = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, data) {

            // The map is built inside the request block, so cargoSourceNumber is read when
            // fullRemoteByScope runs the block, not when pointDriver is called.
            var mapParams = mutableMapOf<String, Any>(
                "cargoSourceNumber" to cargoSourceNumber,
                "driverCode" to driverCode
            )

            // Optional keys are left out instead of being sent empty. For example, takeDriverCode
            // = null, driverPhone = "", paymentPromiseDays = 0 and refundPerformanceBond = 5 send
            // only cargoSourceNumber, driverCode and refundPerformanceBond = 5.
            if (takeDriverCode != null) {
                mapParams["takeDriverCode"] = takeDriverCode
            }

            if (driverPhone.length > 0) {
                mapParams["driverPhone"] = driverPhone
            }

            if (paymentPromiseDays != null && paymentPromiseDays != 0) {
                mapParams["paymentPromiseDays"] = paymentPromiseDays
            }

            if (refundPerformanceBond != null && refundPerformanceBond != 0) {
                mapParams["refundPerformanceBond"] = refundPerformanceBond
            }


            orderRepository.requestResetSourceDriver(mapParams)
        }
        return data
    }


    val driverPriceList: MutableLiveData<RemoteData<List<DriverPriceItem>>> by lazy {
        MutableLiveData<RemoteData<List<DriverPriceItem>>>()
    }

    /**
     * 司机报价记录
     * @param page
     * @param cargoSourceNumber
     * @param sortPrice
     * @param sortDate
     */
    fun requestDriverPriceRecord(
        page: Int,
        cargoSourceNumber: String,
        sortPrice: Int? = null,
        sortDate: Int = 1
    ) {
        // The map allows null values, so a null sortPrice is still sent as a key with a null value
        // rather than being left out.
        val mapHead: MutableMap<String, Any?> = mutableMapOf()
        mapHead["cargoSourceNumber"] = cargoSourceNumber
        mapHead["sortPrice"] = sortPrice
        mapHead["sortDate"] = sortDate

        // The filter goes under "model", and pageSize is fixed at 10000 whatever page is passed.
        val map: MutableMap<String, Any> =
            mutableMapOf("page" to page, "model" to mapHead, "pageSize" to 10000)

        fullRemoteByScope(viewModelScope, driverPriceList) {
            mOrderRepository.requestDriverPriceRecord(map)
        }
    }


    fun getGrabSourceDetail(successCallback: ((GrabSourceDetail) -> Unit)? = null) {
        // Uses the extension form of fullRemoteByScope with a GrabSourceDetailSuccessMapper that
        // wraps the optional successCallback. The result still goes to grabSourceDetail.
        viewModelScope.fullRemoteByScope(grabSourceDetail, GrabSourceDetailSuccessMapper(successCallback)) {
            orderRepository.grabSourceDetail(cargoSourceNumber)
        }
    }


    val markResult = MutableLiveData<RemoteData<Any>>()
    fun markRead(ids: List<Int>) {
        // An empty id list sends no request, and markResult is left unchanged.
        if (ids.isNotEmpty()) {
            fullRemoteByScope(viewModelScope, markResult) {
                mOrderRepository.markRead(ids)
            }
        }
    }


    fun getGrabIntentDriver_2() {
        // The intent and contacted lists use the key bizNumber, while the recommend and browse
        // lists filter on cargoSourceNumber inside a paged model.
        val map = mutableMapOf<String, String>()
        map["bizNumber"] = cargoSourceNumber
        fullRemoteByScope(viewModelScope, grabIntentDriver) {
            orderRepository.grabIntentDriver(map)
        }
    }

    fun getGrabContactedDriver_2() {
        val map = mutableMapOf("bizNumber" to cargoSourceNumber)
        fullRemoteByScope(viewModelScope, grabContactedDriver) {
            orderRepository.grabContactedDriver(map)
        }
    }


    fun getGrabRecommend(page: Int, pageSize: Int) {
        val filter = mutableMapOf<String, Any?>("cargoSourceNumber" to cargoSourceNumber)
        // The recommend query always adds state = 10 to the filter. getGrabBrowse below sends no
        // state.
        filter["state"] = 10
        val map = mutableMapOf<String, Any>("page" to page, "model" to filter, "pageSize" to pageSize)
        fullRemoteByScope(viewModelScope, grabRecommend) {
            orderRepository.grabRecommend(map)
        }
    }

    fun getGrabBrowse(page: Int, pageSize: Int) {
        val filter = mutableMapOf<String, Any?>("cargoSourceNumber" to cargoSourceNumber)
        val map = mutableMapOf<String, Any>("page" to page, "model" to filter, "pageSize" to pageSize)
        fullRemoteByScope(viewModelScope, grabBrowse) {
            orderRepository.grabBrowse(map)
        }
    }

    /**
     * 改价
     */
    fun actionChangeBidPage(activity: FragmentActivity, listener: SimOnActivityResultListener) {
        // Builds a Flutter page intent for the change-bid route and passes the cargo source number
        // in a Bundle.
        val buider = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
            "native/module.ui/ui/whole_deliver/change_bid/change_bid_page"
        )
        val params = Bundle()

        params.putString("cargoSourceNumber", cargoSourceNumber)
        val intent = buider.addParam(params).build(activity)
        // Started through SimpResult so that the supplied listener receives the page's activity
        // result.
        SimpResult.getInstance().startActivityForResult(activity, intent, listener)
    }

    /**
     * 司机详情页
     * @param activity android.app.Activity
     * @param driverCode kotlin.String
     */
    fun actionDriverPage(activity: Activity, driverCode: String?) {
        // Uses the cached-engine builder with ModuleUIFlutterDelegate attached. The page is opened
        // with plain startActivity, so no result comes back.
        val buider = JMFlutterActivity.JMCachedEngineIntentBuilder("native/module.ui/ui/whole_deliver/nearby_empty/driver_detail_page")
            .addActivityDelegate(ModuleUIFlutterDelegate::class.java)
        val params = Bundle()
        // A null driverCode is sent as an empty string so the Bundle always holds the key.
        params.putString("driverCode", driverCode ?: "")
        val intent = buider.addParam(params).build(activity)
        activity.startActivity(intent)
    }


    fun showOfferDetailDialog(
        driverOfferId: Int,
        baseActivity: FragmentActivity,
        onConfirmOk: (() -> Unit)? = null
    ) {
        // Each call makes a new detail request and observes it with the activity as lifecycle
        // owner. Every state of that request is handed to OfferDetailDialogCallback, and a missing
        // onConfirmOk becomes a no-op.
        requestDriverOfferDetail(driverOfferId).observe(baseActivity) {
            it.hand(OfferDetailDialogCallback(baseActivity, this, onConfirmOk ?: {}))
        }
    }

    fun showSnatchConfirmDialog(
        driverOfferId: Int,
        baseActivity: FragmentActivity,
        onRefuseOk: (() -> Unit)? = null,
        onConfirmOk: ((String) -> Unit)? = null,
        onModifyPrice: (() -> Unit)? = null
    ) {
        // Nothing runs when this lambda is defined. SnatchConfirmDialogCallback receives it, and
        // each time it is invoked it makes a fresh refuse request and observes it.
        val funRefuse = {
            requestRefuseSnatch(driverOfferId)
                .observe(baseActivity) {
                    it.hand(object : RemoteDataCall<Any?> {
                        override fun loadingCall() {
                            super.loadingCall()
                            // The loading view is shown and dismissed only for JBaseActivity or
                            // MainActivity. Any other FragmentActivity gets the toasts but no
                            // loading view.
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.showLoading()
                                is MainActivity -> baseActivity.showLoading()
                            }
                        }

                        override fun successCall(data: Any?) {
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.dismissLoading()
                                is MainActivity -> baseActivity.dismissLoading()
                            }
                            ToastUtils.showLong("拒绝成功！")
                            // onRefuseOk runs only after a successful refusal and after the
                            // loading view is dismissed.
                            onRefuseOk?.invoke()
                        }

                        override fun failCall(e: Throwable) {
                            super.failCall(e)
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.dismissLoading()
                                is MainActivity -> baseActivity.dismissLoading()
                            }
                            ToastUtils.showLong(e.message.toString())
                        }
                    })
                }
        }

        // Takes the offer method and the payment promise days chosen in the dialog and forwards
        // them to requestAgreeSnatch as offerMethod and paymentPromiseDays.
        val funConfirm = { offMethod: Int, daysCount: Int ->
            requestAgreeSnatch(driverOfferId, offMethod, daysCount)
                .observe(baseActivity) {
                    it.hand(object : RemoteDataCall<GrabConfirmResponse> {
                        override fun loadingCall() {
                            super.loadingCall()
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.showLoading()
                                is MainActivity -> baseActivity.showLoading()
                            }
                        }

                        override fun successCall(data: GrabConfirmResponse) {
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.dismissLoading()
                                is MainActivity -> baseActivity.dismissLoading()
                            }
                            ToastUtils.showLong("操作成功！")
                            // A null orderNumber in the response is passed to onConfirmOk as an
                            // empty string.
                            onConfirmOk?.invoke(data.orderNumber.orEmpty())
                        }

                        override fun failCall(e: Throwable) {
                            super.failCall(e)
                            when (baseActivity) {
                                is JBaseActivity -> baseActivity.dismissLoading()
                                is MainActivity -> baseActivity.dismissLoading()
                            }
                            ToastUtils.showLong(e.message.toString())
                        }
                    })
                }
        }

        // Loads the confirm info first. Its result states go to SnatchConfirmDialogCallback with
        // both lambdas, and a missing onModifyPrice becomes a no-op.
        requestGrabOrderConfirmInfo(driverOfferId)
            .observe(baseActivity) {
                it.hand(
                    SnatchConfirmDialogCallback(
                        baseActivity,
                        this,
                        funRefuse,
                        funConfirm,
                        onModifyPrice ?: {}
                    )
                )
            }
    }


    /**
     * 请求常量
     */
    fun requestConfigValue(
        code: String,
        userTypeCode: String
    ): MutableLiveData<RemoteData<ConfigCodeValue>> {
        // Returns a LiveData private to this call, so concurrent config lookups for different
        // codes do not mix.
        val result = MutableLiveData<RemoteData<ConfigCodeValue>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.requestConfigValue(code, userTypeCode)
        }
        return result
    }

    /**请求报价数据 */
    fun requestOfferBargainingList(offerAmount: Double): MutableLiveData<RemoteData<List<Double>>> {
        // The offerAmount is sent as is; the returned list of amounts comes only from the
        // repository.
        val result = MutableLiveData<RemoteData<List<Double>>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.offerBargainingList(offerAmount)
        }
        return result
    }

    fun requestGrabOrderConfirmInfo(driverOfferId: Int): MutableLiveData<RemoteData<GrabConfirmInfo>> {
        // Each call creates its own LiveData; showSnatchConfirmDialog observes the one returned
        // here.
        val result = MutableLiveData<RemoteData<GrabConfirmInfo>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.getGrabOrderConfirmInfo(driverOfferId)
        }
        return result
    }

    fun requestDriverOfferList(): MutableLiveData<RemoteData<GrabOfferListInfo>> {
        // Uses the current cargoSourceNumber rather than taking a parameter.
        val result = MutableLiveData<RemoteData<GrabOfferListInfo>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.getDriverOfferList(cargoSourceNumber)
        }
        return result
    }

    fun requestDriverOfferDetail(driverOfferId: Int): MutableLiveData<RemoteData<GrabDriverOfferV2>> {
        // Its result feeds showOfferDetailDialog, which observes each new instance.
        val result = MutableLiveData<RemoteData<GrabDriverOfferV2>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.getDriverOfferDetail(driverOfferId)
        }
        return result
    }

    fun requestAssignDriver(
        driverCode: String,
        paymentPromiseDays: Int
    ): MutableLiveData<RemoteData<Any>> {
        // The payment promise days are always sent, including 0, unlike pointDriver, which leaves
        // out null or 0.
        val map = mutableMapOf<String, Any>()
        map["cargoSourceNumber"] = cargoSourceNumber
        map["driverCode"] = driverCode
        map["paymentPromiseDays"] = paymentPromiseDays
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.assignDriver(map)
        }
        return result
    }

    fun requestCancelAssignDriver(): MutableLiveData<RemoteData<Any>> {
        // Only the cargo source number is sent; which assignment to cancel is not stated by this
        // call.
        val map = mutableMapOf<String, Any>()
        map["cargoSourceNumber"] = cargoSourceNumber
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.cancelAssignDriver(map)
        }
        return result
    }

    fun requestAgreeOffer(driverOfferId: Int): MutableLiveData<RemoteData<Any>> {
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.agreeDriverOffer(driverOfferId)
        }
        return result
    }

    fun readAgreeOffer(driverOfferId: Int) {
        // Launches the request without a LiveData, so no observer learns whether it succeeded.
        viewModelScope.launch {
            mOrderRepository.readDriverOffer(driverOfferId)
        }
    }

    fun requestNegotiatePrice(
        driverOfferId: Int,
        shipperOfferAmount: Double,
        shipperBargainingAmount: Double
    ): MutableLiveData<RemoteData<Any>> {
        // Sends both the shipper's offer amount and the bargaining amount together with the cargo
        // source and offer id.
        val map = mutableMapOf<String, Any>()
        map["cargoSourceNumber"] = cargoSourceNumber
        map["driverOfferId"] = driverOfferId
        map["shipperOfferAmount"] = shipperOfferAmount
        map["shipperBargainingAmount"] = shipperBargainingAmount
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.offerBargaining(map)
        }
        return result
    }

    fun requestAgreeSnatch(
        driverOfferId: Int,
        offerMethod: Int,
        paymentPromiseDays: Int
    ): MutableLiveData<RemoteData<GrabConfirmResponse>> {
        // The agree-snatch call is built only from offer data; cargoSourceNumber is not part of
        // this map.
        val map = mutableMapOf<String, Any>()
        map["driverOfferId"] = driverOfferId
        map["offerMethod"] = offerMethod
        map["paymentPromiseDays"] = paymentPromiseDays
        val result = MutableLiveData<RemoteData<GrabConfirmResponse>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.agreeGrabOrder(map)
        }
        return result
    }

    fun requestRefuseSnatch(driverOfferId: Int): MutableLiveData<RemoteData<Any>> {
        // The refuse call sends only driverOfferId.
        val map = mutableMapOf<String, Any>()
        map["driverOfferId"] = driverOfferId
        val result = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.refuseGrabOrder(map)
        }
        return result
    }


    val latLng=MutableLiveData<RemoteData<List<LatLngBean>>>()


    fun requestLatLng(bizNo:String){
        // Uses the bizNo argument rather than cargoSourceNumber, so it can query any business
        // number. Results go to the shared latLng field.
        fullRemoteByScope(viewModelScope,latLng){
            mOrderRepository.requestLatLng(bizNo)
        }
    }

}
