/*
 * ButterKnife binding for TrajectoryDriverFragment. The constructor finds each annotated view in
 * the inflated layout by id and writes it into the fragment's matching field, and unbind sets
 * those fields back to null. The fields are usable only between construction and unbind.
 */
package com.lanvozo.shipper.activity.fragment.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SlideBottomLayout;
import com.dorrenor.view.PxLinearLayout;

public class TrajectoryDriverFragment_ViewBinding implements Unbinder {
  private TrajectoryDriverFragment target;

  @UiThread
  public TrajectoryDriverFragment_ViewBinding(TrajectoryDriverFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumberTxt'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.top_lay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'top_lay'", PxLinearLayout.class);
    // top_line is stored as a plain View, so only its presence is checked, not its type.
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryDriverFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.carType = null;
    target.realName = null;
    target.orderNumberTxt = null;
    target.copy = null;
    target.avatar = null;
    target.phone = null;
    target.order_back = null;
    target.top_lay = null;
    target.top_line = null;
    target.slideLayout = null;
  }
}
