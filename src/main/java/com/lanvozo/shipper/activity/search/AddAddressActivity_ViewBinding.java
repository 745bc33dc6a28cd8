/*
 * Connects AddAddressActivity's view fields to the widgets in its layout and later disconnects
 * them. Constructing a binding looks up each widget by resource id under a root view and assigns
 * it, cast to the field's type, straight into the activity's package-visible fields; unbind clears
 * the same fields. The binding's only link back to the activity is target, so unbind can succeed
 * once, after which every bound field is null again.
 */
package com.lanvozo.shipper.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Uses the activity's window decor view as the root, so it has to run after the activity's
   * content view is in place or the required lookups below fail.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear; a null value also marks the binding
    // as already cleared.
    this.target = target;

    // Each lookup is required: a missing id, or a widget of another class than the one given,
    // makes the call throw with the quoted field text in its message rather than leaving the field
    // null.
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.addressDes = Utils.findRequiredViewAsType(source, R.id.addressDes, "field 'addressDes'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.btn_config = Utils.findRequiredViewAsType(source, R.id.btn_config, "field 'btn_config'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.city_selelct = Utils.findRequiredViewAsType(source, R.id.city_selelct, "field 'city_selelct'", TextView.class);
    target.top_desc = Utils.findRequiredViewAsType(source, R.id.top_desc, "field 'top_desc'", TextView.class);
    target.contact_people = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contact_people'", ImageView.class);
    target.map_select = Utils.findRequiredViewAsType(source, R.id.map_select, "field 'map_select'", ImageView.class);
    target.address_remark_lay = Utils.findRequiredViewAsType(source, R.id.address_remark_lay, "field 'address_remark_lay'", LinearLayout.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.address_remark = Utils.findRequiredViewAsType(source, R.id.address_remark, "field 'address_remark'", EditText.class);
    target.address_number = Utils.findRequiredViewAsType(source, R.id.address_number, "field 'address_number'", EditText.class);
    target.detail_number_lay = Utils.findRequiredViewAsType(source, R.id.detail_number_lay, "field 'detail_number_lay'", LinearLayout.class);
    target.address_lay = Utils.findRequiredViewAsType(source, R.id.address_lay, "field 'address_lay'", LinearLayout.class);
    // These three fields take a plain View with no cast, so any widget type under that id is
    // accepted.
    target.line_detail = Utils.findRequiredView(source, R.id.line_detail, "field 'line_detail'");
    target.view_stroke_up = Utils.findRequiredView(source, R.id.view_stroke_up, "field 'view_stroke_up'");
    target.view_stroke_close = Utils.findRequiredView(source, R.id.view_stroke_close, "field 'view_stroke_close'");
    target.save_address_lay = Utils.findRequiredViewAsType(source, R.id.save_address_lay, "field 'save_address_lay'", LinearLayout.class);
    target.checkbox_notifyConsignee = Utils.findRequiredViewAsType(source, R.id.checkbox_notifyConsignee, "field 'checkbox_notifyConsignee'", CheckBox.class);
    target.checkbox_notifyConsignee1 = Utils.findRequiredViewAsType(source, R.id.checkbox_notifyConsignee1, "field 'checkbox_notifyConsignee1'", CheckBox.class);
    target.checkbox_default = Utils.findRequiredViewAsType(source, R.id.checkbox_default, "field 'checkbox_default'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails fast here instead of resetting fields that have already been reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its reference to the activity even though the
    // fields are reset after it.
    this.target = null;

    // Nulling each field lets the widgets be released with their view tree; any code that touches
    // these fields after unbind sees null.
    target.city = null;
    target.addressDes = null;
    target.contact = null;
    target.phone = null;
    target.btn_config = null;
    target.btn_save = null;
    target.city_selelct = null;
    target.top_desc = null;
    target.contact_people = null;
    target.map_select = null;
    target.address_remark_lay = null;
    target.ll_city = null;
    target.address_remark = null;
    target.address_number = null;
    target.detail_number_lay = null;
    target.address_lay = null;
    target.line_detail = null;
    target.view_stroke_up = null;
    target.view_stroke_close = null;
    target.save_address_lay = null;
    target.checkbox_notifyConsignee = null;
    target.checkbox_notifyConsignee1 = null;
    target.checkbox_default = null;
  }
}
