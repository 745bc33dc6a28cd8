// Stand-in for the unserved Alibaba Sophix hot-fix SDK: there is never a patch; initialize() reports that once.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    /** Status code reported when no patch is available (this stand-in's only outcome). */
    public static final int CODE_NO_PATCH = 0;
    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) { this.context = context; return this; }
    public SophixManager setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
    /**
     * Ignored here, whereas Sophix uses the AES key to decrypt encrypted patches.
     */
    public SophixManager setAesKey(String aesKey) { return this; }
    public SophixManager setEnableDebug(boolean enableDebug) { return this; }
    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) { this.listener = listener; return this; }

    public void initialize() {
        if (listener != null) {
            listener.onLoad(0, CODE_NO_PATCH, "no patch for version " + appVersion, 0);
        }
    }
}
