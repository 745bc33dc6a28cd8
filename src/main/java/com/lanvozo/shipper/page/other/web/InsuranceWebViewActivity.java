/*
 * Shows one WebViewFragment below two tabs, and each tab reloads the fragment with its own
 * constant URL carrying the user's token. onCreate builds both URLs once and wires the toolbar and
 * tab clicks. It then calls addWebFragment, which decodes the Intent's WebViewParam, may request
 * location, and commits the fragment kept in instance for the tab clicks to use. Of the fragment's
 * events, only loading progress is handled; other events fall to the base class's empty defaults.
 * finish goes through an OnFinishDispatcher.
 */
package com.lanvozo.shipper.page.other.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.lanvozo.shipper.App;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.BaseStringConstant;
import com.lanvozo.shipper.base.UserInfoManage;
import com.lanvozo.shipper.manager.LocationManager;
import com.lanvozo.shipper.page.other.PermissionActivity;
import com.lanvozo.shipper.utils.UtilsSystemBar;
import com.lanvozo.shipper.utils.finishhand.OnFinishDispatcher;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class InsuranceWebViewActivity extends AppCompatActivity {
    ProgressBar processbar;

    WebViewParam webViewParam;

    /**
     * The "WebViewParam" key must match the one addWebFragment reads with getBundleExtra.
     */
    public static Intent getIntent(Context mContext, WebViewParam webViewParam) {
        Intent intent = new Intent(mContext, InsuranceWebViewActivity.class);
        intent.putExtra("WebViewParam", webViewParam.toBundle());
        return intent;
    }

    LinearLayout linearTab1;
    LinearLayout linearTab2;
    View selectTab1;
    View selectTab2;

    TextView tvTab1;
    TextView tvTab2;
    /**
     * Overrides only onProgressChanged. At 100 the bar hides; a lower value, such as 30, shows it
     * at that level.
     */
    private final WebViewCallBack callBack = new WebViewCallBack() {
        @Override
        void onProgressChanged(int newProgress) {
            processbar.setProgress(newProgress);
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
        setContentView(R.layout.activity_web_insurance);
        linearTab1 = findViewById(R.id.linearTab1);
        linearTab2 = findViewById(R.id.linearTab2);
        selectTab1 = findViewById(R.id.selectTab1);
        selectTab2 = findViewById(R.id.selectTab2);
        tvTab1 = findViewById(R.id.tvTab1);
        tvTab2 = findViewById(R.id.tvTab2);
        processbar = findViewById(R.id.processbar);
        // Tab 2 uses TOU_BAO_URL and tab 1 uses TOU_BAO_URL_YUN. Both are built once here, so they
        // carry the token that is current when the screen is created.
        String tabUrl2 = initUrl(BaseStringConstant.TOU_BAO_URL);
        String tabUrl1 = initUrl(BaseStringConstant.TOU_BAO_URL_YUN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets bold text and a visible indicator. The other tab gets
                // normal weight and an INVISIBLE indicator, which keeps its layout space so the
                // row does not shift.
                tvTab1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tvTab2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                selectTab1.setVisibility(View.VISIBLE);
                selectTab2.setVisibility(View.INVISIBLE);
                // instance is assigned in addWebFragment, which runs after these listeners are
                // attached; the check skips the reload when no fragment exists.
                if (instance != null) {
                    instance.reLoadUrl(tabUrl1, true);
                }
            }
        });
        linearTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTab2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tvTab1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                selectTab2.setVisibility(View.VISIBLE);
                selectTab1.setVisibility(View.INVISIBLE);
                if (instance != null) {
                    instance.reLoadUrl(tabUrl2, true);
                }
            }
        });
        addWebFragment();
    }
    private String initUrl(String url) {
        // Appends the token only if the URL has no "token=" yet, joining with "?" or "&". For
        // example, "page" becomes "page?token=T", "page?a=1" becomes "page?a=1&token=T", and
        // "page?token=X" is returned unchanged.
        if (!url.contains("token=")) {
            if (url.contains("?")) {
                url = url + "&" + "token=" + UserInfoManage.Companion.getInstance().getTokenInfo().getToken();
            } else {
                url = url + "?" + "token=" + UserInfoManage.Companion.getInstance().getTokenInfo().getToken();
            }
        }
        return url;
    }

    /**
     * Holds the committed fragment so that tab clicks reload the same page view instead of
     * creating a new one.
     */
    WebViewFragment instance;
    private void addWebFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        webViewParam = new WebViewParam();
        webViewParam.fromBundle((getIntent().getBundleExtra("WebViewParam")));
        // The location request does not block loading: the fragment is created and committed
        // whether or not permission is granted.
        if (webViewParam.getNeedLocation()) {
            startLocation();
        }

        instance = WebViewFragment.instance(webViewParam);
        instance.addWebViewCallBack(callBack);
        // replace clears whatever fragment sits in frameLayout, so after recreation the restored
        // fragment gives way to this new instance.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, instance, "WebViewFragment")
                .commit();
    }

    private void startLocation() {
        // Only a full grant starts the LocationManager, and each fix overwrites the latitude and
        // longitude cached on App; a denial does nothing.
        PermissionActivity.Companion.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    LocationManager locationManager = new LocationManager(InsuranceWebViewActivity.this, false);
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
     * finish is overridden below to call this dispatcher, so the toolbar's back tap reaches
     * AppCompatActivity.finish only through this runnable.
     */
    OnFinishDispatcher mOnFinishDispatcher = new OnFinishDispatcher(new Runnable() {
        public void run() {
            InsuranceWebViewActivity.super.finish();
        }
    });

    @Override
    public void finish() {
        this.mOnFinishDispatcher.dispatchFinish();
    }
}
