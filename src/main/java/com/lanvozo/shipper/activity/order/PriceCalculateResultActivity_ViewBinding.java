/*
 * Binds the eight views in PriceCalculateResultActivity's layout to its fields and clears them on
 * unbind. When given only the activity, it uses the decor view of the activity's window as the
 * lookup root. Each field is filled by id with a type check. unbind detaches the activity first
 * and then nulls each field.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class PriceCalculateResultActivity_ViewBinding implements Unbinder {
  private PriceCalculateResultActivity target;

  @UiThread
  public PriceCalculateResultActivity_ViewBinding(PriceCalculateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceCalculateResultActivity_ViewBinding(PriceCalculateResultActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the field named in the
    // message. Here weight and volume are plain TextViews, unlike the EditTexts on the input
    // screen.
    target.btn_submit_desc = Utils.findRequiredViewAsType(source, R.id.btn_submit_desc, "field 'btn_submit_desc'", TextView.class);
    target.start_city = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'start_city'", TextView.class);
    target.end_city = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'end_city'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.gxFee = Utils.findRequiredViewAsType(source, R.id.gxFee, "field 'gxFee'", TextView.class);
    target.psFee = Utils.findRequiredViewAsType(source, R.id.psFee, "field 'psFee'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceCalculateResultActivity target = this.target;
    // unbind works only once: calling it again after the target is cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit_desc = null;
    target.start_city = null;
    target.end_city = null;
    target.weight = null;
    target.volume = null;
    target.gxFee = null;
    target.psFee = null;
    target.btn_submit = null;
  }
}
