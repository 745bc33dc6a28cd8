/*
 * Builds fee breakdown strings for display: each entry's freightMoney is formatted to two decimals
 * and passed through subZeroAndDot. Its type or name follows in parentheses, and the entries are
 * joined with "+" after a leading "=". The three functions differ only in the bean type and the
 * label field they read.
 */
package com.lanvozo.shipper.utils

import com.lanvozo.shipper.bean.FreightDetailBean
import com.lanvozo.shipper.bean.ShipperOfferDetailModel
import com.lanvozo.shipper.extension.subZeroAndDot

/**
 * @Description: 订单费用转换类
 */
object FreightUtils {

    fun convertFreightListToString(freightList: List<FreightDetailBean>?): String {
        val list = mutableListOf<String>()
        freightList?.forEach {
            list.add(String.format("%.2f", it.freightMoney).subZeroAndDot() + "(${it.freightTypeStr})")
        }
        // A null or empty list still yields "=" alone, because joinToString over nothing returns
        // an empty string.
        return "=" + list.joinToString(separator = "+")

    }

    fun convertShipperOfferDetailToString(freightList: List<ShipperOfferDetailModel>?): String {
        val list = mutableListOf<String>()
        freightList?.forEach {
            list.add(String.format("%.2f", it.freightMoney).subZeroAndDot() + "(${it.freightName})")
        }
        return "=" + list.joinToString(separator = "+")
    }

    fun convertOfferDetailToString(freightList: List<ShipperOfferDetailModel>): String {
        val list = mutableListOf<String>()
        freightList.forEach {
            list.add(String.format("%.2f", it.freightMoney).subZeroAndDot() + "(${it.freightName})")
        }
        return "=" + list.joinToString(separator = "+")
    }
}
