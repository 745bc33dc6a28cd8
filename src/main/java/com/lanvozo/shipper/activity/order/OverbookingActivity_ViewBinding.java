/*
 * Finds twenty views of OverbookingActivity under a root view and assigns them to its fields, then
 * sets all of those fields to null on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup is required, so a missing id or a view of the wrong type fails when the
 * binding is built rather than later.
 */
package com.lanvozo.shipper.activity.order;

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

public class OverbookingActivity_ViewBinding implements Unbinder {
  private OverbookingActivity target;

  @UiThread
  public OverbookingActivity_ViewBinding(OverbookingActivity target) {
    // Delegates with the decor view as the root, so the views must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverbookingActivity_ViewBinding(OverbookingActivity target, View source) {
    this.target = target;

    // These two fields are bound as plain View with no type check, unlike the typed lookups that
    // follow.
    target.view_stroke_close = Utils.findRequiredView(source, R.id.view_stroke_close, "field 'view_stroke_close'");
    target.view_stroke_up = Utils.findRequiredView(source, R.id.view_stroke_up, "field 'view_stroke_up'");
    target.over_book = Utils.findRequiredViewAsType(source, R.id.over_book, "field 'over_book'", TextView.class);
    target.start_title = Utils.findRequiredViewAsType(source, R.id.start_title, "field 'start_title'", TextView.class);
    target.start_name = Utils.findRequiredViewAsType(source, R.id.start_name, "field 'start_name'", TextView.class);
    target.start_phone = Utils.findRequiredViewAsType(source, R.id.start_phone, "field 'start_phone'", TextView.class);
    target.time_txt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'time_txt'", TextView.class);
    target.read_sum_money = Utils.findRequiredViewAsType(source, R.id.read_sum_money, "field 'read_sum_money'", TextView.class);
    target.look_xy = Utils.findRequiredViewAsType(source, R.id.look_xy, "field 'look_xy'", TextView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", TextView.class);
    target.pick_up_way = Utils.findRequiredViewAsType(source, R.id.pick_up_way, "field 'pick_up_way'", TextView.class);
    // Three fields here are PxLinearLayout containers from the com.dorrenor.view package, bound
    // with a type check.
    target.look_detail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'look_detail'", PxLinearLayout.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.look_detail_image = Utils.findRequiredViewAsType(source, R.id.look_detail_image, "field 'look_detail_image'", ImageView.class);
    target.select_pick_up = Utils.findRequiredViewAsType(source, R.id.select_pick_up, "field 'select_pick_up'", PxLinearLayout.class);
    target.content_lay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'content_lay'", PxLinearLayout.class);
    // The field bottom_lay is bound to the id named bottom, so renaming either one requires
    // changing this line.
    target.bottom_lay = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom_lay'", PxLinearLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    // The custom SlideBottomLayout is bound like the other typed views.
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", SlideBottomLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverbookingActivity target = this.target;
    // Unbinding is allowed once; target is cleared before the fields, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null so the activity no longer references its
    // views after unbinding.
    target.view_stroke_close = null;
    target.view_stroke_up = null;
    target.over_book = null;
    target.start_title = null;
    target.start_name = null;
    target.start_phone = null;
    target.time_txt = null;
    target.read_sum_money = null;
    target.look_xy = null;
    target.ticket = null;
    target.pick_up_way = null;
    target.look_detail = null;
    target.up = null;
    target.down = null;
    target.look_detail_image = null;
    target.select_pick_up = null;
    target.content_lay = null;
    target.bottom_lay = null;
    target.list_view = null;
    target.slideLayout = null;
  }
}
