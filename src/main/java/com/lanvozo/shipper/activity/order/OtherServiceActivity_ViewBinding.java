/*
 * Looks up OtherServiceActivity's list view and submit button under a root view, stores them on
 * the activity, and clears them on unbind.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class OtherServiceActivity_ViewBinding implements Unbinder {
  private OtherServiceActivity target;

  @UiThread
  public OtherServiceActivity_ViewBinding(OtherServiceActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherServiceActivity_ViewBinding(OtherServiceActivity target, View source) {
    this.target = target;

    target.other_service_lv = Utils.findRequiredViewAsType(source, R.id.other_service_lv, "field 'other_service_lv'", ListView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherServiceActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.other_service_lv = null;
    target.btn_submit = null;
  }
}
