/*
 * Butterknife view binding for ReceiptMessageActivity. The constructor looks up each annotated
 * view by id inside the source view and assigns it to the activity's matching field. unbind clears
 * the same fields. The one-argument form searches the window's decor view, so the layout must
 * already be set as content before binding.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class ReceiptMessageActivity_ViewBinding implements Unbinder {
  private ReceiptMessageActivity target;

  @UiThread
  public ReceiptMessageActivity_ViewBinding(ReceiptMessageActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptMessageActivity_ViewBinding(ReceiptMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.receipt_lay = Utils.findRequiredViewAsType(source, R.id.receipt_lay, "field 'receipt_lay'", PxLinearLayout.class);
    target.address_lay = Utils.findRequiredViewAsType(source, R.id.address_lay, "field 'address_lay'", PxLinearLayout.class);
    target.receipt_top_lay = Utils.findRequiredViewAsType(source, R.id.receipt_top_lay, "field 'receipt_top_lay'", PxLinearLayout.class);
    target.receipt_center_lay = Utils.findRequiredViewAsType(source, R.id.receipt_center_lay, "field 'receipt_center_lay'", PxLinearLayout.class);
    target.receipt_type = Utils.findRequiredViewAsType(source, R.id.receipt_type, "field 'receipt_type'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.receipt_number = Utils.findRequiredViewAsType(source, R.id.receipt_number, "field 'receipt_number'", EditText.class);
    target.btn_config = Utils.findRequiredViewAsType(source, R.id.btn_config, "field 'btn_config'", Button.class);
    target.contact_people = Utils.findRequiredViewAsType(source, R.id.contact_people, "field 'contact_people'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptMessageActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the views are no longer reachable through the activity after
    // unbinding.
    target.receipt_lay = null;
    target.address_lay = null;
    target.receipt_top_lay = null;
    target.receipt_center_lay = null;
    target.receipt_type = null;
    target.city = null;
    target.contact = null;
    target.phone = null;
    target.address = null;
    target.receipt_number = null;
    target.btn_config = null;
    target.contact_people = null;
  }
}
