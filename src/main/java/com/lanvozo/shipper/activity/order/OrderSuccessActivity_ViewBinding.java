/*
 * Binds OrderSuccessActivity's annotated fields to the views of its layout and releases them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor resolves views
 * from the activity's decor view, and the two-argument one from any root it is given. unbind nulls
 * every field the constructor set.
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
import com.dorrenor.view.PxLinearLayout;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // The decor view is the window's root, so the content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the source or
    // the view has another type, so the layout and field types must stay in step.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.back_main = Utils.findRequiredViewAsType(source, R.id.back_main, "field 'back_main'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The field orderNumberTxt is bound to the id orderNumber; the quoted description names the
    // field for error messages.
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumberTxt'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.order_dec = Utils.findRequiredViewAsType(source, R.id.order_dec, "field 'order_dec'", TextView.class);
    target.money_desc = Utils.findRequiredViewAsType(source, R.id.money_desc, "field 'money_desc'", TextView.class);
    target.pay_account = Utils.findRequiredViewAsType(source, R.id.pay_account, "field 'pay_account'", TextView.class);
    target.contact_money = Utils.findRequiredViewAsType(source, R.id.contact_money, "field 'contact_money'", TextView.class);
    target.look_order = Utils.findRequiredViewAsType(source, R.id.look_order, "field 'look_order'", TextView.class);
    target.th_hint_money = Utils.findRequiredViewAsType(source, R.id.th_hint_money, "field 'th_hint_money'", TextView.class);
    target.money_lay = Utils.findRequiredViewAsType(source, R.id.money_lay, "field 'money_lay'", PxLinearLayout.class);
    target.order_lay = Utils.findRequiredViewAsType(source, R.id.order_lay, "field 'order_lay'", PxLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind throws instead of passing silently, and clearing target first is what lets
    // this check catch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.back_main = null;
    target.money = null;
    target.orderNumberTxt = null;
    target.carType = null;
    target.time = null;
    target.order_dec = null;
    target.money_desc = null;
    target.pay_account = null;
    target.contact_money = null;
    target.look_order = null;
    target.th_hint_money = null;
    target.money_lay = null;
    target.order_lay = null;
  }
}
