package com.weldevo.base.net

import com.weldevo.base.utils.DataStoreUtils

/**
 * Values every request carries: the base URL, the session token and the app version. The base
 * URL is a setting: it starts from DataStore key "baseUrl" (saved by the switch_url handler) and
 * falls back to the production address while nothing is stored.
 */
object NetConstant {
    private const val RELEASE_BASE_URL = "https://api.shipper.example/"

    @JvmField
    var baseUrl: String = runCatching {
        DataStoreUtils.getInstance().getDataBlocking("baseUrl", RELEASE_BASE_URL)
    }.getOrNull()?.ifEmpty { null } ?: RELEASE_BASE_URL

    @JvmField
    var token: String = ""

    @JvmField
    var appVersion: String = ""
}
