/*
 * Looks up views by resource id in the activity's view hierarchy and stores each one in a matching
 * field of BloothSearchActivity, then clears those fields again in unbind. The one-argument
 * constructor hands the window's decor view to the two-argument constructor, which does every
 * lookup. Binding must happen before the activity reads these fields. Unbind may run only once per
 * instance, because a second call finds target already null.
 */
package com.lanvozo.shipper.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class BloothSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; it is set back to null in unbind, which is how
   * a repeated unbind is detected.
   */
  private BloothSearchActivity target;

  @UiThread
  public BloothSearchActivity_ViewBinding(BloothSearchActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be reached from it; the content view must already be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloothSearchActivity_ViewBinding(BloothSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error. Each line below does the
    // same for one field, so a layout missing any of these ids makes construction fail.
    target.btl_config = Utils.findRequiredViewAsType(source, R.id.btl_config, "field 'btl_config'", TextView.class);
    target.btl_exit = Utils.findRequiredViewAsType(source, R.id.btl_exit, "field 'btl_exit'", TextView.class);
    target.blooth_address = Utils.findRequiredViewAsType(source, R.id.blooth_address, "field 'blooth_address'", TextView.class);
    target.connect_status = Utils.findRequiredViewAsType(source, R.id.connect_status, "field 'connect_status'", TextView.class);
    target.btl_start = Utils.findRequiredViewAsType(source, R.id.btl_start, "field 'btl_start'", TextView.class);
    target.btl_desc = Utils.findRequiredViewAsType(source, R.id.btl_desc, "field 'btl_desc'", TextView.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipperName, "field 'shipperName'", TextView.class);
    target.jm_order_code = Utils.findRequiredViewAsType(source, R.id.jm_order_code, "field 'jm_order_code'", TextView.class);
    target.print_process = Utils.findRequiredViewAsType(source, R.id.print_process, "field 'print_process'", TextView.class);
    target.fy_order_code = Utils.findRequiredViewAsType(source, R.id.fy_order_code, "field 'fy_order_code'", TextView.class);
    target.zz_order_code = Utils.findRequiredViewAsType(source, R.id.zz_order_code, "field 'zz_order_code'", TextView.class);
    target.thing_name = Utils.findRequiredViewAsType(source, R.id.thing_name, "field 'thing_name'", TextView.class);
    target.produce_type = Utils.findRequiredViewAsType(source, R.id.produce_type, "field 'produce_type'", TextView.class);
    target.service_print_type = Utils.findRequiredViewAsType(source, R.id.service_print_type, "field 'service_print_type'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.end_address = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'end_address'", TextView.class);
    target.end_people = Utils.findRequiredViewAsType(source, R.id.end_people, "field 'end_people'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.thing_sum = Utils.findRequiredViewAsType(source, R.id.thing_sum, "field 'thing_sum'", TextView.class);
    // From here the views are taken as LinearLayout containers, then an EditText and an ImageView;
    // each class argument must match the widget type the layout actually declares.
    target.connect_lay = Utils.findRequiredViewAsType(source, R.id.connect_lay, "field 'connect_lay'", LinearLayout.class);
    target.start_lay = Utils.findRequiredViewAsType(source, R.id.start_lay, "field 'start_lay'", LinearLayout.class);
    target.switch_lay = Utils.findRequiredViewAsType(source, R.id.switch_lay, "field 'switch_lay'", LinearLayout.class);
    target.none_lay = Utils.findRequiredViewAsType(source, R.id.none_lay, "field 'none_lay'", LinearLayout.class);
    target.search_lay = Utils.findRequiredViewAsType(source, R.id.search_lay, "field 'search_lay'", LinearLayout.class);
    target.print_number = Utils.findRequiredViewAsType(source, R.id.print_number, "field 'print_number'", EditText.class);
    target.qrCamera = Utils.findRequiredViewAsType(source, R.id.qrCamera, "field 'qrCamera'", ImageView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before clearing the views, so a second unbind hits
    // the check and throws IllegalStateException instead of running again.
    BloothSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity keeps no view references after unbind; code that
    // reads these fields afterwards gets null.
    target.btl_config = null;
    target.btl_exit = null;
    target.blooth_address = null;
    target.connect_status = null;
    target.btl_start = null;
    target.btl_desc = null;
    target.shipperName = null;
    target.jm_order_code = null;
    target.print_process = null;
    target.fy_order_code = null;
    target.zz_order_code = null;
    target.thing_name = null;
    target.produce_type = null;
    target.service_print_type = null;
    target.number = null;
    target.weight = null;
    target.volume = null;
    target.end_address = null;
    target.end_people = null;
    target.end_time = null;
    target.thing_sum = null;
    target.connect_lay = null;
    target.start_lay = null;
    target.switch_lay = null;
    target.none_lay = null;
    target.search_lay = null;
    target.print_number = null;
    target.qrCamera = null;
  }
}
