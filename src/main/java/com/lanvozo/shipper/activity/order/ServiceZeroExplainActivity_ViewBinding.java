/*
 * Assigns the contact and description buttons by id from the activity's decor view, throwing if
 * either is missing or is not a Button. unbind nulls both fields once; calling it again throws
 * IllegalStateException because target has already been cleared.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class ServiceZeroExplainActivity_ViewBinding implements Unbinder {
  private ServiceZeroExplainActivity target;

  @UiThread
  public ServiceZeroExplainActivity_ViewBinding(ServiceZeroExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceZeroExplainActivity_ViewBinding(ServiceZeroExplainActivity target, View source) {
    this.target = target;

    target.btn_contact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btn_contact'", Button.class);
    target.btn_desc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btn_desc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceZeroExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_contact = null;
    target.btn_desc = null;
  }
}
