/*
 * Splits a search result's dash-joined names and ids by position into DistrictBean levels, each
 * with a suffix-stripped short name.
 */
package com.lanvozo.shipper.bean

/**
 * 按“-”拆分fullPath与fullPathId，生成省市区三级DistrictBean，不足或多于三级时抛出异常
 */
@Throws(Exception::class)
fun transform(entity: DistrictSearchBean): List<DistrictBean> {

    val districtBeanList: MutableList<DistrictBean> = mutableListOf()
    val fullPath = entity.fullPath
    val fullPathIdList = entity.fullPathId.split("-")
    val pathList = fullPath.split("-")
    for (i in pathList.indices) {
        // Each listed suffix is removed wherever it occurs in the name, so 湖北省 becomes 湖北.
        districtBeanList.add(DistrictBean(fullPathIdList[i],pathList[i],pathList[i].replace("自治区", "").replace("省", "").replace("市", "").replace("区","")))
    }
    if (districtBeanList.size != 3) throw Exception()
    return districtBeanList
}
