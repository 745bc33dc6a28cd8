// Stand-in for the unserved ShanYan one-click login SDK: the auth page's look, recorded (no auth page is shown here).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * The map keeps one value per key, so a second addCustomView replaces the first here,
         * while the SDK shows every custom view added.
         */
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { values.put("addCustomView", new Object[]{view, finish, type, listener}); return this; }
        public Builder setAppPrivacyColor(int normal, int clicked) { values.put("setAppPrivacyColor", new Object[]{normal, clicked}); return this; }
        public Builder setAppPrivacyOne(String name, String url) { values.put("setAppPrivacyOne", new Object[]{name, url}); return this; }
        public Builder setAppPrivacyThree(String name, String url) { values.put("setAppPrivacyThree", new Object[]{name, url}); return this; }
        public Builder setAppPrivacyTwo(String name, String url) { values.put("setAppPrivacyTwo", new Object[]{name, url}); return this; }
        public Builder setAuthBGImgPath(Drawable d) { values.put("setAuthBGImgPath", d); return this; }
        public Builder setAuthNavHidden(boolean b) { values.put("setAuthNavHidden", b); return this; }
        public Builder setCheckBoxHidden(boolean b) { values.put("setCheckBoxHidden", b); return this; }
        public Builder setCheckBoxWH(int w, int h) { values.put("setCheckBoxWH", new Object[]{w, h}); return this; }
        public Builder setCheckedImgPath(Drawable d) { values.put("setCheckedImgPath", d); return this; }
        public Builder setLoadingView(View view) { values.put("setLoadingView", view); return this; }
        public Builder setLogBtnHeight(int v) { values.put("setLogBtnHeight", v); return this; }
        public Builder setLogBtnImgPath(Drawable d) { values.put("setLogBtnImgPath", d); return this; }
        public Builder setLogBtnOffsetY(int v) { values.put("setLogBtnOffsetY", v); return this; }
        public Builder setLogBtnText(String s) { values.put("setLogBtnText", s); return this; }
        public Builder setLogBtnTextColor(int v) { values.put("setLogBtnTextColor", v); return this; }
        public Builder setLogBtnTextSize(int v) { values.put("setLogBtnTextSize", v); return this; }
        public Builder setLogBtnWidth(int v) { values.put("setLogBtnWidth", v); return this; }
        public Builder setLogoHeight(int v) { values.put("setLogoHeight", v); return this; }
        public Builder setLogoHidden(boolean b) { values.put("setLogoHidden", b); return this; }
        public Builder setLogoImgPath(Drawable d) { values.put("setLogoImgPath", d); return this; }
        public Builder setLogoOffsetY(int v) { values.put("setLogoOffsetY", v); return this; }
        public Builder setLogoWidth(int v) { values.put("setLogoWidth", v); return this; }
        public Builder setNavColor(int v) { values.put("setNavColor", v); return this; }
        public Builder setNavReturnBtnHeight(int v) { values.put("setNavReturnBtnHeight", v); return this; }
        public Builder setNavReturnBtnWidth(int v) { values.put("setNavReturnBtnWidth", v); return this; }
        public Builder setNavReturnImgHidden(boolean b) { values.put("setNavReturnImgHidden", b); return this; }
        public Builder setNavReturnImgPath(Drawable d) { values.put("setNavReturnImgPath", d); return this; }
        public Builder setNavText(String s) { values.put("setNavText", s); return this; }
        public Builder setNavTextColor(int v) { values.put("setNavTextColor", v); return this; }
        public Builder setNumFieldOffsetY(int v) { values.put("setNumFieldOffsetY", v); return this; }
        public Builder setNumFieldWidth(int v) { values.put("setNumFieldWidth", v); return this; }
        public Builder setNumberColor(int v) { values.put("setNumberColor", v); return this; }
        public Builder setNumberSize(int v) { values.put("setNumberSize", v); return this; }
        public Builder setPrivacyCustomToastText(String s) { values.put("setPrivacyCustomToastText", s); return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean b) { values.put("setPrivacyGravityHorizontalCenter", b); return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean b) { values.put("setPrivacyOffsetGravityLeft", b); return this; }
        public Builder setPrivacyOffsetX(int v) { values.put("setPrivacyOffsetX", v); return this; }
        public Builder setPrivacyOffsetY(int v) { values.put("setPrivacyOffsetY", v); return this; }
        public Builder setPrivacyState(boolean b) { values.put("setPrivacyState", b); return this; }
        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) { values.put("setPrivacyText", new Object[]{s1, s2, s3, s4, s5}); return this; }
        public Builder setPrivacyTextSize(int v) { values.put("setPrivacyTextSize", v); return this; }
        public Builder setShanYanSloganHidden(boolean b) { values.put("setShanYanSloganHidden", b); return this; }
        public Builder setSloganOffsetY(int v) { values.put("setSloganOffsetY", v); return this; }
        public Builder setSloganTextColor(int v) { values.put("setSloganTextColor", v); return this; }
        public Builder setUncheckedImgPath(Drawable d) { values.put("setUncheckedImgPath", d); return this; }
        public Builder setcheckBoxOffsetXY(int x, int y) { values.put("setcheckBoxOffsetXY", new Object[]{x, y}); return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(new HashMap<>(values));
        }
    }
}
