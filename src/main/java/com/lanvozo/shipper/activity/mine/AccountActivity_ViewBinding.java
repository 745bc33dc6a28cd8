/*
 * Fills the account screen's two tab labels, back row and progress bar under a root view into the
 * activity's fields, and nulls them on unbind. Until binding runs, those fields are null in the
 * activity.
 */
package com.lanvozo.shipper.activity.mine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

/**
 * Describe:账户管理页面
 */
public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    /**
     * Takes the activity window's decor view as the lookup root.
     */
    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not the stated type, with the
        // field name in the message.
        target.whole_car = Utils.findRequiredViewAsType(source, R.id.whole_car, "field 'whole_car'", TextView.class);
        target.l_car = Utils.findRequiredViewAsType(source, R.id.l_car, "field 'l_car'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", PxLinearLayout.class);
        target.count_down_process = Utils.findRequiredViewAsType(source, R.id.count_down_process, "field 'count_down_process'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // The first unbind clears target, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whole_car = null;
        target.l_car = null;
        target.back = null;
        target.count_down_process = null;
    }
}
