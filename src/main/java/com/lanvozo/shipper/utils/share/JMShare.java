/*
 * Runs one share of a ShareParam and reports its outcome to a listener kept in ShareContext's
 * shared map under this object's key. share() picks an engine from the platform number and checks
 * that the app is installed. It then converts the param, getting the result either as cover's
 * return value or later through callBack, and passes it to the engine with the key. Each error
 * path removes the listener before calling it, so setListenner must run before share() for errors
 * to be seen. Converted values arriving off the main thread are posted to the main looper.
 */
package com.lanvozo.shipper.utils.share;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class JMShare implements CoverCallBack<Object> {
    private ShareEngin mShareEngin;
    private final ShareParam mShareParam;
    String platform = "";
    /**
     * The key is the current time in milliseconds; the constructor regenerates it while the key is
     * already registered, spinning until the clock moves on.
     */
    String key = generateKey();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private JMShare(ShareParam shareParam) {
        this.mShareParam = shareParam;
        while (ShareContext.instance.getKeyToShareListenner().containsKey(key)) {
            key = generateKey();
        }
    }

    public static JMShare create(ShareParam shareParam) {
        return new JMShare(shareParam);
    }

    public void setListenner(LifecycleOwner lifecycleOwner, ShareListenner mShareListenner) {
        ShareContext.instance.getKeyToShareListenner().remove(key);
        ShareContext.instance.getKeyToShareListenner().put(key, mShareListenner);
        // Dropping the entry on ON_DESTROY keeps a destroyed owner from being notified later.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner1, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
                ShareContext.instance.getKeyToShareListenner().remove(key);
        });
    }


    public void share() {
        factoryShareEngin();
        // the error has already been reported
        if (mShareEngin == null)
            return;
        if (mShareEngin.isAppInstall()) {
            // This object is handed over as the CoverCallBack; a null return skips sharing here,
            // and the converted value can come back later through callBack.
            Object share = mShareEngin.cover(mShareParam,this);
            if (share != null)
                realshare(share);
        } else {
            onError(100, platform + "未安装");
        }
    }

    private void factoryShareEngin() {
        if (mShareParam.getMPlatform() == null) {
            onError(-1, "mPlatform为空");
            return;
        }
        // Values 0 and 1 both select WeixinShare, 2 selects QQShare and 3 selects MessageShare;
        // any other value leaves the engine null and reports code 100.
        if (mShareParam.getMPlatform().intValue() == 0) {
            mShareEngin = new WeixinShare();
            platform = "微信";
        } else if (mShareParam.getMPlatform().intValue() == 1) {
            mShareEngin = new WeixinShare();
        } else if (mShareParam.getMPlatform().intValue() == 2) {
            mShareEngin = new QQShare();
        } else if (mShareParam.getMPlatform().intValue() == 3) {
            mShareEngin = new MessageShare();
        }
        if (mShareEngin == null){
            onError(100, "错误的mPlatform参数");
            return;
        }
        mShareEngin.onInit();

    }

    private void onError(int errCode, String errMsg) {
        // Removing before notifying makes error reporting one-shot for this key.
        ShareListenner listenner = (ShareListenner) ShareContext.instance.getKeyToShareListenner().remove(key);
        if (listenner != null)
            listenner.onError(errCode, errMsg);
    }

    private void realshare(Object object) {
        // The key travels with the payload so the completing side can look up the listener in
        // ShareContext.
        ShareParamWithkey paramWithkey = new ShareParamWithkey(key, object);
        mShareEngin.share(paramWithkey);
    }

    private String generateKey() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void callBack(Object share) {
        // Conversion may finish on a worker thread; sharing and error reporting are always run on
        // the main thread.
        if (checkMainThread()){
            shareOrErr(share);
        }else
            handler.post(()->{shareOrErr(share);});
    }

    private void shareOrErr(Object share) {
        // A null converted value is treated as a failed conversion and reported with code -1.
        if (share != null)
            realshare(share);
        else
            onError(-1, "分享失败");
    }

    private boolean checkMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
