/*
 * Notified by AppProhibitOpenManager.appCheck when another process holds the check socket.
 */
package com.lanvozo.shipper.manager

interface VirtualCheckCallback {

    fun appCheckOpen()
}
