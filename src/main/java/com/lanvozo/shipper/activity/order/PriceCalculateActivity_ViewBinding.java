/*
 * Connects the views in PriceCalculateActivity's layout to its fields and later releases them. The
 * one-argument constructor uses the decor view of the activity's window as the search root. The
 * two-argument constructor looks up each id under the given root and assigns the cast view to the
 * matching field. unbind nulls every field and drops the activity, and it can run only once per
 * binding.
 */
package com.lanvozo.shipper.activity.order;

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

public class PriceCalculateActivity_ViewBinding implements Unbinder {
  private PriceCalculateActivity target;

  @UiThread
  public PriceCalculateActivity_ViewBinding(PriceCalculateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceCalculateActivity_ViewBinding(PriceCalculateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
    // stated class; the quoted field name goes into that error message.
    target.start_address = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'start_address'", PxLinearLayout.class);
    target.end_address = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'end_address'", PxLinearLayout.class);
    target.start_city = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'start_city'", TextView.class);
    target.end_city = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'end_city'", TextView.class);
    target.weight_j = Utils.findRequiredViewAsType(source, R.id.weight_j, "field 'weight_j'", TextView.class);
    target.sum_volume_j = Utils.findRequiredViewAsType(source, R.id.sum_volume_j, "field 'sum_volume_j'", TextView.class);
    target.sum_volume_add = Utils.findRequiredViewAsType(source, R.id.sum_volume_add, "field 'sum_volume_add'", TextView.class);
    target.weight_add = Utils.findRequiredViewAsType(source, R.id.weight_add, "field 'weight_add'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.num_volume_txt = Utils.findRequiredViewAsType(source, R.id.num_volume_txt, "field 'num_volume_txt'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceCalculateActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the activity reachable.
    this.target = null;

    target.start_address = null;
    target.end_address = null;
    target.start_city = null;
    target.end_city = null;

    target.weight_j = null;
    target.sum_volume_j = null;
    target.sum_volume_add = null;
    target.weight_add = null;

    target.weight = null;
    target.num_volume_txt = null;

    target.btn_submit = null;
  }
}
