/*
 * Immutable record of a driver's vehicle, identity and contact details, plus an order count.
 */
package com.lanvozo.shipper.bean

/**
 * Only totalOrder may be null, so every string must be supplied at construction.
 */
data class PushDriverInfo(val carLength: String,
                          val carNumber: String,
                          val carType: String,
                          val driverCode: String,
                          val logo: String,
                          val phone: String,
                          val realName: String,
                          val totalOrder: Int?)
