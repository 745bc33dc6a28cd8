/*
 * Describes a region or city entry that a WheelViewWrap wheel can list; every field defaults to an
 * empty string or -1, so partial data still builds.
 */
package com.lanvozo.shipper.bean.zero

import com.lanvozo.shipper.customview.WheelViewWrap

data class LanvoZoAddress(
        val cityCode: String = "",
        val cityName: String = "",
        val pickUpId: String="",
        val distributionAreaCode: String="",//中枢code
        val cityLevel: Int=-1,
        val isDeliverCargoDoor: Int=-1, //是否送货上门，0否，1是
        val lineType: Int =-1,//是否中转  0不用中转  1需要中转
        val id: String = "",
        val name: String = "",
        val parentId: String = "",
        val shortName: String = "",
        val level: Int=-1  //对应省市区  level:1, name:"广东", shortName:"粤";level -2：name:广州 ;level -3：抚岗
) :WheelViewWrap.ItemData {
    /**
     * Shows cityName when it is non-empty, else name; an entry with only name 广州 shows 广州.
     */
    override fun itemStr(): String  = if (cityName.isNotEmpty()) cityName else name

    /**
     * Mirrors itemStr so string conversion gives the same label as the wheel.
     */
    override fun toString(): String  = if (cityName.isNotEmpty()) cityName else name
}
