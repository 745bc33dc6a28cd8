/*
 * Fetches districts by id through a small in-memory cache kept in the shared cache under one key,
 * and passes keyword searches straight to the API.
 */
package com.lanvozo.shipper.activity.fragment.source.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.DistrictBean
import com.lanvozo.shipper.entity.DistrictSearchBean
import com.lanvozo.shipper.http.NetManager

class DistrictRepository : JBaseDepository() {
    fun getDistrictById(id: String?): List<DistrictBean> {
        val cacheMap =
            cache.get("DistrictRepository_District_id") as LinkedHashMap<String, List<DistrictBean>>?
                ?: LinkedHashMap<String, List<DistrictBean>>()
        // A null id is stored and looked up under the empty-string key.
        var bean = cacheMap[id ?: ""]
        if (bean == null) {
            bean = lanvozoExcute(
                NetManager.getService(ApiService::class.java).getDistrictById(id)
            )
        }
        // 缓存最多保留15项，超出时移除最早的一项
        if (cacheMap.size >= 15) {
            // LinkedHashMap keeps insertion order, so the first entry is the oldest. Eviction also
            // runs on cache hits, so a cached id can be removed and then added again at the end.
            val next = cacheMap.entries.iterator()
            cacheMap.remove(next.next().key)
        }
        cacheMap[id ?: ""] = bean!!
        // The map is put only when the key is absent, so later calls change the map read back from
        // the cache instead of storing it again.
        if (cache.get("DistrictRepository_District_id") == null) {
            cache.put("DistrictRepository_District_id", cacheMap)
        }
        return bean
    }

    fun highlightSearch(keywords: String, level: String): List<DistrictSearchBean> = lanvozoExcute(
        NetManager.getService(ApiService::class.java).highlightSearch(keywords, level)
    )

}
