/*
 * Connects RipeCarActivity's submit button and phone field to views in its layout through
 * ButterKnife's Unbinder, and clears them again on unbind.
 */
package com.lanvozo.shipper.activity.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class RipeCarActivity_ViewBinding implements Unbinder {
  private RipeCarActivity target;

  @UiThread
  public RipeCarActivity_ViewBinding(RipeCarActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set as
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RipeCarActivity_ViewBinding(RipeCarActivity target, View source) {
    this.target = target;

    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RipeCarActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.edit_phone = null;
  }
}
