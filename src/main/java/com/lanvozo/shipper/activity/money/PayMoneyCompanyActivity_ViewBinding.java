/*
 * Looks up the payment screen's views in a given root view and stores them in fields of a
 * PayMoneyCompanyActivity. The constructor does this lookup, and unbind clears the same fields
 * afterwards. Thirteen lookups are checked against a specific widget type: TextView, Button or
 * PxLinearLayout. The last four are plain View lookups. The target reference is kept between the
 * two calls so that unbinding can reach the activity again.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class PayMoneyCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PayMoneyCompanyActivity target;

  @UiThread
  public PayMoneyCompanyActivity_ViewBinding(PayMoneyCompanyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyCompanyActivity_ViewBinding(PayMoneyCompanyActivity target, View source) {
    this.target = target;

    // The quoted field description is the text ButterKnife puts in its exception if the id is
    // absent or the view is not a TextView.
    target.pay_desc = Utils.findRequiredViewAsType(source, R.id.pay_desc, "field 'pay_desc'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_residue = Utils.findRequiredViewAsType(source, R.id.pay_residue, "field 'pay_residue'", TextView.class);
    target.pay_title_content = Utils.findRequiredViewAsType(source, R.id.pay_title_content, "field 'pay_title_content'", TextView.class);
    target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
    target.pay_arrive_desc = Utils.findRequiredViewAsType(source, R.id.pay_arrive_desc, "field 'pay_arrive_desc'", TextView.class);
    target.pay_bt_money = Utils.findRequiredViewAsType(source, R.id.pay_bt_money, "field 'pay_bt_money'", TextView.class);
    target.pay_submit = Utils.findRequiredViewAsType(source, R.id.pay_submit, "field 'pay_submit'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.wx_pay_lay = Utils.findRequiredViewAsType(source, R.id.wx_pay_lay, "field 'wx_pay_lay'", PxLinearLayout.class);
    target.alipay_pay_lay = Utils.findRequiredViewAsType(source, R.id.alipay_pay_lay, "field 'alipay_pay_lay'", PxLinearLayout.class);
    target.pay_bt_money_lay = Utils.findRequiredViewAsType(source, R.id.pay_bt_money_lay, "field 'pay_bt_money_lay'", PxLinearLayout.class);
    target.pay_money_lay = Utils.findRequiredViewAsType(source, R.id.pay_money_lay, "field 'pay_money_lay'", PxLinearLayout.class);
    // These four views are fetched without a type check and keep whatever View subclass the layout
    // declares.
    target.pay_money_circle = Utils.findRequiredView(source, R.id.pay_money_circle, "field 'pay_money_circle'");
    target.pay_money_wx = Utils.findRequiredView(source, R.id.pay_money_wx, "field 'pay_money_wx'");
    target.pay_money_alipay = Utils.findRequiredView(source, R.id.pay_money_alipay, "field 'pay_money_alipay'");
    target.pay_bt_money_circle = Utils.findRequiredView(source, R.id.pay_bt_money_circle, "field 'pay_bt_money_circle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyCompanyActivity target = this.target;
    // Unbinding twice throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that this binder no longer holds the activity even while
    // its fields are being reset.
    this.target = null;

    target.pay_desc = null;
    target.pay_money = null;
    target.pay_residue = null;
    target.pay_title_content = null;
    target.pay_title = null;
    target.pay_arrive_desc = null;
    target.pay_bt_money = null;
    target.pay_submit = null;
    target.btn_submit = null;
    target.wx_pay_lay = null;
    target.alipay_pay_lay = null;
    target.pay_bt_money_lay = null;
    target.pay_money_lay = null;
    target.pay_money_circle = null;
    target.pay_money_wx = null;
    target.pay_money_alipay = null;
    target.pay_bt_money_circle = null;
  }
}
