/*
 * Links AddressListActivity's list, search box and add button to the widgets with matching ids
 * under a root view, which defaults to the window decor view, and clears them again on unbind.
 * Each lookup is required and typed, so a missing or mismatched widget throws while binding;
 * unbind works once and throws on a second call.
 */
package com.lanvozo.shipper.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.address_lv = Utils.findRequiredViewAsType(source, R.id.address_lv, "field 'address_lv'", ListView.class);
    target.address_edt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'address_edt'", EditText.class);
    target.btn_add_address = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_lv = null;
    target.address_edt = null;
    target.btn_add_address = null;
  }
}
