/*
 * String helpers for trimming decimal text and masking phone numbers.
 */
package com.lanvozo.shipper.extension

/**
 *  去掉小数点后无用的0及末尾的小数点
 */
fun String?.subZeroAndDot(): String {
    // "12.500" becomes "12.5" and "3.00" becomes "3"; a leading dot such as ".50" is returned
    // unchanged.
    if (this != null && this.indexOf(".") > 0) {
        //正则表达
        return this.replace("0+?$".toRegex(), "").replace("[.]$".toRegex(), "")
    } else {
        return this ?: ""
    }
}

/**
 * 电话号码脱敏
 */
fun String.desensitizePhoneNumber(): String {
    if (this.length >= 7) {
        // "12345678901" becomes "123****8901".
        return this.substring(0, 3) + "****" + this.substring(7)
    }
    return this
}
