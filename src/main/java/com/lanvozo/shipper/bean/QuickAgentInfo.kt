/*
 * Parcelable agent record with contact, price, route and length-range fields, each nullable and
 * defaulting to null, so it can be built with no arguments.
 */
package com.lanvozo.shipper.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates the Parcelable code from the constructor properties, so instances can be
 * put into a Bundle.
 */
@Parcelize
data class QuickAgentInfo(val id: Int? = null,
                          val userId: String? = null,
                          val name: String? = null,
                          val phone: String? = null,
                          val currentPrice: String? = null,
                          val routeId: Long? = null,
                          val vlrId: Long? = null,
                          val startLength: String? = null,
                          val endLength: String? = null,
                          val isWhite: Int? = null) : Parcelable
