/*
 * Pairs each tracked button with the action string of its event.
 */
package com.lanvozo.shipper.page.order.details.snatch

/**
 * Tracking event names of the grab-order detail.
 */
enum class ButtonCode(val action: String) {
    EventShare("qd_SourceDetail_Share")
}
