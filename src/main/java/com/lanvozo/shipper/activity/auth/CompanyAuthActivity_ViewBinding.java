/*
 * Butter Knife binding for CompanyAuthActivity: the constructor finds each bound view by id under
 * the root view and assigns it to the activity field with a checked type, and unbind releases
 * them.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {

    private CompanyAuthActivity target;

    @UiThread
    public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the
        // field in the message.
        target.yyzz = Utils.findRequiredViewAsType(source, R.id.yyzz, "field 'yyzz'", ImageView.class);
        target.identity_z = Utils.findRequiredViewAsType(source, R.id.identity_z, "field 'identity_z'", ImageView.class);
        target.identity_f = Utils.findRequiredViewAsType(source, R.id.identity_f, "field 'identity_f'", ImageView.class);
        target.companyRealName = Utils.findRequiredViewAsType(source, R.id.companyRealName, "field 'companyRealName'", EditText.class);
        target.idCardCode = Utils.findRequiredViewAsType(source, R.id.idCardCode, "field 'idCardCode'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyAuthActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets the check above catch repeat calls.
        this.target = null;

        target.yyzz = null;
        target.identity_z = null;
        target.identity_f = null;
        target.companyRealName = null;
        target.idCardCode = null;
        target.phone = null;
        target.companyName = null;
        target.btn_submit = null;
    }
}
