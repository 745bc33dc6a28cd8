/*
 * Holds a city's codes, names, matched province-to-town fields and Int flags, passing false to
 * MultipleEntity and exposing name as title.
 */
package com.lanvozo.shipper.entity.zero

/**
 * The three Int flags are stored as given; nothing here checks their range.
 */
data class PopularCity(val allCityCodeStr: String,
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
                       val isShow: Int, val pickUpId: String) : MultipleEntity(false) {
    /**
     * Computed on each read, so title always equals name.
     */
    override val title: String
        get() = name
}
