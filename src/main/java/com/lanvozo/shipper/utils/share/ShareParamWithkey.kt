/*
 * Pairs converted share data with the key naming its listener.
 */
package com.lanvozo.shipper.utils.share

data class ShareParamWithkey<T>(var key:String, var param:T)
