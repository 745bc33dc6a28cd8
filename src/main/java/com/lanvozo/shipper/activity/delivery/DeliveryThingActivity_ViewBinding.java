/*
 * Finds the activity's two list views by id and assigns them to its fields, then clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root. unbind
 * may run only once, because target is nulled on the first call.
 */
package com.lanvozo.shipper.activity.delivery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.view.CustomListView;

public class DeliveryThingActivity_ViewBinding implements Unbinder {
  private DeliveryThingActivity target;

  @UiThread
  public DeliveryThingActivity_ViewBinding(DeliveryThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryThingActivity_ViewBinding(DeliveryThingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a CustomListView. The
    // quoted field name appears in that error.
    target.select_lv = Utils.findRequiredViewAsType(source, R.id.select_lv, "field 'select_lv'", CustomListView.class);
    target.delivery_lv = Utils.findRequiredViewAsType(source, R.id.delivery_lv, "field 'delivery_lv'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryThingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and throws
    // instead of clearing twice.
    this.target = null;

    target.select_lv = null;
    target.delivery_lv = null;
  }
}
