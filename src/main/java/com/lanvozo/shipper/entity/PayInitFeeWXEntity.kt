/*
 * Immutable data class holding a payment init response: app and merchant ids, nonce, prepay_id,
 * timestamp and sign, plus status codes whose trailing comments show sample values.
 */
package com.lanvozo.shipper.entity

/**
 * The field `package` needs backticks because package is a Kotlin keyword, and every field,
 * timestamp included, is a non-null String.
 */
data class PayInitFeeWXEntity(val appid: String,
                            val device_info: String, // WEB
                            val mch_id: String,
                            val nonce_str: String,
                            val `package`: String, // Sign=WXPay
                            val payType: String, // WEICHAT

                            val prepay_id: String,
                            val result_code: String, // SUCCESS
                            val return_code: String, // SUCCESS
                            val return_msg: String, // OK
                            val sign: String,
                            val timestamp: String,
                            val trade_type: String) // APP
