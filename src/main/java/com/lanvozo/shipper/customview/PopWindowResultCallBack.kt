/*
 * Delivers one value; PlateSearchPopupWindow reports tab indices 1 to 5 through it.
 */
package com.lanvozo.shipper.customview

interface PopWindowResultCallBack<T> {
    fun result(data: T)
}
