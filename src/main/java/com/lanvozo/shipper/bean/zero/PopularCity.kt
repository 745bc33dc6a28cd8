/*
 * Describes one city entry with its own codes, the matched province, city, area and town names and
 * codes, and several integer flags.
 */
package com.lanvozo.shipper.bean.zero

 /**
  * Passes false to MultipleEntity; cityLevel, isDeliverCargoDoor and isShow are plain Int values,
  * not Boolean.
  */
 data class PopularCity(
    val allCityCodeStr: String,
    val allCityStr: String,
    val code: String,
    val name: String,
    val distributionAreaCode: String,
    val matchArea: String,
    val matchAreaCode: String,
    val matchCity: String,
    val matchCityCode: String,
    val matchProvince: String,
    val matchProvinceCode: String,
    val matchTown: String,
    val matchTownCode: String,
    val cityLevel: Int,
    val isDeliverCargoDoor: Int,
    val isShow: Int,
    val pickUpId: String
): MultipleEntity(false) {
     /**
      * The title that MultipleEntity requires is the city name.
      */
     override val title: String
         get() = name

}
