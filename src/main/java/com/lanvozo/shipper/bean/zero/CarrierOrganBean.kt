/*
 * Describes a carrier organization with its location and codes, where Gson reads distanceKm
 * through a private adapter that accepts fractional numbers and keeps only the whole part.
 */
package com.lanvozo.shipper.bean.zero

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

private class WholeKmAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value as Number?)
    }

    /**
     * The fraction is cut toward zero, so 12.9 becomes 12 and -0.5 becomes 0, and numbers beyond
     * Int range clamp to its limits.
     */
    override fun read(reader: JsonReader): Int = reader.nextDouble().toInt()
}

data class CarrierOrganBean(
    @SerializedName("distanceKm")
    @JsonAdapter(WholeKmAdapter::class)
    val distanceKm:Int,
    val organCode:String,
    val organName:String,
    val organCity:String,
    val organCityAddress:String,
    val organCityCode:String,
    val latitude:Double,
    val longitude:Double,
)
