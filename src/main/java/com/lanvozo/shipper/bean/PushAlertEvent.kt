/*
 * Immutable holder pairing a notification title and content with an extra string.
 */
package com.lanvozo.shipper.bean

data class PushAlertEvent(val title: String, val content: String, val extra: String)
