/*
 * Address value in which every field defaults to empty text or -1; toString returns the label to
 * display.
 */
package com.lanvozo.shipper.entity.zero

/**
 * 封裝的AddressBean
 */
data class LanvoZoAddress(val cityCode:String="" , val cityName : String ="" , val pickUpId :String = "" , val distributionAreaCode : String = "" , val cityLevel:Int=-1 ,
        val isDeliverCargoDoor : Int = -1 , val lineType : Int = -1 , val id : String = "" , val name : String ="" , val parentId :String ="" , val  shortName : String = "",
                         val level:Int = -1) {
    override fun toString(): String {  //重写toString转成需要的结果
        // A non-empty cityName wins; otherwise name is returned.
        return if (cityName.length>0) cityName else name
    }
}
