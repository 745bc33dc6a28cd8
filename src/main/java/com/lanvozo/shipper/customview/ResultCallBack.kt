/*
 * Delivers a list of results; PlateSearchPopupWindow passes the adapter's selected plates.
 */
package com.lanvozo.shipper.customview

interface ResultCallBack<T> {
    fun result(data: MutableList<out T>)
}
