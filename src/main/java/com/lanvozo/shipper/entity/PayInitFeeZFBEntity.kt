/*
 * Immutable payment init response, with success kept as a String rather than a Boolean.
 */
package com.lanvozo.shipper.entity

data class PayInitFeeZFBEntity(val body: String,
                                      val payType: String, // ALIPAY
                                      val return_code: String, // SUCCESS
                                      val success: String) // true
