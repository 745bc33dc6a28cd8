/*
 * Turns screen actions on shipper orders into repository requests: order lists, price offers,
 * receipts, departure and arrival confirmation, appeals, label printing, price changes and fee
 * quotes. Each method builds a parameter map or body and hands a suspend block to
 * fullRemoteByScope in viewModelScope, which writes the outcome into a MutableLiveData of
 * RemoteData. Some methods write to a shared field that the screen observes. Others return a new
 * LiveData for each call, so only that caller sees the answer. requestServiceMoney reads the
 * cached modifyPriceDetail, so the fee quote depends on requestModifyPriceDetail having delivered
 * first.
 */
package com.lanvozo.shipper.page.order.details.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AppealReason
import com.lanvozo.shipper.bean.ApplyPayDetail
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.BatchSignResult
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.DepartureEntity
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.bean.LabelPrintEntity
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.bean.OrderAppealDetail
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.OrderLocation
import com.lanvozo.shipper.bean.ReceiptList
import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.bean.SearchPlateBean
import com.lanvozo.shipper.bean.ServiceMoney
import com.lanvozo.shipper.bean.ShipperOfferDetailModel
import com.lanvozo.shipper.bean.SourceAgentHead
import com.lanvozo.shipper.bean.SourceDriverHead
import com.lanvozo.shipper.bean.TrajectoryDetail
import com.lanvozo.shipper.bean.UploadBean
import com.lanvozo.shipper.bean.ZeroLoadLogInfo
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.order.details.repository.OrderRepository
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own besides the two repositories and the LiveData fields below; every
 * request method is fire-and-forget and reports only through LiveData.
 */
class OrderVM : JBaseViewModel() {
    private val mOrderRepository = OrderRepository()
    private val commonRepository = CommonRepository()
    /**
     * Written by both requestWholeOrderList and requestNewSearchSourceOrOrderList, so an observer
     * cannot tell a plain page from a search result by the field alone.
     */
    val wholeOrderList = MutableLiveData<RemoteData<List<OrderItem>>>()
    val sourceHeadList = MutableLiveData<RemoteData<List<SourceDriverHead>>>()
    val sourceAgentHead = MutableLiveData<RemoteData<List<SourceAgentHead>>>()
    val trivialOrderList = MutableLiveData<RemoteData<List<OrderItem>>>()
    val driverPriceList = MutableLiveData<RemoteData<List<DriverPriceItem>>>()
    val orderLocation = MutableLiveData<RemoteData<OrderLocation>>()
    val confirmPriceResult = MutableLiveData<RemoteData<Any>>()
    val receiptList = MutableLiveData<RemoteData<ReceiptList>>()
    val uploadFileResult = MutableLiveData<RemoteData<List<UploadBean>>>()
    val uploadReceiptResult = MutableLiveData<RemoteData<Any>>()
    val mDepartureEntityLD = MutableLiveData<RemoteData<DepartureEntity>>()
    val mArrivalsEntity = MutableLiveData<RemoteData<ArrivalsEntity>>()
    val trajectoryDetail = MutableLiveData<RemoteData<TrajectoryDetail>>()
    val zeroLoadLogInfo = MutableLiveData<RemoteData<List<ZeroLoadLogInfo>>>()
    /**
     * Besides feeding the screen, this field's current data supplies feeRateTemplate, standardRate
     * and oilCardRebateRate to requestServiceMoney.
     */
    val modifyPriceDetail = MutableLiveData<RemoteData<ModifyPriceDetail>>()
    val serviceMoney = MutableLiveData<RemoteData<ServiceMoney>>()
    /**
     * Shared target of requestSubmitApplyPay, arrivalsConfirmSubmit, requestSubmitAppeal and
     * requestModifyPrice, so an observer receives the outcome of whichever of these finished last.
     */
    val result = MutableLiveData<RemoteData<Any>>()
    val appealCancelResult = MutableLiveData<RemoteData<Any>>()
    val orderAppealDetail = MutableLiveData<RemoteData<OrderAppealDetail>>()
    val labelPrintEntity = MutableLiveData<RemoteData<LabelPrintEntity>>()
    val applyPayDetail = MutableLiveData<RemoteData<ApplyPayDetail>>()
    val reasonList = MutableLiveData<RemoteData<List<AppealReason>>>()
    val unpublishedNumber = MutableLiveData<RemoteData<Int>>()
    val unpublishedList = MutableLiveData<RemoteData<List<OrderItem>>>()
    val deleteUnPublishSource = MutableLiveData<RemoteData<Any>>()
    val batchSignResult = MutableLiveData<RemoteData<BatchSignResult>>()
    val configChargeBacksInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configChargeMaxDay = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val searchDriverResult = MutableLiveData<RemoteData<List<SearchDriverBean>>>()
    val searchPlateResult = MutableLiveData<RemoteData<List<SearchPlateBean>>>()

    /**
     * A new LiveData is created per call, so two lookups for different numbers never overwrite
     * each other's result.
     */
    fun requestShipperPrivatePhone(phone: String): MutableLiveData<RemoteData<String>> {
        return MutableLiveData<RemoteData<String>>().apply {
            fullRemoteByScope(viewModelScope, this) {
                commonRepository.requestShipperPrivatePhone(phone)
            }
        }
    }

    fun requestWholeOrderList(pageId: Long = -1, appOrderState: Int) {
        // Uses the same key as the addJob call below, so each call handles the job left by the
        // previous list request before starting its own.
        cancelJos("requestWholeOrderList")
        val map = mutableMapOf<String, Any>(
            "pageId" to pageId,
            "appOrderState" to appOrderState,
            "pageSize" to PAGE_SIZE
        )
        // The handle returned by fullRemoteByScope is registered under the key, which is what lets
        // the next call reach it.
        addJob("requestWholeOrderList", fullRemoteByScope(viewModelScope, wholeOrderList) {
            mOrderRepository.requestWholeOrderList(map)
        })
    }

    /**
     * Differs from requestConfigMaxDay only in default code and target LiveData; both send the
     * fixed second argument "SHIPPER".
     */
    fun requestConfigChargebacks(code: String = "BULK_FEECUT_SET") {
        fullRemoteByScope(viewModelScope, configChargeBacksInsurance) {
            mOrderRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigMaxDay(code: String = "MAX_PAYMENT_PROMISE_DAYS") {
        fullRemoteByScope(viewModelScope, configChargeMaxDay) {
            mOrderRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    /**
     * Returns a fresh LiveData, so the undo result is not mixed with other order results.
     */
    fun requestUndoCancelOrder(orderNumber: String): MutableLiveData<RemoteData<Any>> {
        return MutableLiveData<RemoteData<Any>>().apply {
            fullRemoteByScope(viewModelScope, this) {
                mOrderRepository.requestUndoCancelOrder(orderNumber)
            }
        }
    }

    fun requestSearchSourceOrOrderList(
        pageId: Long = -1,
        searchParam: String,
        searchType: Int,
        checkCondition: Int?
    ) {
        val map = mutableMapOf<String, Any>(
            "pageId" to pageId,
            "searchParam" to searchParam,
            "searchType" to searchType,
            "pageSize" to PAGE_SIZE
        ).apply { checkCondition?.let { put("checkCondition", checkCondition) } }
    }

    /**
     * Takes a ready-made map from the caller and adds no paging fields; the response lands in
     * wholeOrderList like an ordinary page.
     */
    fun requestNewSearchSourceOrOrderList(params: Map<String, Any>) {
        fullRemoteByScope(viewModelScope, wholeOrderList) {
            mOrderRepository.requestNewSearchSourceOrOrderList(params)
        }
    }

    fun requestApplyPayDetail(orderNumber: String) {
        fullRemoteByScope(viewModelScope, applyPayDetail) {
            mOrderRepository.requestApplyPayDetail(orderNumber)
        }
    }

    fun requestSubmitApplyPay(orderNumber: String, checkList: List<String>) {
        // checkList is sent as a list value under the "checkList" key, next to the order number.
        val map = mutableMapOf<String, Any>("orderNumber" to orderNumber, "checkList" to checkList)
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.requestSubmitApplyPay(map)
        }
    }

    fun requestPrintLabel(orderNumber: String) {
        // printType and type are always "1"; only the order number varies between calls.
        val map = mutableMapOf<String, String>(
            "orderNumber" to orderNumber,
            "printType" to "1",
            "type" to "1"
        )
        fullRemoteByScope(viewModelScope, labelPrintEntity) {
            mOrderRepository.requestPrintLabel(map)
        }
    }

    /**
     * appOrderState chooses which status, order-type and receivable-status arrays join the
     * request; page and searchNumber are always sent.
     */
    fun requestTrivialOrderList(page: Int = -1, appOrderState: Int, searchNumber: String = "") {
        val map = mutableMapOf<String, Any>(
            "page" to page,
            "searchNumber" to searchNumber,
            "pageSize" to PAGE_SIZE
        )
        // Example: appOrderState 2 sends statues [6] with empty orderTypes and receivableStatues;
        // a value outside 0 to 4 matches no branch and sends only page, searchNumber and pageSize.
        if (appOrderState == 0) {
            // State 0 covers every status in state 1 plus 1, 6 and 7, and is the only branch that
            // also narrows orderTypes and receivableStatues to 1 and 2.
            map.put("statues", arrayOf(1, 2, 3, 4, 5, 6, 7, 11, 12, 13, 21, 22, 23))
            map.put("orderTypes", arrayOf(1, 2))
            map.put("receivableStatues", arrayOf(1, 2))
        } else if (appOrderState == 1) {
            map.put("statues", arrayOf(2, 3, 4, 5, 11, 12, 13, 21, 22, 23))
            // Empty arrays are put in rather than leaving the keys out, so the request always
            // carries all three keys for states 1 to 4.
            map.put("orderTypes", arrayOf<Int>())
            map.put("receivableStatues", arrayOf<Int>())
        } else if (appOrderState == 2) {
            map.put("statues", arrayOf(6))
            map.put("orderTypes", arrayOf<Int>())
            map.put("receivableStatues", arrayOf<Int>())
        } else if (appOrderState == 3) {
            map.put("statues", arrayOf(7))
            map.put("orderTypes", arrayOf<Int>())
            map.put("receivableStatues", arrayOf<Int>())
        } else if (appOrderState == 4) {
            // Statuses 8, 9 and 10 appear only in this branch.
            map.put("statues", arrayOf(8, 9, 10))
            map.put("orderTypes", arrayOf<Int>())
            map.put("receivableStatues", arrayOf<Int>())
        }
        fullRemoteByScope(viewModelScope, trivialOrderList) {
            mOrderRepository.requestTrivialOrderList(map)
        }
    }

    fun requestDriverPriceRecord(
        page: Int,
        cargoSourceNumber: String,
        sortPrice: Int? = null,
        sortDate: Int = 1
    ) {
        // The map allows null values, so a null sortPrice is still stored under its key instead of
        // being dropped here.
        val map = mutableMapOf<String, Any?>(
            "cargoSourceNumber" to cargoSourceNumber,
            "sortPrice" to sortPrice,
            "sortDate" to sortDate,
        )
        // The sort and filter fields are nested under "model", while paging stays at the top
        // level.
        val map1 = mutableMapOf<String, Any?>(
            "page" to page,
            "model" to map,
            "pageSize" to PAGE_SIZE
        )
        fullRemoteByScope(viewModelScope, driverPriceList) {
            mOrderRepository.requestDriverPriceRecord(map1)
        }
    }

    fun confirmDrivePrice(
        driverCode: String,
        cargoSourceNumber: String,
        offerId: String,
        offerAmount: String
    ) {
        // All four values, including offerAmount, are passed as strings exactly as given.
        val map = mutableMapOf<String, String>(
            "driverCode" to driverCode,
            "cargoSourceNumber" to cargoSourceNumber,
            "offerId" to offerId,
            "offerAmount" to offerAmount,
        )
        fullRemoteByScope(viewModelScope, confirmPriceResult) {
            mOrderRepository.confirmDrivePrice(map)
        }
    }

    fun requestOrderTrajectory(orderNumber: String, queryType: Int) {
        // queryType goes through unchanged next to the order number.
        val map = mutableMapOf<String, Any>("orderNumber" to orderNumber, "queryType" to queryType)
        fullRemoteByScope(viewModelScope, orderLocation) {
            mOrderRepository.requestOrderTrajectory(map)
        }
    }

    fun requestReceiptList(orderNumber: String) {
        // The order number is sent under the key "number", not "orderNumber", and
        // requestUploadReceipt uses the same key.
        val map = mutableMapOf<String, String>("number" to orderNumber)
        fullRemoteByScope(viewModelScope, receiptList) {
            mOrderRepository.requestReceiptList(map)
        }
    }

    /**
     * Passes only the paths, unlike upload below, which also passes a directory code; results go
     * to uploadFileResult, not uploadReceiptResult.
     */
    fun uploadReceiptFile(pathList: List<String>) {
        fullRemoteByScope(viewModelScope, uploadFileResult) {
            commonRepository.uploadFile(pathList)
        }
    }

    fun requestUploadReceipt(orderNumber: String, pics: List<String>) {
        // pics is the list of file references submitted together with the receipt for this order.
        val map = mutableMapOf<String, Any>("number" to orderNumber, "pics" to pics)
        fullRemoteByScope(viewModelScope, uploadReceiptResult) {
            mOrderRepository.requestUploadReceipt(map)
        }
    }

    fun requestSourceDriverPriceHead(numberList: List<String>) {
        // Several cargo source numbers are queried in one request under "numberList".
        val map = mutableMapOf<String, List<String>>("numberList" to numberList)
        fullRemoteByScope(viewModelScope, sourceHeadList) {
            mOrderRepository.requestSourceDriverPriceHead(map)
        }
    }

    fun requestUnpublishedNumber() {
        fullRemoteByScope(viewModelScope, unpublishedNumber) {
            mOrderRepository.getUnpublishedNumber()
        }
    }

    fun searchDriverList(queryParam: String) {
        fullRemoteByScope(viewModelScope, searchDriverResult) {
            mOrderRepository.getDriverList(queryParam)
        }
    }

    fun searchPlateList(queryParam: String) {
        fullRemoteByScope(viewModelScope, searchPlateResult) {
            mOrderRepository.getPlateList(queryParam)
        }
    }

    fun batchSign(selectOrderNumbers: List<String>) {
        // All selected order numbers go out in one request; batchSignResult receives a single
        // combined result.
        val map = mutableMapOf<String, Any>("orderNumberList" to selectOrderNumbers)
        fullRemoteByScope(viewModelScope, batchSignResult) {
            mOrderRepository.batchSign(map)
        }
    }

    fun getUnPublishedList(pageId: Long) {
        fullRemoteByScope(viewModelScope, unpublishedList) {
            mOrderRepository.getUnPublishedList(pageId)
        }
    }

    fun deleteUnPublishSource(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, deleteUnPublishSource) {
            mOrderRepository.deleteUnPublishSource(cargoSourceNumber)
        }
    }

    fun departureConfirmInfo(orderNumber: String) {
        fullRemoteByScope(viewModelScope, mDepartureEntityLD) {
            mOrderRepository.departureConfirmInfo(orderNumber)
        }
    }

    /**
     * Returns a new LiveData per submission, so repeated departure confirmations do not share an
     * observer.
     */
    fun departureConfirmSubmit(
        latitude: Double?,
        longitude: Double?,
        address: String?,
        orderNumber: String,
        departureHour: String?,
        pics: List<Map<String, String>>
    ): MutableLiveData<RemoteData<Any>> {
        return MutableLiveData<RemoteData<Any>>().apply {
            fullRemoteByScope(viewModelScope, this) {
                // The repository takes the arguments in a different order from this method's
                // parameters; keep the named values aligned when changing either signature.
                mOrderRepository.departureConfirmSubmit(
                    orderNumber,
                    departureHour,
                    pics,
                    latitude,
                    longitude,
                    address
                )
            }
        }
    }

    fun arrivalsConfirmInfo(orderNumber: String) {
        fullRemoteByScope(viewModelScope, mArrivalsEntity) {
            mOrderRepository.arrivalsConfirmInfo(orderNumber)
        }
    }

    fun arrivalsConfirmSubmit(
        lng: Double?, lat: Double?, arrivalsTime: String?, orderNumber: String,
        imgList: List<Map<String, String>>, currentAddress: String?,
        unloadWeight: String?, unloadVolume: String?,
    ): MutableLiveData<RemoteData<Any>> {
        // Unlike the other submits, this method builds the JSON body itself with Gson and a JSON
        // media type, and the repository receives the finished RequestBody.
        val map = mutableMapOf<String, Any?>(
            "lng" to lng, "lat" to lat,
            "arrivalsTime" to arrivalsTime, "orderNumber" to orderNumber,
            "imgList" to imgList, "currentAddress" to currentAddress,
            "unloadWeight" to unloadWeight, "unloadVolume" to unloadVolume
        )
        val body: RequestBody = Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())
        // Writes to the shared result field rather than a fresh LiveData.
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.arrivalsConfirmSubmit(body)
        }
        // The returned object is the shared result field, so a caller observing it also sees
        // outcomes of appeal, apply-pay and price-change submissions.
        return result
    }

    /**
     * dirCode defaults to "1028" and is forwarded to uploadFile; each call gets its own LiveData.
     */
    fun upload(paths: List<String>, dirCode: String = "1028") =
        MutableLiveData<RemoteData<List<UploadBean>>>().apply {
        fullRemoteByScope(viewModelScope, this) {
            commonRepository.uploadFile(paths, dirCode)
        }
    }

    fun requestTrajectoryDetail(orderNumber: String) {
        fullRemoteByScope(viewModelScope, trajectoryDetail) {
            mOrderRepository.requestTrajectoryDetail(orderNumber)
        }
    }

    fun requestZeroLoadLogList(orderNumber: String) {
        fullRemoteByScope(viewModelScope, zeroLoadLogInfo) {
            mOrderRepository.requestZeroLoadLogList(orderNumber)
        }
    }

    fun requestOrderAppealDetail(orderNumber: String) {
        fullRemoteByScope(viewModelScope, orderAppealDetail) {
            mOrderRepository.requestOrderAppealDetail(orderNumber)
        }
    }

    fun getReasonList() {
        fullRemoteByScope(viewModelScope, reasonList) {
            mOrderRepository.requestReasonList()
        }
    }

    fun requestSubmitAppeal(
        orderNumber: String, files: String, remark: String? = null, appealType: List<Int>
    ) {
        // files is a single string, while appealType is a list of type codes.
        val map = mutableMapOf<String, Any>(
            "orderNumber" to orderNumber, "files" to files,
            "appealType" to appealType
        )
        // An empty string is not null, so it still adds remark together with the fixed "type"
        // label; only a null remark leaves both keys out.
        remark?.let {
            map.put("remark", remark)
            map.put("type", "申诉类型")
        }
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.requestSubmitAppeal(map)
        }
    }

    fun requestCancelAppeal(orderNumber: String) {
        val map = mutableMapOf<String, String>("orderNumber" to orderNumber)
        fullRemoteByScope(viewModelScope, appealCancelResult) {
            mOrderRepository.requestCancelAppeal(map)
        }
    }

    fun requestModifyPriceDetail(cargoSourceNumber: String) {
        fullRemoteByScope(viewModelScope, modifyPriceDetail) {
            mOrderRepository.requestModifyPriceDetail(cargoSourceNumber)
        }
    }

    /**
     * Same repository call as requestModifyPriceDetail but into a fresh LiveData, so a check does
     * not replace the cached modifyPriceDetail that requestServiceMoney reads.
     */
    fun requestCanModifyPrice(cargoSourceNumber: String): MutableLiveData<RemoteData<ModifyPriceDetail>> {
        return MutableLiveData<RemoteData<ModifyPriceDetail>>().apply {
            fullRemoteByScope(viewModelScope, this) {
                mOrderRepository.requestModifyPriceDetail(cargoSourceNumber)
            }
        }
    }

    fun requestModifyPrice(
        cargoSourceNumber: String,//货源号
        toPayForAmount: String,//到付金额
        prepaidAmount: String,//预付款项金额
        prepaidOilCardAmount: String,//预付油卡金额
        receiptAmount: String,//回单金额
        needReceipt: Int,//是否需要回单 0否1是
        paymentPromiseDays: Int,//合同约定支付日
        departureTime: String,//计划发车时间
        receiptRemark: String,//回单说明
        flexibleAgentAmount: String?,
        shipperOfferInfo: List<ShipperOfferDetailModel>?,
        isExtraFreight: Int,
        flexibleAgentCode: String
    ) {
        // These keys are always sent; receiptRemark, flexibleAgentAmount and shipperOfferInfo are
        // added below only under their conditions.
        val map = mutableMapOf<String, Any>(
            "cargoSourceNumber" to cargoSourceNumber, "toPayForAmount" to toPayForAmount,
            "prepaidAmount" to prepaidAmount, "prepaidOilCardAmount" to prepaidOilCardAmount,
            "receiptAmount" to receiptAmount, "needReceipt" to needReceipt,
            "paymentPromiseDays" to paymentPromiseDays, "departureTime" to departureTime,
            "isExtraFreight" to isExtraFreight,
            "flexibleAgentCode" to flexibleAgentCode
        )
        // receiptRemark is sent only when needReceipt is 1; with 0 it is dropped even if the
        // caller passed text.
        if (needReceipt == 1) {
            map.put("receiptRemark", receiptRemark)
        }
        // Both null and an empty string leave flexibleAgentAmount out of the request.
        if (!flexibleAgentAmount.isNullOrEmpty()) {
            map.put("flexibleAgentAmount", flexibleAgentAmount)
        }
        // Only null is skipped; an empty list is still sent under shipperOfferInfo.
        if (shipperOfferInfo != null) {
            map.put("shipperOfferInfo", shipperOfferInfo)
        }
        fullRemoteByScope(viewModelScope, result) {
            mOrderRepository.requestModifyPrice(map)
        }
    }

    fun requestServiceMoney(
        paymentMethod: Int,// 支付方式
        isExtraFreight: Int, // 是否额外涨价的运费
        toPayForAmount: String,//到付金额
        prepaidAmount: String,//预付款项金额
        prepaidOilCardAmount: String,//预付油卡金额
        receiptAmount: String,//回单费
        chargebacks:String,//货损险
        etInfoFee:String,//电子运单费
        number:String//货源或订单号
    ) {
        // Builds the fee-quote request from the payment settings, the cached rate data and a fixed
        // list of amount entries.
        val map = mutableMapOf<String, Any>(
            "paymentMethod" to paymentMethod, "isExtraFreight" to isExtraFreight
        )
        // Reads whatever modifyPriceDetail currently holds; if no detail has arrived yet,
        // feeRateTemplate, standardRate and oilCardRebateRate are all left out of the request.
        modifyPriceDetail.value?.data?.feeRateTemplate?.let {
            map.put("feeRateTemplate", it.toInt())
        }
        modifyPriceDetail.value?.data?.standardRate?.let {
            map.put("standardRate", it.toDouble())
        }
        modifyPriceDetail.value?.data?.oilCardRebateRate?.let {
            map.put("oilCardRebateRate", it.toDouble())
        }

        // number is sent whether it holds a cargo source number or an order number, as the
        // parameter comment says.
        map.put("number",number)

        // Each amount is tagged with a fixed freightType code (2, 3, 4, 5, 61, 62). Only
        // chargebacks and etInfoFee turn an empty string into "0": chargebacks "" gives
        // freightMoney "0" for type 61, while an empty prepaidAmount is sent as "".
        val offerDetailList = listOf(
            mapOf("freightType" to 2, "freightMoney" to prepaidAmount),
            mapOf("freightType" to 3, "freightMoney" to toPayForAmount),
            mapOf("freightType" to 4, "freightMoney" to receiptAmount),
            mapOf("freightType" to 5, "freightMoney" to prepaidOilCardAmount),
            mapOf("freightType" to 61, "freightMoney" to chargebacks.ifEmpty { "0" }),
            mapOf("freightType" to 62, "freightMoney" to etInfoFee.ifEmpty { "0" }),
        )

        // The list always has six entries, even when some amounts are zero or empty.
        map.put("offerDetailList",offerDetailList)

        fullRemoteByScope(viewModelScope, serviceMoney) {
            mOrderRepository.requestServiceMoney(map)
        }
    }

    companion object {
        /**
         * Page size for the whole order list, trivial order list and driver price record requests;
         * getUnPublishedList passes no page size.
         */
        const val PAGE_SIZE = 15
    }
}
