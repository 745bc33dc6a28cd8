/*
 * Binds InputFreightActivity's form views through ButterKnife: the two-argument constructor
 * resolves each required id under a root view into the matching activity field, and unbind
 * releases every one of them. The single-argument constructor uses the window's decor view as
 * root, so the activity's content must already be set. Each lookup is required, so a layout that
 * lacks one of these ids, or that uses a different widget class, stops binding with an exception
 * carrying the quoted field description.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class InputFreightActivity_ViewBinding implements Unbinder {
  private InputFreightActivity target;

  @UiThread
  public InputFreightActivity_ViewBinding(InputFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains these ids, such as an inflated layout, not only
   * the window decor view.
   */
  @UiThread
  public InputFreightActivity_ViewBinding(InputFreightActivity target, View source) {
    this.target = target;

    // Each typed lookup casts the found view to the given class, so the EditText fields need an
    // EditText or a subclass of it at that id.
    target.make_oil = Utils.findRequiredViewAsType(source, R.id.make_oil, "field 'make_oil'", EditText.class);
    target.make_advance = Utils.findRequiredViewAsType(source, R.id.make_advance, "field 'make_advance'", EditText.class);
    target.make_arrive = Utils.findRequiredViewAsType(source, R.id.make_arrive, "field 'make_arrive'", EditText.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.litter_money = Utils.findRequiredViewAsType(source, R.id.litter_money, "field 'litter_money'", TextView.class);
    target.service_money = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'service_money'", TextView.class);
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.tax_select_title = Utils.findRequiredViewAsType(source, R.id.tax_select_title, "field 'tax_select_title'", TextView.class);
    target.tax_select_desc = Utils.findRequiredViewAsType(source, R.id.tax_select_desc, "field 'tax_select_desc'", TextView.class);
    target.make_receipt = Utils.findRequiredViewAsType(source, R.id.make_receipt, "field 'make_receipt'", EditText.class);
    // PxLinearLayout fields require that custom container type in the layout; a plain LinearLayout
    // at these ids fails the cast.
    target.receipt_lay = Utils.findRequiredViewAsType(source, R.id.receipt_lay, "field 'receipt_lay'", PxLinearLayout.class);
    target.pay_type_lay = Utils.findRequiredViewAsType(source, R.id.pay_type_lay, "field 'pay_type_lay'", PxLinearLayout.class);
    target.tax_lay_select = Utils.findRequiredViewAsType(source, R.id.tax_lay_select, "field 'tax_lay_select'", PxLinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
    target.need = Utils.findRequiredViewAsType(source, R.id.need, "field 'need'", TextView.class);
    target.oil_top = Utils.findRequiredViewAsType(source, R.id.oil_top, "field 'oil_top'", TextView.class);
    target.input_bottom_desc = Utils.findRequiredViewAsType(source, R.id.input_bottom_desc, "field 'input_bottom_desc'", TextView.class);
    target.oil_lay = Utils.findRequiredViewAsType(source, R.id.oil_lay, "field 'oil_lay'", PxLinearLayout.class);
    target.tax_input_lay = Utils.findRequiredViewAsType(source, R.id.tax_input_lay, "field 'tax_input_lay'", PxLinearLayout.class);
    // These three use the untyped lookup and are stored as plain View, so any widget class
    // satisfies them as long as the id exists.
    target.oil_line = Utils.findRequiredView(source, R.id.oil_line, "field 'oil_line'");
    target.pay_type_view_lay = Utils.findRequiredView(source, R.id.pay_type_view_lay, "field 'pay_type_view_lay'");
    target.receipt_view_lay = Utils.findRequiredView(source, R.id.receipt_view_lay, "field 'receipt_view_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the method detect a repeated call
    // and still clear the activity's fields.
    InputFreightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's; a field bound above but left out here would keep
    // its view referenced after unbind.
    target.make_oil = null;
    target.make_advance = null;
    target.make_arrive = null;
    target.pay_time = null;
    target.btn_submit = null;
    target.litter_money = null;
    target.service_money = null;
    target.sum_money = null;
    target.payType = null;
    target.tax_select_title = null;
    target.tax_select_desc = null;
    target.make_receipt = null;
    target.receipt_lay = null;
    target.pay_type_lay = null;
    target.tax_lay_select = null;
    target.down = null;
    target.up = null;
    target.need = null;
    target.oil_top = null;
    target.input_bottom_desc = null;
    target.oil_lay = null;
    target.tax_input_lay = null;
    target.oil_line = null;
    target.pay_type_view_lay = null;
    target.receipt_view_lay = null;
  }
}
