/*
 * Supplies cargo options for the zero-kg order flow. Category and packaging lists are fetched once
 * through ApiService and then served from the inherited cache. A short list of recently used cargo
 * names is kept in SharedPreferences.
 */
package com.lanvozo.shipper.activity.trivial.repository

import com.lanvozo.shipper.base.gs.JBaseDepository
import com.lanvozo.shipper.common.ApiService
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.zero.ZeroLoadCargoBean
import com.lanvozo.shipper.http.NetManager
import com.lanvozo.shipper.util.SpUtil

class GoodsInfoRepository : JBaseDepository() {

    /**
     * 0公斤货物品类
     */
    @Throws(Exception::class)
    fun zeroLoadCargo(): List<ZeroLoadCargoBean> {
        // Any stored value, even an empty list, is returned without a refetch, unlike the address
        // caches, which refetch on empty.
        return cache[this::class.java.simpleName + "_zeroLoadCargo"] as MutableList<ZeroLoadCargoBean>?
            ?: (NetManager.getService(ApiService::class.java).zeroLoadCargo()).lanvozoExcute().also {
                cache.put(this::class.java.simpleName + "_zeroLoadCargo", it)
            }
    }

    /**
     * 0公斤包装要求
     */
    fun zeroLoadPack(): List<ListByCodeEntity> {
        return cache[this::class.java.simpleName + "_zeroLoadPack"] as MutableList<ListByCodeEntity>?
            ?: (NetManager.getService(ApiService::class.java).zeroLoadPack()).lanvozoExcute().also {
                cache.put(this::class.java.simpleName + "_zeroLoadPack", it)
            }
    }

    fun getHistoryLoadCargo(): List<String> {
        // Names are stored as one comma-joined string; with no saved value the result is an empty
        // list.
        return SpUtil.spData.getString(this::class.java.simpleName + "_getHistoryLoadCargo", null)?.split(',') ?: listOf()
    }

    fun addHistoryLoadCargo(name: String) {
        val list = getHistoryLoadCargo().toMutableList()
        // Keeps at most three names with the newest in front. Adding D to [A,B,C] drops C and
        // inserts D first, giving [D,A,B]. Adding B instead swaps it with the front, giving
        // [B,A,C].
        if (list.size >= 3 && !list.contains(name))
            list.removeAt(2)
        list.indexOf(name).let { index ->
            when {
                index == -1 -> list.add(0, name)
                index == 0 -> {/*忽略*/}
                else -> {
                    list[0].let { frontName ->
                        list[0] = name
                        list[index] = frontName
                    }
                }
            }
        }
        // The preference key is built from the class's simple name, so renaming the class would
        // stop earlier saved history from being read.
        SpUtil.spData.edit().putString(this::class.java.simpleName + "_getHistoryLoadCargo", list.joinToString(",")).apply()
    }
}
