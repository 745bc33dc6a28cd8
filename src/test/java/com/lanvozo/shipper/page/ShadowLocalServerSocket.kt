package com.lanvozo.shipper.page

import android.net.LocalServerSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The main screen's multi-open check binds a local socket name; Robolectric has no local sockets
 * (and test JVMs side by side would share the name), so here the bind simply succeeds.
 */
@Implements(LocalServerSocket::class)
class ShadowLocalServerSocket {
    @Implementation
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    protected fun __constructor__(name: String) {
    }
}
