/*
 * Two callbacks, one for each photo source the dialog offers.
 */
package com.lanvozo.shipper.dialog

/** What the photo choice dialog hands back: take a picture, or select from the gallery. */
interface SelectWayListener {
    fun take()
    fun select()
}
