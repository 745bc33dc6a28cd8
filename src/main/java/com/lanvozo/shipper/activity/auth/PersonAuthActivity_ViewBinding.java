/*
 * Butter Knife binding for PersonAuthActivity: the constructor looks up its thirteen bound views
 * by id under a root view and assigns each to the matching activity field with a checked type, and
 * unbind sets the same fields back to null. It pairs with the view fields PersonAuthActivity
 * declares, so any change to those fields or to the layout ids must be mirrored here in both the
 * constructor and unbind.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class PersonAuthActivity_ViewBinding implements Unbinder {

    private PersonAuthActivity target;

    @UiThread
    public PersonAuthActivity_ViewBinding(PersonAuthActivity target) {
        // Binds against the window's decor view, which requires the activity's content view to be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonAuthActivity_ViewBinding(PersonAuthActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class, and the message names the field, so a layout change that drops a view
        // fails here rather than later.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
        target.identity_z = Utils.findRequiredViewAsType(source, R.id.identity_z, "field 'identity_z'", ImageView.class);
        target.identity_f = Utils.findRequiredViewAsType(source, R.id.identity_f, "field 'identity_f'", ImageView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        target.idCardCode = Utils.findRequiredViewAsType(source, R.id.idCardCode, "field 'idCardCode'", EditText.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCode'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.locationAddress, "field 'locationAddress'", TextView.class);
        target.length_car = Utils.findRequiredViewAsType(source, R.id.length_car, "field 'length_car'", TextView.class);
        target.zero_car = Utils.findRequiredViewAsType(source, R.id.zero_car, "field 'zero_car'", TextView.class);
        // person_lay is the only field bound as a LinearLayout; the others are buttons, image
        // views, edit texts or text views.
        target.person_lay = Utils.findRequiredViewAsType(source, R.id.person_lay, "field 'person_lay'", LinearLayout.class);
        target.person_title = Utils.findRequiredViewAsType(source, R.id.person_title, "field 'person_title'", TextView.class);
        target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonAuthActivity target = this.target;
        // A repeat unbind throws IllegalStateException because target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity holds no view
        // references after unbinding.
        target.btn_submit = null;
        target.identity_z = null;
        target.identity_f = null;
        target.realName = null;
        target.idCardCode = null;
        target.inviteCode = null;
        target.phone = null;
        target.locationAddress = null;
        target.length_car = null;
        target.zero_car = null;
        target.person_lay = null;
        target.person_title = null;
        target.tv_scan = null;
    }
}
