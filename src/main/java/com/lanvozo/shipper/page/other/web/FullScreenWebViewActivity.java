/*
 * Shows a WebViewFragment full screen under a toolbar and a progress bar, which the fragment
 * updates through a WebViewCallBack. getIntent packs a WebViewParam into the Intent. onCreate
 * binds the views and calls addWebFragment, which decodes that param into webViewParam, sets up
 * the toolbar, may ask for location, and commits the fragment. The callback reads webViewParam and
 * the views, and all of them are set before the fragment is committed. Font scale is pinned to 1,
 * and finish goes through an OnFinishDispatcher.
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

public class FullScreenWebViewActivity extends AppCompatActivity {
    JMToolBar toolBar;
    ProgressBar processbar;

    WebViewParam webViewParam;

    /**
     * Stores the param under "WebViewParam", the key that addWebFragment reads back; if an Intent
     * lacks that extra, requireNonNull throws there.
     */
    public static Intent getIntent(Context mContext, WebViewParam webViewParam) {
        Intent intent = new Intent(mContext, FullScreenWebViewActivity.class);
        intent.putExtra("WebViewParam", webViewParam.toBundle());
        return intent;
    }

    /**
     * Builds the base context from a copy of the configuration with fontScale set to 1, so
     * inflated text ignores the user's font-size setting while newBase keeps its own
     * configuration.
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
        if (overrideConfiguration != null) {
            overrideConfiguration.fontScale = 1;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Runs on every resource lookup. If the live configuration has drifted from fontScale 1 it is
     * rewritten, and then scaledDensity is made equal to density so sp converts exactly like dp.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayMetrics.scaledDensity = displayMetrics.density;
        return resources;
    }

    private final WebViewCallBack callBack = new WebViewCallBack() {
        @Override
        void updateTitle(String title) {
            // A title reported by the page replaces the toolbar title only when no default title
            // was given, so a fixed title is never overwritten.
            if (webViewParam.getDefaultTitle().isEmpty()) {
                toolBar.setTitle(title);
            }
        }

        @Override
        void onProgressChanged(int newProgress) {
            processbar.setProgress(newProgress);
            // At 100 the bar hides. Any other value, such as 40, shows the bar at that level, so
            // it comes back when a new load starts reporting.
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
        setContentView(R.layout.activity_web_full_screen);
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
        // Only an explicit false hides the toolbar; true or null keep it shown.
        if (Boolean.FALSE.equals(webViewParam.getNeedAppBar())) {
            toolBar.setVisibility(View.GONE);
        } else {
            toolBar.setVisibility(View.VISIBLE);
        }
        if (!webViewParam.getDefaultTitle().isEmpty()) {
            toolBar.setTitle(webViewParam.getDefaultTitle());
        }

        if (webViewParam.getNeedLocation()) {
            startLocation();
        }

        WebViewFragment fragment = WebViewFragment.instance(webViewParam);
        fragment.addWebViewCallBack(callBack);
        // replace drops any fragment already in frameLayout, so after recreation a restored
        // fragment is swapped for a new one built from the Intent.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, fragment, "WebViewFragment")
                .commit();
    }

    private void startLocation() {
        // On denial nothing happens. On a full grant, each location fix is cached on the App
        // instance only, and the page loads either way.
        PermissionActivity.Companion.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    LocationManager locationManager = new LocationManager(FullScreenWebViewActivity.this, false);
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
     * Because finish is overridden below, this runnable is the only route in this class to
     * AppCompatActivity.finish; the screen closes only when the dispatcher runs it.
     */
    OnFinishDispatcher mOnFinishDispatcher = new OnFinishDispatcher(new Runnable() {
        public void run() {
            FullScreenWebViewActivity.super.finish();
        }
    });

    @Override
    public void finish() {
        this.mOnFinishDispatcher.dispatchFinish();
    }
}
