/*
 * Contract for uploading a JSON event batch, returning true when the upload succeeded.
 */
package com.lanvozo.shipper.utils.trackcache

interface TrackEventSender {
    suspend fun send(reportListJson: String): Boolean
}
