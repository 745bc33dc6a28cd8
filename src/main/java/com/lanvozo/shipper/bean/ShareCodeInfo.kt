/*
 * Bundles text fields with an ivCode Bitmap; only cargoName is nullable, and it defaults to null
 * when omitted.
 */
package com.lanvozo.shipper.bean

import android.graphics.Bitmap

data class ShareCodeInfo(
    val itemName: String,
    val companyName: String,
    val bottomText: String,
    val tvStartAddress: String,
    val tvEndAddress: String,
    val tvTime: String,
    val ivCode: Bitmap,
    val cargoName:String?=null
)
