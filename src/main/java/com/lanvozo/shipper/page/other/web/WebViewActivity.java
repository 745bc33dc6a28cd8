/*
 * Opens a WebViewFragment in the activity_web layout under a toolbar and a progress bar, which the
 * fragment updates through a WebViewCallBack. getIntent puts a WebViewParam bundle in the Intent.
 * onCreate binds the views and calls addWebFragment, which decodes that bundle into webViewParam,
 * shows or hides the toolbar, sets a default title, may request location, and commits the
 * fragment. System font scaling is held at 1 so sp sizes match dp. finish is routed through an
 * OnFinishDispatcher, while finishActivityDirectly closes without it.
 */
package com.lanvozo.shipper.page.other.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.App;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMToolBar;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.page.other.PermissionActivity;
import com.lanvozo.shipper.utils.UtilsSystemBar;
import com.lanvozo.shipper.utils.finishhand.OnFinishDispatcher;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;
import java.util.Objects;

public class WebViewActivity extends AppCompatActivity {
    JMToolBar toolBar;
    ProgressBar processbar;

    WebViewParam webViewParam;

    /**
     * The "WebViewParam" key must match the one addWebFragment reads, or requireNonNull throws
     * there at launch.
     */
    public static Intent getIntent(Context mContext, WebViewParam webViewParam) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("WebViewParam", webViewParam.toBundle());
        return intent;
    }

    /**
     * The copied configuration with fontScale 1 becomes the base context, so inflated text ignores
     * the system font-size setting.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1;
        Context newContext = newBase.createConfigurationContext(config);
        super.attachBaseContext(newContext);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Override configurations applied later are pinned to fontScale 1 as well; a null override
        // is passed on untouched.
        if (overrideConfiguration != null) {
            overrideConfiguration.fontScale = 1;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public Resources getResources() {
        // Called on every resource lookup, so a drifted fontScale is reset each time before
        // scaledDensity is tied to density.
        Resources resources = super.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: with density 2.0 and font scale 1.5, scaledDensity would be 3.0 and 16sp would
        // be 48px; here it becomes 2.0, so 16sp is 32px, like 16dp.
        displayMetrics.scaledDensity = displayMetrics.density;
        return resources;
    }

    private final WebViewCallBack callBack = new WebViewCallBack() {
        @Override
        void updateTitle(String title) {
            // Page titles are shown only when webViewParam has an empty default title; a default
            // title that was given stays in place.
            if (webViewParam.getDefaultTitle().isEmpty()) {
                toolBar.setTitle(title);
            }
        }

        @Override
        void onProgressChanged(int newProgress) {
            processbar.setProgress(newProgress);
            // 100 means done and hides the bar; lower values, such as 25, keep it visible at that
            // level.
            if (newProgress == 100) {
                processbar.setVisibility(View.GONE);
            } else {
                processbar.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsSystemBar.makeStatusBarTransparent(this);
        setContentView(R.layout.activity_web);
        toolBar = findViewById(R.id.toolbar);
        processbar = findViewById(R.id.processbar);
        toolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
        toolBar.setNavigationIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addWebFragment();
    }

    private void addWebFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        webViewParam = new WebViewParam();
        webViewParam.fromBundle(Objects.requireNonNull(getIntent().getBundleExtra("WebViewParam")));
        // Boolean.FALSE.equals hides the toolbar only for false; true or null keep it shown.
        if (Boolean.FALSE.equals(webViewParam.getNeedAppBar())) {
            toolBar.setVisibility(View.GONE);
        } else {
            toolBar.setVisibility(View.VISIBLE);
        }
        if (!webViewParam.getDefaultTitle().isEmpty()) {
            toolBar.setTitle(webViewParam.getDefaultTitle());
        }

        // Location is requested without waiting: the fragment below is committed whether or not
        // permission is granted.
        if (webViewParam.getNeedLocation()) {
            startLocation();
        }

        WebViewFragment fragment = WebViewFragment.instance(webViewParam);
        fragment.addWebViewCallBack(callBack);
        mFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, fragment, "WebViewFragment")
                .commit();
    }

    private void startLocation() {
        // Only a full grant starts the LocationManager, and each fix overwrites the latitude and
        // longitude cached on App.
        PermissionActivity.Companion.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    LocationManager locationManager = new LocationManager(WebViewActivity.this, false);
                    locationManager.setOnLocationLinstener(new LocationManager.OnLocationLinstener() {
                        @Override
                        public void onLocation(@NonNull AMapLocation aMapLocation) {
                            // app缓存当前经纬度
                            App.Companion.getInstance().setLat(aMapLocation.getLatitude());
                            App.Companion.getInstance().setLng(aMapLocation.getLongitude());
                        }
                    });
                    locationManager.startLocation();
                }
            }
        });
    }


    /**
     * Because finish is overridden below, every close, including the back icon, goes to this
     * dispatcher; this runnable is what calls AppCompatActivity.finish.
     */
    OnFinishDispatcher mOnFinishDispatcher = new OnFinishDispatcher(new Runnable() {
        public void run() {
            WebViewActivity.super.finish();
        }
    });

    @Override
    public void finish() {
        this.mOnFinishDispatcher.dispatchFinish();
    }

    /**
     * Calls AppCompatActivity.finish directly, skipping the dispatcher.
     */
    public void finishActivityDirectly() {
        super.finish();
    }
}
