package com.lanvozo.shipper.page.order.create.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.BulkSourceRequest
import com.lanvozo.shipper.bean.CargoSourceReleaseRequest
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.net.Api
import com.google.gson.Gson
import com.weldevo.base.net.NetManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Suspend requests that send cargo source release, bulk source vehicle,
 * bulk source ton and district lookups to the API, and turn the responses
 * or failures into results or exceptions.
 */
class CreateWholeRepository : JBaseDepository(){
    suspend fun cargoSourceRelease(mCargoSourceReleaseRequest: CargoSourceReleaseRequest): String {
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        // The request is serialized by Gson and sent as a JSON body.
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.cargoSourceRelease(body)
        }
    }

    suspend fun requestBulkSourceVehicle(
        mCargoSourceReleaseRequest: BulkSourceRequest
    ): String {
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.requestBulkSourceVehicle(body)
        }
    }

    suspend fun requestBulkSourceTon(
        mCargoSourceReleaseRequest: BulkSourceRequest
    ): String {
        val gson = Gson()
        val param = gson.toJson(mCargoSourceReleaseRequest)
        val body = param.toRequestBody("application/json".toMediaType())
        return apiCall {
            val service = NetManager.getInstance().getService(Api::class.java)
            service.requestBulkSourceTon(body)
        }
    }

    /**
     * Districts are cached per id; at most 15 ids are kept and the oldest one is dropped first.
     */
    suspend fun getDistrictById(id: String?): List<DistrictBean> {
        val cacheMap = JBaseDepository.cache.get("DistrictRepository_District_id") as LinkedHashMap<String, List<DistrictBean>>?
            ?: LinkedHashMap()
        // A null id is cached under the same key as an empty-string id.
        var list: List<DistrictBean>? = cacheMap.get(id ?: "")
        if (list == null) {
            list = apiCall {
                val service = NetManager.getInstance().getService(Api::class.java)
                service.getDistrictById(id)
            }.toMutableList()
        }
        // Entries keep insertion order, so first() is the id cached earliest; a put on an id
        // already present keeps its place. Checking before the put keeps the map at 15 entries.
        if (cacheMap.size >= 15) {
            cacheMap.remove(cacheMap.entries.first().key)
        }
        cacheMap.put(id ?: "", list!!)
        // The map is stored only once; later calls change that same instance, so it does not need
        // to be put again.
        if (JBaseDepository.cache.get("DistrictRepository_District_id") == null) {
            JBaseDepository.cache.put("DistrictRepository_District_id", cacheMap)
        }
        return list
    }
}
