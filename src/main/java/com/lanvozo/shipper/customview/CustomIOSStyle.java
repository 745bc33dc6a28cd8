/*
 * DialogX iOS style that keeps all of IOSStyle's behaviour but returns the app's own dialog layout
 * for both light and dark themes.
 */
package com.lanvozo.shipper.customview;

import com.lanvozo.shipper.R;
import com.kongzue.dialogx.style.IOSStyle;

public class CustomIOSStyle extends IOSStyle {

    public static CustomIOSStyle style() {
        return new CustomIOSStyle();
    }

    @Override
    public int layout(boolean isLightTheme) {
        return R.layout.layout_custom_dialogx_ios;
    }


}
