/*
 * Binds the sixteen withdrawal-detail views from the activity's layout into its package-visible
 * fields, and nulls them on unbind. Each lookup is required, so a layout missing any of these ids,
 * or holding a view of the wrong type, fails when the binding is built instead of leaving a null
 * field.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class DrawRecordDetailActivity_ViewBinding implements Unbinder {
  private DrawRecordDetailActivity target;

  @UiThread
  public DrawRecordDetailActivity_ViewBinding(DrawRecordDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawRecordDetailActivity_ViewBinding(DrawRecordDetailActivity target, View source) {
    this.target = target;

    target.draw_money = Utils.findRequiredViewAsType(source, R.id.draw_money, "field 'draw_money'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.start_status = Utils.findRequiredViewAsType(source, R.id.start_status, "field 'start_status'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.center_status = Utils.findRequiredViewAsType(source, R.id.center_status, "field 'center_status'", TextView.class);
    target.center_reason = Utils.findRequiredViewAsType(source, R.id.center_reason, "field 'center_reason'", TextView.class);
    target.bottom_reason = Utils.findRequiredViewAsType(source, R.id.bottom_reason, "field 'bottom_reason'", TextView.class);
    target.bottom_time = Utils.findRequiredViewAsType(source, R.id.bottom_time, "field 'bottom_time'", TextView.class);
    target.center_time = Utils.findRequiredViewAsType(source, R.id.center_time, "field 'center_time'", TextView.class);
    target.bottom_lay = Utils.findRequiredViewAsType(source, R.id.bottom_lay, "field 'bottom_lay'", LinearLayout.class);
    // The two step markers and the bottom connector are bound as plain Views, since the activity
    // only changes their visibility and background.
    target.bottom_circle = Utils.findRequiredView(source, R.id.bottom_circle, "field 'bottom_circle'");
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
    target.center_circle = Utils.findRequiredView(source, R.id.center_circle, "field 'center_circle'");
    target.bottom_status = Utils.findRequiredViewAsType(source, R.id.bottom_status, "field 'bottom_status'", TextView.class);
    target.bank_draw = Utils.findRequiredViewAsType(source, R.id.bank_draw, "field 'bank_draw'", TextView.class);
    target.bank_draw_order_code = Utils.findRequiredViewAsType(source, R.id.bank_draw_order_code, "field 'bank_draw_order_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecordDetailActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references; any later use of these fields sees null.
    target.draw_money = null;
    target.bank_name = null;
    target.start_status = null;
    target.start_time = null;
    target.center_status = null;
    target.center_reason = null;
    target.bottom_reason = null;
    target.bottom_time = null;
    target.center_time = null;
    target.bottom_lay = null;
    target.bottom_circle = null;
    target.bottom_view = null;
    target.center_circle = null;
    target.bottom_status = null;
    target.bank_draw = null;
    target.bank_draw_order_code = null;
  }
}
