/*
 * Fetches two zero-load lists, cargo and pack types, through apiCall and stores each result in the
 * inherited cache under a fixed key so later calls return it without a request. It also keeps a
 * recent cargo-name history of up to three entries as one comma-joined string in DataStoreUtils;
 * addHistoryLoadCargo reads it with getHistoryLoadCargo and writes it back.
 */
package com.lanvozo.shipper.page.trivial.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.ZeroLoadCargoBean
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils

class GoodsInfoRepository : JBaseDepository() {
    /**
     * 零担-货物
     */
    suspend fun zeroLoadCargo(): List<ZeroLoadCargoBean> {
        val key = "GoodsInfoRepository_zeroLoadCargo"
        // A hit is returned as a toList copy, so callers cannot change the cached list; an empty
        // cached list still counts as a hit.
        val data = (cache[key] as MutableList<ZeroLoadCargoBean>?)?.toList()
        if (data != null) return data
        return apiCall {
            NetManager.instance.getService(Api::class.java).zeroLoadCargo()
        }.also { cache.put(key, it) }
    }

    /**
     * 零担-包装类型
     */
    suspend fun zeroLoadPack(): List<ListByCodeEntity> {
        val key = "GoodsInfoRepository_zeroLoadPack"
        val data = (cache[key] as MutableList<ListByCodeEntity>?)?.toList()
        if (data != null) return data
        return apiCall {
            NetManager.instance.getService(Api::class.java).zeroLoadPack()
        }.also { cache.put(key, it) }
    }

    fun getHistoryLoadCargo(): List<String> {
        val data = DataStoreUtils.instance.getDataBlocking("GoodsInfoRepository_getHistoryLoadCargo", "")
        // The blank default means nothing has been saved yet.
        return if (data.isEmpty()) listOf() else data.split(',')
    }

    fun addHistoryLoadCargo(name: String) {
        val list = getHistoryLoadCargo().toMutableList()
        // The third entry is dropped only for a new name, so re-adding a listed name keeps all
        // three.
        if (list.size >= 3 && name !in list) list.removeAt(2)
        // Example: adding D to [A, B, C] drops C and gives [D, A, B]; adding C swaps it with the
        // head and gives [C, B, A].
        val index = list.indexOf(name)
        if (index == -1) list.add(0, name)
        else if (index != 0) list[index] = list[0].also { list[0] = name }
        DataStoreUtils.instance.putData("GoodsInfoRepository_getHistoryLoadCargo", list.joinToString(","))
    }
}
