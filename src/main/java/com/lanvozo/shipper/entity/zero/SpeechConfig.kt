/*
 * Carries an access token and an app key as read-only values.
 */
package com.lanvozo.shipper.entity.zero

data class SpeechConfig(
        val accessToken: String,
        val appKey: String
)
