/*
 * Binds and releases the views of TemporaryAuthActivity with ButterKnife. The constructor looks up
 * each annotated view under a root view and stores it in the matching activity field, and unbind
 * clears those fields again. Binding has to happen before the activity touches its views, and
 * unbind can run only once.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class TemporaryAuthActivity_ViewBinding implements Unbinder {
    private TemporaryAuthActivity target;

    @UiThread
    public TemporaryAuthActivity_ViewBinding(TemporaryAuthActivity target) {
        // With no root view given, the lookups run against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemporaryAuthActivity_ViewBinding(TemporaryAuthActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain all ten views.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.idCardCode = Utils.findRequiredViewAsType(source, R.id.idCardCode, "field 'idCardCode'", EditText.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCode'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.locationAddress, "field 'locationAddress'", TextView.class);
        target.length_car = Utils.findRequiredViewAsType(source, R.id.length_car, "field 'length_car'", TextView.class);
        target.zero_car = Utils.findRequiredViewAsType(source, R.id.zero_car, "field 'zero_car'", TextView.class);
        target.person_lay = Utils.findRequiredViewAsType(source, R.id.person_lay, "field 'person_lay'", PxLinearLayout.class);
        target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemporaryAuthActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing, because the target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity no longer keeps references to its views after
        // unbinding.
        target.btn_submit = null;
        target.realName = null;
        target.idCardCode = null;
        target.inviteCode = null;
        target.phone = null;
        target.locationAddress = null;
        target.length_car = null;
        target.zero_car = null;
        target.person_lay = null;
        target.tv_scan = null;
    }
}
