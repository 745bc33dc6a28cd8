/*
 * Finds the about screen's three clickable rows and its version label under a root view and stores
 * them in the activity's fields. unbind nulls them and detaches the activity.
 */
package com.lanvozo.shipper.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

/**
 * Describe:关于
 */
public class AboutMineActivity_ViewBinding implements Unbinder {
    private AboutMineActivity target;

    /**
     * Defaults the root to the window decor view, which contains the whole content once the layout
     * is set.
     */
    @UiThread
    public AboutMineActivity_ViewBinding(AboutMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMineActivity_ViewBinding(AboutMineActivity target, View source) {
        this.target = target;

        // Each lookup is required: an absent id or a wrong view type throws, quoting the field
        // name.
        target.about_xy = Utils.findRequiredViewAsType(source, R.id.about_xy, "field 'about_xy'", PxLinearLayout.class);
        target.about_zc = Utils.findRequiredViewAsType(source, R.id.about_zc, "field 'about_zc'", PxLinearLayout.class);
        target.about_help = Utils.findRequiredViewAsType(source, R.id.about_help, "field 'about_help'", PxLinearLayout.class);
        target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AboutMineActivity target = this.target;
        // A null target means unbind already ran, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about_xy = null;
        target.about_zc = null;
        target.about_help = null;
        target.update = null;

    }
}
