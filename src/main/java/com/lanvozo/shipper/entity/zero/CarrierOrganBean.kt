/*
 * Maps a carrier organisation record from JSON, using a custom Gson adapter that stores the
 * distance as whole kilometres.
 */
package com.lanvozo.shipper.entity.zero

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

private class WholeKmAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        // Casting to Number? lets a null value be written as JSON null.
        out.value(value as Number?)
    }

    /**
     * Reads any JSON number and truncates toward zero, so 12.7 becomes 12.
     */
    override fun read(reader: JsonReader): Int = reader.nextDouble().toInt()
}

data class CarrierOrganBean(
    @SerializedName("distanceKm")
    @JsonAdapter(WholeKmAdapter::class)
    val distanceKm: Int,
    val organCode: String,
    val organName: String,
    val organCity: String,
    val organCityAddress: String,
    val organCityCode: String,
    val latitude: Double,
    val longitude: Double
)
