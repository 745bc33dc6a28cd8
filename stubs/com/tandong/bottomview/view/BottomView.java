// Stand-in for the unserved BottomView library: a content view shown in a bottom-anchored dialog.
package com.tandong.bottomview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BottomView {
    private final Context context;
    private final int theme;
    private final View convertView;
    private int animationStyle;
    /** The dialog while shown (read by name by a subclass). */
    private Dialog bv;

    public BottomView(Context context, int theme, int layoutRes) {
        this(context, theme, LayoutInflater.from(context).inflate(layoutRes, null));
    }

    public BottomView(Context context, int theme, View convertView) {
        this.context = context;
        this.theme = theme;
        this.convertView = convertView;
    }

    public View getView() {
        return convertView;
    }

    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void showBottomView(boolean canceledOnTouchOutside) {
        if (bv == null) {
            bv = theme == 0 ? new Dialog(context) : new Dialog(context, theme);
            bv.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewGroup parent = (ViewGroup) convertView.getParent();
            if (parent != null) parent.removeView(convertView);
            bv.setContentView(convertView);
            Window window = bv.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
                if (animationStyle != 0) window.setWindowAnimations(animationStyle);
            }
        }
        bv.setCanceledOnTouchOutside(canceledOnTouchOutside);
        bv.show();
    }

    public void dismissBottomView() {
        if (bv != null && bv.isShowing()) bv.dismiss();
    }
}
