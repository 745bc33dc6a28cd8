// Stand-in for the unserved ShanYan one-click login SDK: no carrier service here, so every step reports failure and the app falls back to SMS login,
// unless a test's own call to passForTest lets it through.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The failure code this stand-in reports (success would be 1022 / 1000). */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE =
            "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"one-click login is not available on this device\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig portraitConfig;
    /** The carrier token a passing login hands over; null, the default, fails every step. */
    private static String passingToken;

    /** Test-only: one-click login passes with this carrier token from now on; null makes it fail again. */
    public static void passForTest(String token) {
        passingToken = token;
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener == null) return;
        // Context and appId are ignored here, unlike the SDK, which initialises with them.
        if (passingToken != null) main.post(() -> listener.getInitStatus(1022, "{}"));
        else main.post(() -> listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener == null) return;
        if (passingToken != null) main.post(() -> listener.getPhoneInfoStatus(1022, "{}"));
        else main.post(() -> listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait) {
        this.portraitConfig = portrait;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        // The landscape config is dropped here, while the SDK uses it for the auth page in
        // landscape.
        this.portraitConfig = portrait;
    }

    /** The auth page cannot open: only the open listener hears, with the failure. A passing login hands over its token. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String token = passingToken;
        if (token == null) {
            if (openListener != null) main.post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE));
            return;
        }
        if (openListener != null) main.post(() -> openListener.getOpenLoginAuthStatus(1000, "{}"));
        if (loginListener != null) main.post(() -> loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}"));
    }

    /**
     * Does nothing here, while the SDK closes its auth page; this class never opens one.
     */
    public void finishAuthActivity() {
    }
}
