package com.lanvozo.shipper.manager

import android.net.LocalServerSocket
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Robolectric has no AF_UNIX sockets (LocalServerSocket's native bind fails there), which
 * AppProhibitOpenManager's multi-instance check would read as a second copy and close the app.
 * Here a name binds once per run of the app, as on a device; a second bind of it fails.
 */
@Implements(LocalServerSocket::class)
class ShadowLocalServerSocket {

    @Implementation
    @Throws(IOException::class)
    fun __constructor__(name: String) {
        if (!bound.add(name)) throw IOException("Address already in use: $name")
    }

    companion object {
        private val bound = mutableSetOf<String>()

        @Resetter
        @JvmStatic
        fun reset() = bound.clear()
    }
}
