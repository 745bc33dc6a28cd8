/*
 * Connects InputThingActivity's form to its layout through ButterKnife: the constructor resolves
 * thirteen required ids under a root view into activity fields, and unbind sets the same thirteen
 * fields back to null and rejects a second call. Binding with the activity alone searches its
 * window's decor view, so it must run after the content view is set.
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
import com.lanvozo.shipper.customview.CustomGridView;
import com.lanvozo.shipper.customview.EditTextBold;
import com.dorrenor.view.PxLinearLayout;

public class InputThingActivity_ViewBinding implements Unbinder {
  private InputThingActivity target;

  @UiThread
  public InputThingActivity_ViewBinding(InputThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputThingActivity_ViewBinding(InputThingActivity target, View source) {
    this.target = target;

    // CustomGridView and EditTextBold are project view classes; the layout must declare these ids
    // with those classes or subclasses, otherwise the cast check throws an IllegalStateException
    // naming the field.
    target.car_view = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'car_view'", CustomGridView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditTextBold.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditTextBold.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", EditTextBold.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", EditTextBold.class);
    target.input_thing_msg = Utils.findRequiredViewAsType(source, R.id.input_thing_msg, "field 'input_thing_msg'", EditTextBold.class);
    // inputIncrementMoney is checked only as EditText, so unlike the EditTextBold fields above it
    // accepts any EditText in the layout.
    target.inputIncrementMoney = Utils.findRequiredViewAsType(source, R.id.inputIncrementMoney, "field 'inputIncrementMoney'", EditText.class);
    target.select_quite = Utils.findRequiredViewAsType(source, R.id.select_quite, "field 'select_quite'", TextView.class);
    target.insured_to_inform = Utils.findRequiredViewAsType(source, R.id.insured_to_inform, "field 'insured_to_inform'", TextView.class);
    target.incrementMoney = Utils.findRequiredViewAsType(source, R.id.incrementMoney, "field 'incrementMoney'", TextView.class);
    target.claim_lay = Utils.findRequiredViewAsType(source, R.id.claim_lay, "field 'claim_lay'", PxLinearLayout.class);
    target.tv_dangerous = Utils.findRequiredViewAsType(source, R.id.tv_dangerous, "field 'tv_dangerous'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputThingActivity target = this.target;
    // The exception here marks a second unbind; the target reference is dropped before the fields
    // are cleared, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.car_view = null;
    target.btn_submit = null;
    target.weight = null;
    target.name = null;
    target.volume = null;
    target.orderNumber = null;
    target.input_thing_msg = null;
    target.inputIncrementMoney = null;
    target.select_quite = null;
    target.insured_to_inform = null;
    target.incrementMoney = null;
    target.claim_lay = null;
    target.tv_dangerous = null;
  }
}
