/*
 * Starts the Sophix hot-fix library from attachBaseContext, before the Application named by the
 * annotated stub takes over, and routes its patch-load results. initHotfix reads the installed
 * version name, configures SophixManager with it and registers a load callback. While
 * msgDisplayListener is null, each callback is formatted into cacheMsg; once a listener is set,
 * only codes 9 and 12 reach it.
 */
package com.lanvozo.shipper.base;

import android.content.Context;

import androidx.annotation.Keep;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixShipperApplation extends com.taobao.sophix.SophixApplication {

    /**
     * Gains one newline-prefixed entry per callback that arrives while no listener is set; nothing
     * here clears it.
     */
    public static StringBuilder cacheMsg = new StringBuilder();//收集首次启动时补丁加载回调回来的日志
    public static SophixShipperApplation.MsgDisplayListener msgDisplayListener;

    public interface MsgDisplayListener {
        void handle(int str);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Has to run first, because initHotfix calls getPackageManager and getPackageName, which
        // need the base context attached here.
        super.attachBaseContext(base);
        //初始化阿里热修复
        initHotfix();
    }

    //真实的 Application 入口
    @SophixEntry(AppManager.class)
    @Keep
    static class RealApplicationStub {
    }

    private void initHotfix() {
        String appVersion = "1.0.0";
        try {
            // If this lookup throws, setAppVersion receives the default "1.0.0".
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug(true)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        String message = "Mode:" + mode + " Code:" + code + " Info:" + info + " HandlePatchVersion:" + handlePatchVersion;
                        // A listener set later does not receive what was already cached.
                        if(msgDisplayListener != null){
                            // 只把状态码 9 和 12 转给监听者
                            if (code == 9 || code == 12) {
                                msgDisplayListener.handle(code);
                            }
                        }else {
                            cacheMsg.append("\n").append(message);
                        }
                    }
                }).initialize();
    }

}
