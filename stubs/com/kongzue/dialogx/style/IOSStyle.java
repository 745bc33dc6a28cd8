// Stand-in for DialogX's unserved IOS style artifact: the served Material style with iOS-like button order and hairline splits.
package com.kongzue.dialogx.style;

public class IOSStyle extends MaterialStyle {

    public static IOSStyle style() {
        return new IOSStyle();
    }

    @Override
    public int[] horizontalButtonOrder() {
        return new int[]{BUTTON_CANCEL, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_OK};
    }

    @Override
    public int[] verticalButtonOrder() {
        return new int[]{BUTTON_OK, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_CANCEL};
    }

    @Override
    public int splitWidthPx() {
        return 1;
    }

    @Override
    public int splitColorRes(boolean light) {
        return light ? com.kongzue.dialogx.R.color.black20 : com.kongzue.dialogx.R.color.white20;
    }
}
