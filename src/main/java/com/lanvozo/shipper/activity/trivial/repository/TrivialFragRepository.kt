/*
 * Wraps eight ApiService endpoints: coupons, freight, cargo service types, order creation, pay
 * info, default sender address, origin matching and address creation. Each method gets the
 * ApiService from NetManager, builds a call and passes it to the inherited lanvozoExcute. The
 * method's declared return type sets the generic result type. The class keeps no state, so the
 * methods can be called in any order. Only sendCargoServiceType and createAddressFromLastPrice
 * build their JSON request bodies locally.
 */
package com.lanvozo.shipper.activity.trivial.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.order.CouponEntity
import com.lanvozo.shipper.entity.zero.AddrValidateResult
import com.lanvozo.shipper.entity.zero.AddressInfo
import com.lanvozo.shipper.entity.zero.MatchZeroFromBean
import com.lanvozo.shipper.entity.zero.ParamOfSendCargo
import com.lanvozo.shipper.entity.zero.ZeroLoadFreightBean
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity
import com.lanvozo.shipper.http.NetManager
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class TrivialFragRepository : JBaseDepository() {
    /**
     * pickUpCode, amount and lineType go straight to ApiService.getCoupon. specialLineCode may be
     * null and is passed on as is, with no local check.
     */
    fun getCoupon(pickUpCode: String, amount: String, lineType: Int, specialLineCode: String?): MutableList<CouponEntity>? {
        val call = NetManager.getService(ApiService::class.java).getCoupon(pickUpCode, amount, lineType, specialLineCode)
        // Unlike most methods here, the return type is nullable, so lanvozoExcute may hand back
        // null for this call.
        return (call).lanvozoExcute()
    }
    /**
     * The map reaches ApiService unchanged, so its keys and value types must already match what
     * zeroLoadFreight expects.
     */
    fun zeroLoadFreight(param: MutableMap<String, Any>): ZeroLoadFreightBean {
     val call = NetManager.getService(ApiService::class.java).zeroLoadFreight(param)
     return (call).lanvozoExcute()
   }
     fun sendCargoServiceType(createSendCargoParam: ParamOfSendCargo): MutableList<ListByCodeEntity> {
        // Gson writes the serialized fields of ParamOfSendCargo into the JSON body, so renaming a
        // field there can change the request the server receives.
        val body = Gson().toJson(createSendCargoParam).toRequestBody("application/json".toMediaType())
        val call = NetManager.getService(ApiService::class.java).sendCargoServiceType(body)
        return (call).lanvozoExcute()
    }
     /**
      * Declares Exception so Java callers must catch failures from lanvozoExcute.
      */
     @Throws(Exception::class)
     fun createZeroLoad(param: MutableMap<String, Any>): String {
    val call = NetManager.getService(ApiService::class.java).createZeroLoad(param)
         return (call).lanvozoExcute()
      }

    /**
     * Like getCoupon, the return type is nullable, so callers must handle a null result for
     * orderNumber.
     */
    fun payInfo(orderNumber: String): ZeroOrderCreateEntivity? {
        val call = NetManager.getService(ApiService::class.java).payinfo(orderNumber)
        return (call).lanvozoExcute()
    }

    fun getDefaultFromAddress(): AddressInfo?{
        // The property is read through an explicit cast to ApiService before lanvozoExcute runs it.
        val call = (NetManager.getService(ApiService::class.java) as ApiService).defaultFromAddress
        return (call).lanvozoExcute()
    }

    fun matchZeroFrom(lng: Double, lat: Double, detailedAddress: String): MatchZeroFromBean {
        val call = NetManager.getService(ApiService::class.java).matchZeroFrom(lng, lat, detailedAddress)
        return (call).lanvozoExcute()
    }

    @Throws(Exception::class)
    fun createAddressFromLastPrice(obj: JSONObject): AddrValidateResult {
        // The body is the JSONObject's own text rather than Gson output, so the caller alone
        // decides the field names and shape.
        val body = obj.toString().toRequestBody("application/json".toMediaType())
        val call = NetManager.getService(ApiService::class.java).createAddressFromLastPrice(body)
        return (call).lanvozoExcute()
    }
}
