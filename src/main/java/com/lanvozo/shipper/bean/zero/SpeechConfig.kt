/*
 * Immutable holder pairing an access token with an app key.
 */
package com.lanvozo.shipper.bean.zero

data class SpeechConfig(
    val accessToken: String,
    val appKey: String,
)
