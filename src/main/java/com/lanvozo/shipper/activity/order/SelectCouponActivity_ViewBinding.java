/*
 * Looks up the coupon list and the no-coupon text view by id in the activity's decor view and
 * assigns them to the activity's fields. findRequiredViewAsType throws if a view is missing or of
 * the wrong type. unbind clears both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target, View source) {
    this.target = target;

    target.coupon_lv = Utils.findRequiredViewAsType(source, R.id.coupon_lv, "field 'coupon_lv'", ListView.class);
    target.no_make_coupon = Utils.findRequiredViewAsType(source, R.id.no_make_coupon, "field 'no_make_coupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_lv = null;
    target.no_make_coupon = null;
  }
}
