// Stand-in for the device's abstract-namespace local sockets, which Robolectric can't bind
// ("socket not created"): a name is held from bind until close, and a second bind of a held name
// fails as it does on a device. Registered for every test in robolectric.properties.
package com.lanvozo.shipper;

import android.net.LocalServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    /**
     * Static, so names are shared by every socket in the JVM. Access is synchronized because binds
     * can come from different threads.
     */
    private static final Set<String> BOUND = new HashSet<>();
    private String name;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        synchronized (BOUND) {
            // Set.add returns false for a name already held, so a second bind fails while the
            // first socket is still open.
            if (!BOUND.add(name)) {
                throw new IOException("Address already in use");
            }
        }
        this.name = name;
    }

    /** Each test starts with no names held, as a fresh device process would. */
    @Resetter
    public static void reset() {
        synchronized (BOUND) {
            BOUND.clear();
        }
    }

    @Implementation
    protected void close() {
        synchronized (BOUND) {
            // Closing frees the name for a later bind; closing a second time changes nothing.
            BOUND.remove(name);
        }
    }
}
