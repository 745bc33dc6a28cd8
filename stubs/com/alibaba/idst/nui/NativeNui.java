// Stand-in for the unserved Alibaba NUI speech SDK: the cloud recogniser cannot be reached, so a dialog opens and closes the app's audio but yields no text.
package com.alibaba.idst.nui;

public class NativeNui {
    private static final NativeNui INSTANCE = new NativeNui();
    private INativeNuiCallback callback;

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    public synchronized int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        return callback != null ? 0 : -1;
    }

    /**
     * Opens audio only; this stub never asks for audio data or calls onNuiEventCallback, so no
     * recognition result ever arrives.
     */
    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        INativeNuiCallback c = callback;
        if (c == null) return -1;
        c.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        return 0;
    }

    public int stopDialog() {
        INativeNuiCallback c = callback;
        if (c == null) return -1;
        c.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        return 0;
    }

    public synchronized int release() {
        callback = null;
        return 0;
    }
}
