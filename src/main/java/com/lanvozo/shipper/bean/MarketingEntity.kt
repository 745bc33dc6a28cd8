/*
 * Holds one marketing activity as returned by the API, with Gson mapping the JSON through each
 * @SerializedName key, which here matches its property name. The three nested data classes hold
 * the JSON objects found under the stopCondition, triggerEvent and triggerFrequency keys, so a
 * response parses into one tree of values.
 */
package com.lanvozo.shipper.bean

import com.google.gson.annotations.SerializedName

/**
 *
 * 营销活动实体，接接口返回的结果
 */
data class MarketingEntity(
    @SerializedName("jumpUrl")
    var jumpUrl: String,
    @SerializedName("adCode")
    var adCode: String,
    @SerializedName("locationCode")
    var locationCode: String,
    @SerializedName("picture")
    var picture: String,
    @SerializedName("stop")
    var stop: Boolean,
    @SerializedName("stopCondition")
    var stopCondition: StopCondition,
    @SerializedName("title")
    var title: String,
    @SerializedName("triggerEvent")
    var triggerEvent: TriggerEvent,
    @SerializedName("triggerFrequency")
    var triggerFrequency: TriggerFrequency,
    @SerializedName("openType")
    var openType: Int,
    @SerializedName("appPage")
    var appPage: String
) {
    /**
     * Filled from the JSON object under the outer stopCondition key.
     */
    data class StopCondition(
        @SerializedName("click")
        var click: Boolean,
        @SerializedName("close")
        var close: Boolean,
        @SerializedName("displayNum")
        var displayNum: Int
    )

    /**
     * Filled from the object under triggerEvent; stopNum is its only field.
     */
    data class TriggerEvent(
        @SerializedName("stopNum")
        var stopNum: Int
    )

    /**
     * Filled from the object under triggerFrequency; it pairs two flags with two counts.
     */
    data class TriggerFrequency(
        @SerializedName("every")
        var every: Boolean,
        @SerializedName("everyNum")
        var everyNum: Int,
        @SerializedName("first")
        var first: Boolean,
        @SerializedName("todayNum")
        var todayNum: Int
    )
}
