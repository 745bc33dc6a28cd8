/*
 * Carries the options for opening a web page, with chainable setters that return the same object.
 * toBundle writes the plain fields under fixed keys and fromBundle reads them back, so the two
 * must agree on key names. The nullable Booleans are written only when set and read back as null
 * when their key is missing, which keeps unset apart from false.
 */
package com.lanvozo.shipper.page.other.web;

import android.os.Bundle;

/**
 * What a web page host opens: the url, a fixed title (empty: the page's own title is shown), the
 * DelegateWebViewFragment subclass by class name, whether the app bar shows (null: shown), whether
 * to locate first, whether picked images are cropped (null: cropped). It travels in the intent
 * as a bundle (toBundle/fromBundle); webViewSetting is only kept in memory.
 */
public class WebViewParam {
    private String url;
    /**
     * Never null: both the setter and fromBundle turn null into the empty string.
     */
    private String defaultTitle = "";
    private String mDelegateWebViewFragmentClassName;
    /**
     * Has three states, null, true and false, and toBundle keeps all three apart.
     */
    private Boolean needAppBar;
    /**
     * A primitive, so unset reads as false, and fromBundle also gives false when the key is
     * absent.
     */
    private boolean needLocation;
    private Boolean enableCrop;
    private WebViewSettings webViewSetting;

    public String getUrl() {
        return url;
    }

    public WebViewParam setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public WebViewParam setDefaultTitle(String defaultTitle) {
        // For example, setDefaultTitle(null) stores an empty title.
        this.defaultTitle = defaultTitle == null ? "" : defaultTitle;
        return this;
    }

    public String getMDelegateWebViewFragmentClassName() {
        return mDelegateWebViewFragmentClassName;
    }

    public WebViewParam setMDelegateWebViewFragmentClassName(String mDelegateWebViewFragmentClassName) {
        this.mDelegateWebViewFragmentClassName = mDelegateWebViewFragmentClassName;
        return this;
    }

    public Boolean getNeedAppBar() {
        return needAppBar;
    }

    public WebViewParam setNeedAppBar(Boolean needAppBar) {
        this.needAppBar = needAppBar;
        return this;
    }

    public boolean getNeedLocation() {
        return needLocation;
    }

    public WebViewParam setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
        return this;
    }

    public Boolean getEnableCrop() {
        return enableCrop;
    }

    public WebViewParam setEnableCrop(Boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public WebViewSettings getWebViewSetting() {
        return webViewSetting;
    }

    public WebViewParam setWebViewSetting(WebViewSettings webViewSetting) {
        this.webViewSetting = webViewSetting;
        return this;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("defaultTitle", defaultTitle);
        bundle.putString("delegateClassName", mDelegateWebViewFragmentClassName);
        // Written only when set, so a null needAppBar leaves no key and fromBundle restores it as
        // null rather than false.
        if (needAppBar != null) {
            bundle.putBoolean("needAppBar", needAppBar);
        }
        bundle.putBoolean("needLocation", needLocation);
        if (enableCrop != null) {
            bundle.putBoolean("enableCrop", enableCrop);
        }
        return bundle;
    }

    /**
     * Overwrites every bundled field, resetting the ones missing from the bundle, but leaves
     * webViewSetting as it was.
     */
    public void fromBundle(Bundle bundle) {
        url = bundle.getString("url");
        // Goes through the setter so that a missing title becomes empty rather than null.
        setDefaultTitle(bundle.getString("defaultTitle"));
        mDelegateWebViewFragmentClassName = bundle.getString("delegateClassName");
        // containsKey tells unset apart from false: a bundle holding needAppBar=false gives false,
        // and one without the key gives null.
        needAppBar = bundle.containsKey("needAppBar") ? bundle.getBoolean("needAppBar") : null;
        needLocation = bundle.getBoolean("needLocation");
        enableCrop = bundle.containsKey("enableCrop") ? bundle.getBoolean("enableCrop") : null;
    }
}
