/*
 * Suspend wrappers over the Api service for the order list, order detail, freight, driver-offer
 * and grab-order screens. View models call them from coroutines. Most methods pass their arguments
 * through unchanged. A few build the request themselves: fixed query maps (pageId/pageSize,
 * code/userTypeCode, or a single cargoSourceNumber or orderNumber), JSON bodies through json(), a
 * timestamp serial for driver and plate searches, and the offer map shared by reOfferPrice and
 * refusePrice. The repository keeps no state; the service is looked up again on every use of api.
 */
package com.lanvozo.shipper.page.order.details.repository

import com.google.gson.Gson
import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.AppealReason
import com.lanvozo.shipper.bean.ApplyPayDetail
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.BatchSignResult
import com.lanvozo.shipper.bean.BidMoney
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.ChangeFreightModel
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.DepartureEntity
import com.lanvozo.shipper.bean.DriverOffer
import com.lanvozo.shipper.bean.DriverOfferRequest
import com.lanvozo.shipper.bean.DriverPriceItem
import com.lanvozo.shipper.bean.ErrItemBean
import com.lanvozo.shipper.bean.GrabConfirmInfo
import com.lanvozo.shipper.bean.GrabConfirmResponse
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.GrabDriverOfferV2
import com.lanvozo.shipper.bean.GrabOfferListInfo
import com.lanvozo.shipper.bean.GrabSourceDetail
import com.lanvozo.shipper.bean.LabelPrintEntity
import com.lanvozo.shipper.bean.LatLngBean
import com.lanvozo.shipper.bean.ModifyPriceDetail
import com.lanvozo.shipper.bean.NormalFreightModel
import com.lanvozo.shipper.bean.OrderAppealDetail
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.OrderLocation
import com.lanvozo.shipper.bean.OrderServiceMoneyModel
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.ReceiptList
import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.bean.SearchPlateBean
import com.lanvozo.shipper.bean.ServiceMoney
import com.lanvozo.shipper.bean.SourceDriverHead
import com.lanvozo.shipper.bean.SourceLog
import com.lanvozo.shipper.bean.TrajectoryDetail
import com.lanvozo.shipper.bean.ZeroLoadLogInfo
import com.lanvozo.shipper.net.Api
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.weldevo.base.net.NetManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Orders, cargo sources and grab orders: each method calls the net/Api.kt method of the same name
 * (or the one named in its comment) and returns its payload through apiCall.
 */
class OrderRepository : JBaseDepository() {

    /**
     * This is a getter, not a stored field, so each call asks NetManager for the Api service and
     * the repository holds no reference between calls.
     */
    private val api: Api get() = NetManager.instance.getService(Api::class.java)

    /**
     * Serializes any object with a new Gson instance and wraps the text as an application/json
     * body. By Gson's default, null map values and null fields are left out of the JSON.
     */
    private fun json(any: Any): RequestBody = Gson().toJson(any).toRequestBody("application/json".toMediaType())

    /**
     * An unchecked cast of a map with nullable values to Map<String, Any>. No entry is filtered or
     * copied, so null values still reach the Api call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.body() = this as Map<String, Any>

    // ---- lists
    suspend fun requestWholeOrderList(map: Map<String, Any>): List<OrderItem> = apiCall { api.requestWholeOrderList(map) }

    /**
     * The page size is always OrderVM.PAGE_SIZE; only the page id changes between calls.
     */
    suspend fun getUnPublishedList(pageId: Long): List<OrderItem> =
        apiCall { api.getUnPublishedList(mapOf("pageId" to pageId, "pageSize" to OrderVM.PAGE_SIZE)) }

    suspend fun requestNewSearchSourceOrOrderList(map: Map<String, Any>): List<OrderItem> =
        apiCall { api.requestNewSearchSourceOrOrderList(map) }

    suspend fun requestTrivialOrderList(map: Map<String, Any>): List<OrderItem> = apiCall { api.requestTrivialOrderList(map) }

    suspend fun getUnpublishedNumber(): Int = apiCall { api.getUnpublishedNumber() }

    suspend fun deleteUnPublishSource(cargoSourceNumber: String): Any = apiCall { api.deleteUnPublishSource(cargoSourceNumber) }

    /**
     * Each key maps to a list of strings, and the map is forwarded as is.
     */
    suspend fun requestSourceDriverPriceHead(map: Map<String, List<String>>): List<SourceDriverHead> =
        apiCall { api.requestSourceDriverPriceHead(map) }

    /** Api.searchDriverList; the serial number tags this query. */
    suspend fun getDriverList(queryParam: String): List<SearchDriverBean> =
        apiCall { api.searchDriverList(queryParam, System.currentTimeMillis().toString()) }

    /** Api.searchPlateList; the serial number tags this query. */
    suspend fun getPlateList(queryParam: String): List<SearchPlateBean> =
        apiCall { api.searchPlateList(queryParam, System.currentTimeMillis().toString()) }

    /**
     * The config entry is selected by two keys sent together in one map: the config code and the
     * user type code.
     */
    suspend fun requestConfigValue(code: String, userTypeCode: String): ConfigCodeValue =
        apiCall { api.requestConfigValue(mapOf("code" to code, "userTypeCode" to userTypeCode)) }

    // ---- order detail and actions
    suspend fun orderDetail(orderNumber: String): OrderDetailBean = apiCall { api.orderDetail(orderNumber) }

    /**
     * The result is a list, which may be empty when there is nothing to report for the order.
     */
    suspend fun errDetail(orderNumber: String): List<ErrItemBean> = apiCall { api.errDetail(orderNumber) }

    suspend fun editOrderNumberInfo(map: Map<String, Any>): Any = apiCall { api.editOrderNumberInfo(map) }

    suspend fun bulkOrderRevokeSign(orderNumber: String): Any = apiCall { api.bulkOrderRevokeSign(orderNumber) }

    suspend fun requestConfirmReceipt(map: Map<String, Any>): Any = apiCall { api.requestConfirmReceipt(map) }

    /**
     * Unlike most actions here, which return Any, the batch signing returns a typed
     * BatchSignResult that callers can inspect.
     */
    suspend fun batchSign(map: Map<String, Any>): BatchSignResult = apiCall { api.batchSign(map) }

    suspend fun requestUndoCancelOrder(orderNumber: String): Any = apiCall { api.requestUndoCancelOrder(orderNumber) }

    suspend fun requestApplyPayDetail(orderNumber: String): ApplyPayDetail = apiCall { api.requestApplyPayDetail(orderNumber) }

    suspend fun requestSubmitApplyPay(map: Map<String, Any>): Any = apiCall { api.requestSubmitApplyPay(map) }

    suspend fun requestPrintLabel(map: Map<String, Any>): LabelPrintEntity = apiCall { api.requestPrintLabel(map) }

    suspend fun requestOrderTrajectory(map: Map<String, Any>): OrderLocation = apiCall { api.requestOrderTrajectory(map) }

    suspend fun requestTrajectoryDetail(orderNumber: String): TrajectoryDetail = apiCall { api.requestTrajectoryDetail(orderNumber) }

    suspend fun requestZeroLoadLogList(orderNumber: String): List<ZeroLoadLogInfo> = apiCall { api.requestZeroLoadLogList(orderNumber) }

    /** Api.getLatLngInfo */
    suspend fun requestLatLng(bizNo: String): List<LatLngBean> = apiCall { api.getLatLngInfo(bizNo) }

    suspend fun requestReceiptList(map: Map<String, Any>): ReceiptList = apiCall { api.requestReceiptList(map) }

    suspend fun requestUploadReceipt(map: Map<String, Any>): Any = apiCall { api.requestUploadReceipt(map) }

    suspend fun requestOrderAppealDetail(orderNumber: String): OrderAppealDetail = apiCall { api.requestOrderAppealDetail(orderNumber) }

    suspend fun requestReasonList(): List<AppealReason> = apiCall { api.requestReasonList() }

    suspend fun requestSubmitAppeal(map: Map<String, Any>): Any = apiCall { api.requestSubmitAppeal(map) }

    suspend fun requestCancelAppeal(map: Map<String, Any>): Any = apiCall { api.requestCancelAppeal(map) }

    /**
     * The order number goes inside a one-entry map rather than as a bare argument, unlike
     * arrivalsConfirmInfo.
     */
    suspend fun departureConfirmInfo(orderNumber: String): DepartureEntity =
        apiCall { api.departureConfirmInfo(mapOf("orderNumber" to orderNumber)) }

    /**
     * Builds the JSON body itself from the order number, the picture list (each picture a string
     * map) and the optional position. Latitude and longitude are sent under the keys lat and lng.
     */
    suspend fun departureConfirmSubmit(
        orderNumber: String,
        departureTime: String?,
        pics: List<Map<String, String>>,
        latitude: Double?,
        longitude: Double?,
        address: String?
    ): Any {
        // A LinkedHashMap keeps insertion order, so the fields come out as orderNumber, imgList,
        // lng, lat, address, then departureTime. Null coordinates or a null address stay in the
        // map, but json() drops them. For example, latitude = null sends no lat field at all.
        val params = linkedMapOf<String, Any?>(
            "orderNumber" to orderNumber, "imgList" to pics, "lng" to longitude, "lat" to latitude, "address" to address
        )
        // departureTime is added only when it is given, so a null time leaves no departureTime key
        // in the map.
        if (departureTime != null) params["departureTime"] = departureTime
        return apiCall { api.departureConfirmSubmit(json(params)) }
    }

    /**
     * Always passes null as the second argument of Api.arrivalsConfirmInfo.
     */
    suspend fun arrivalsConfirmInfo(orderNumber: String): ArrivalsEntity = apiCall { api.arrivalsConfirmInfo(orderNumber, null) }

    /**
     * Takes a body that is already built, so the caller serializes the arrival data itself, unlike
     * departureConfirmSubmit.
     */
    suspend fun arrivalsConfirmSubmit(body: RequestBody): Any = apiCall { api.arrivalsConfirmSubmit(body) }

    // ---- freight
    suspend fun freightDetail(sourceNo: String): ChangeFreightModel = apiCall { api.freightDetail(sourceNo) }

    suspend fun normalFreightDetail(orderNumber: String): NormalFreightModel = apiCall { api.normalFreightDetail(orderNumber) }

    suspend fun updatePrice(map: Map<String, Any>): Any = apiCall { api.updatePrice(map) }

    /**
     * The payload is a String and is returned as is, as it is for checkAssignDriver,
     * openBulkSource and closeBulkSource.
     */
    suspend fun editOrderFreight(map: Map<String, Any>): String = apiCall { api.editOrderFreight(map) }

    suspend fun requestModifyPriceDetail(cargoSourceNumber: String): ModifyPriceDetail =
        apiCall { api.requestModifyPriceDetail(cargoSourceNumber) }

    suspend fun requestModifyPrice(map: Map<String, Any>): Any = apiCall { api.requestModifyPrice(map) }

    suspend fun requestServiceMoney(map: Map<String, Any>): ServiceMoney = apiCall { api.requestServiceMoney(map) }

    suspend fun requestOrderServiceMoney(map: Map<String, Any>): OrderServiceMoneyModel =
        apiCall { api.requestOrderServiceMoney(map) }

    /**
     * Nullable values are accepted here because the map goes out as JSON through json(), where
     * null entries are dropped.
     */
    suspend fun getBidMoney(map: Map<String, Any?>): BidMoney = apiCall { api.getBidMoney(json(map)) }

    // ---- driver offers and assignment
    suspend fun driverOffer(request: DriverOfferRequest): List<DriverOffer> = apiCall { api.driverOffer(json(request)) }

    /**
     * Unlike getBidMoney, the nullable map is sent as a plain map through body(), so null values
     * are not removed on the way.
     */
    suspend fun requestDriverPriceRecord(map: Map<String, Any?>): List<DriverPriceItem> =
        apiCall { api.requestDriverPriceRecord(map.body()) }

    suspend fun confirmDrivePrice(map: Map<String, Any>): Any = apiCall { api.confirmDrivePrice(map) }

    suspend fun checkAssignDriver(cargoSourceNumber: String): String = apiCall { api.checkAssignDriver(cargoSourceNumber) }

    suspend fun requestAssignDriver(map: Map<String, Any>): Any = apiCall { api.requestAssignDriver(map) }

    suspend fun requestResetSourceDriver(map: Map<String, Any>): Any = apiCall { api.requestResetSourceDriver(map) }

    suspend fun openBulkSource(cargoSourceNumber: String): String = apiCall { api.openBulkSource(cargoSourceNumber) }

    suspend fun closeBulkSource(cargoSourceNumber: String): String = apiCall { api.closeBulkSource(cargoSourceNumber) }

    // ---- cargo source and grab orders
    suspend fun cargoSourceDetail(cargoSourceNumber: String): CargoSourceBean = apiCall { api.cargoSourceDetail(cargoSourceNumber) }

    suspend fun cargoBulkSourceDetail(cargoSourceNumber: String): CargoSourceBean =
        apiCall { api.cargoBulkSourceDetail(cargoSourceNumber) }

    /**
     * The single source number is wrapped in a one-entry map, the same way grabSourceDetail sends
     * it.
     */
    suspend fun cancelCargo(cargoSourceNumber: String): Any =
        apiCall { api.cancelCargo(mapOf("cargoSourceNumber" to cargoSourceNumber)) }

    suspend fun requestQueryLog(cargoSourceNumber: String): List<SourceLog> = apiCall { api.requestQueryLog(cargoSourceNumber) }

    suspend fun getAgentList(map: Map<String, Any>): List<QuickAgentInfo> = apiCall { api.getAgentList(map) }

    suspend fun sureAgent(map: Map<String, Any>): Any = apiCall { api.sureAgent(map) }

    /**
     * reOfferPrice and refusePrice build their common fields (cargoSourceNumber, driverCode and
     * the optional offerId) through offerMap.
     */
    suspend fun reOfferPrice(cargoSourceNumber: String, driverCode: String, offerId: String?): Any =
        apiCall { api.reOfferPrice(offerMap(cargoSourceNumber, driverCode, offerId)) }

    /**
     * Map.plus returns a new map with reason added. For example, offerId = null with reason r
     * sends cargoSourceNumber, driverCode and reason only.
     */
    suspend fun refusePrice(cargoSourceNumber: String, driverCode: String, reason: String, offerId: String?): Any =
        apiCall { api.refusePrice(offerMap(cargoSourceNumber, driverCode, offerId) + ("reason" to reason)) }

    /**
     * offerId is put only when it is non-null, so the map has two or three entries. A null offerId
     * means the key is absent, not present with a null value.
     */
    private fun offerMap(cargoSourceNumber: String, driverCode: String, offerId: String?): Map<String, Any> =
        mutableMapOf<String, Any>("cargoSourceNumber" to cargoSourceNumber, "driverCode" to driverCode)
            .apply { offerId?.let { put("offerId", it) } }

    suspend fun grabSourceDetail(cargoSourceNumber: String): GrabSourceDetail =
        apiCall { api.grabSourceDetail(mapOf("cargoSourceNumber" to cargoSourceNumber)) }

    /**
     * The four grab lists copy the result into a new MutableList, so callers can add or remove
     * rows without touching the list apiCall returned.
     */
    suspend fun grabIntentDriver(map: Map<String, Any>): MutableList<GrabDriverOffer> = apiCall { api.grabIntentDriver(map) }.toMutableList()

    suspend fun grabContactedDriver(map: Map<String, Any>): MutableList<GrabDriverOffer> = apiCall { api.grabContactedDriver(map) }.toMutableList()

    suspend fun grabRecommend(map: Map<String, Any>): MutableList<GrabDriverOffer> = apiCall { api.grabRecommend(map) }.toMutableList()

    suspend fun grabBrowse(map: Map<String, Any>): MutableList<GrabDriverOffer> = apiCall { api.grabBrowse(map) }.toMutableList()

    /**
     * All ids go out as one list under a single ids entry.
     */
    suspend fun markRead(ids: List<Int>): Any = apiCall { api.markRead(mapOf("ids" to ids)) }

    suspend fun getDriverOfferList(cargoSourceNumber: String): GrabOfferListInfo = apiCall { api.getDriverOfferList(cargoSourceNumber) }

    /**
     * Offer ids are Ints here, while cargo sources are identified by string numbers.
     */
    suspend fun getDriverOfferDetail(driverOfferId: Int): GrabDriverOfferV2 = apiCall { api.getDriverOfferDetail(driverOfferId) }

    suspend fun readDriverOffer(driverOfferId: Int): Any = apiCall { api.readDriverOffer(driverOfferId) }

    suspend fun agreeDriverOffer(driverOfferId: Int): Any = apiCall { api.agreeDriverOffer(driverOfferId) }

    suspend fun getGrabOrderConfirmInfo(driverOfferId: Int): GrabConfirmInfo = apiCall { api.getGrabOrderConfirmInfo(driverOfferId) }

    suspend fun agreeGrabOrder(map: Map<String, Any>): GrabConfirmResponse = apiCall { api.agreeGrabOrder(map) }

    suspend fun refuseGrabOrder(map: Map<String, Any>): Any = apiCall { api.refuseGrabOrder(map) }

    suspend fun offerBargaining(map: Map<String, Any>): Any = apiCall { api.offerBargaining(map) }

    suspend fun offerBargainingList(offerAmount: Double): List<Double> = apiCall { api.offerBargainingList(offerAmount) }

    suspend fun assignDriver(map: Map<String, Any>): Any = apiCall { api.assignDriver(map) }

    suspend fun cancelAssignDriver(map: Map<String, Any>): Any = apiCall { api.cancelAssignDriver(map) }
}
