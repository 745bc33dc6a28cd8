/*
 * Splits a dash-separated region path into one DistrictBean per level, pairing each name with an
 * id and a short name that has 自治区, 省, 市 and 区 removed wherever they appear; both overloads throw
 * unless there are exactly three levels.
 */
package com.lanvozo.shipper.entity

import com.lanvozo.shipper.entity.source.CityAddressEntity

data class DistrictBean(
        val id: String,
        val name: String,
        val shortName: String
)


/**
 * Derives every level's id from the one full id: level i keeps the first (i + 1) * 2 characters
 * and zeroes the rest, so "110105" gives "110000", "110100" and "110105".
 */
fun transfor(entity: CityAddressEntity): MutableList<DistrictBean> {
    val list: MutableList<DistrictBean> = mutableListOf()
    val address = entity.city
    val id = entity.cityId
    val idChar = id.toCharArray()
    val nameList = address.split("-")

    for (i in nameList.indices) {
        // Keep the first (i + 1) * 2 digits of the id for this level and pad the rest with '0'
        val idTemp = idChar.mapIndexed { index: Int, c: Char ->
            if (index >= (i + 1) * 2) '0' else c
        }.toCharArray()
        val idStr = String(idTemp)

        list.add(
            DistrictBean(
                idStr,
                nameList[i],
                nameList[i].replace("自治区","").replace("省","").replace("市","").replace("区","")
            )
        )
    }
    if (list.size != 3) throw Exception()
    return list
}

/**
 * Reads each level's id from the parallel dash-separated fullPathId; fewer ids than names raises
 * an index error.
 */
fun transfor(entity: DistrictSearchBean): MutableList<DistrictBean> {
    val list: MutableList<DistrictBean> = mutableListOf()
    val address = entity.fullPath
    val id = entity.fullPathId
    val nameList = address.split("-")
    val idList = id.split("-")

    for (i in nameList.indices) {
        list.add(
            DistrictBean(
                idList[i],
                nameList[i],
                nameList[i].replace("自治区","").replace("省","").replace("市","").replace("区","")
            )
        )
    }
    if (list.size != 3) throw Exception()
    return list
}
