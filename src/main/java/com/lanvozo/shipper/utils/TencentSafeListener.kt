/*
 * Callback for a device check: success carries a device token, while fail carries an error code
 * and a message.
 */
package com.lanvozo.shipper.utils

interface TencentSafeListener {
    fun fail(errorCode: Long, message: String)

    fun success(deviceToken: String)
}
