// Stand-in for the unserved ShareSDK: one Platform object per platform name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
