/*
 * Performs a QQ share for a pending JMShare. It reads a listener key and a share Bundle from its
 * intent, calls shareToQQ with itself as the IUiListener, and forwards the SDK's result back
 * through onActivityResult before finishing. Each outcome callback removes the listener under key
 * from ShareContext before notifying it, so only the first of onComplete, onError and onCancel
 * reaches it. Font scale is pinned to 1.0 in attachBaseContext, applyOverrideConfiguration and
 * getResources.
 */
package com.lanvozo.shipper.utils.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.lanvozo.shipper.utils.share.ShareContext;
import com.lanvozo.shipper.utils.share.ShareListenner;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareActivity extends Activity implements IUiListener {
    String key;
    /**
     * Static, so the Tencent instance is created once with ShareContext's QQ id and reused by
     * later instances of this screen.
     */
    static Tencent mTencent;


    @Override
    protected void attachBaseContext(Context newBase) {
        //Return wrapped context
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        // Building the base context from a copy with scale 1.0 ignores the system font size
        // setting for this screen.
        configuration.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        //Reset font scale back to 1.0
        if (overrideConfiguration != null) {
            // An override configuration could carry its own font scale, so it is reset before
            // being applied.
            overrideConfiguration.fontScale = 1.0f;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public Resources getResources() {
        //Get resources from super
        Resources resources = super.getResources();
        //Create configuration from resources
        Configuration configuration = new Configuration(resources.getConfiguration());
        //Reset font scale
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            //Make sure that scaledDensity is also updated making the changes immediately
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        //Make sure to modify the DisplayMetrics too
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Equal scaledDensity and density make sp render like dp: with density 2.0 and a user font
        // scale of 1.3, scaledDensity 2.6 becomes 2.0, so 14sp is 28px.
        metrics.scaledDensity = metrics.density;
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the original share cannot resume, so the pending listener is failed and
        // the screen closes. The key is read from the intent, which survives recreation.
        key = getIntent().getStringExtra("key");
        if (savedInstanceState != null) {
            ShareListenner listenner = (ShareListenner) ShareContext.instance.getKeyToShareListenner().remove(key);
            if (listenner != null)
                listenner.onError(-1,"分享失败");
            finish();
        } else {
            // Created lazily on the first share, then reused.
            if (mTencent == null)
                mTencent = Tencent.createInstance(ShareContext.instance.getQqId(), this);
            mTencent.shareToQQ(this, getIntent().getBundleExtra("shareParam"), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK uses this activity as the listener, so one of onComplete, onError or onCancel
        // runs before finish closes the screen.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        finish();
    }

    @Override
    public void onComplete(Object response) {
        ShareListenner listenner = (ShareListenner) ShareContext.instance.getKeyToShareListenner().remove(key);
        if (listenner != null)
            listenner.onComplete();
    }

    @Override
    public void onError(UiError uiError) {
        ShareListenner listenner = (ShareListenner) ShareContext.instance.getKeyToShareListenner().remove(key);
        if (listenner != null)
            listenner.onError(uiError.errorCode, uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        // Cancellation is reported to the listener as error -1, not as completion.
        ShareListenner listenner = (ShareListenner) ShareContext.instance.getKeyToShareListenner().remove(key);
        if (listenner != null)
            listenner.onError(-1, "取消分享");
    }

    @Override
    public void onWarning(int status) {

    }

}
