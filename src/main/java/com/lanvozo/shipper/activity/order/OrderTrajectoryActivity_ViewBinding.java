/*
 * Binds OrderTrajectoryActivity's tab views, fragment container and top bar to their layout ids
 * and clears those fields on unbind. Lookups use findRequiredViewAsType, which throws when an id
 * is absent or has another type, and unbinding twice throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class OrderTrajectoryActivity_ViewBinding implements Unbinder {
  private OrderTrajectoryActivity target;

  @UiThread
  public OrderTrajectoryActivity_ViewBinding(OrderTrajectoryActivity target) {
    // Resolving from the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrajectoryActivity_ViewBinding(OrderTrajectoryActivity target, View source) {
    this.target = target;

    target.source_car = Utils.findRequiredViewAsType(source, R.id.source_car, "field 'source_car'", TextView.class);
    target.source_city = Utils.findRequiredViewAsType(source, R.id.source_city, "field 'source_city'", TextView.class);
    target.content_lay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'content_lay'", FrameLayout.class);
    target.content_top = Utils.findRequiredViewAsType(source, R.id.content_top, "field 'content_top'", PxLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrajectoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.source_car = null;
    target.source_city = null;
    target.content_lay = null;
    target.content_top = null;
  }
}
