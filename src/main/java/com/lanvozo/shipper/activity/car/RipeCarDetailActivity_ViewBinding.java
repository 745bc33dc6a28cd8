/*
 * Connects the fifteen bound fields of RipeCarDetailActivity to views in its layout through
 * ButterKnife's Unbinder, and sets all of them back to null on unbind. Both constructors end in
 * the two-argument one, which performs every lookup against the given root view.
 */
package com.lanvozo.shipper.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class RipeCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private RipeCarDetailActivity target;

  @UiThread
  public RipeCarDetailActivity_ViewBinding(RipeCarDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set as content
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RipeCarDetailActivity_ViewBinding(RipeCarDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, throws and names the
    // field through the description string, instead of leaving the field null for later code to
    // trip over.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.empty_lv = Utils.findRequiredViewAsType(source, R.id.empty_lv, "field 'empty_lv'", ListView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
    target.start_city = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'start_city'", TextView.class);
    target.to_city = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'to_city'", TextView.class);
    target.recently_position_msg = Utils.findRequiredViewAsType(source, R.id.recently_position_msg, "field 'recently_position_msg'", TextView.class);
    target.recently_position_distance = Utils.findRequiredViewAsType(source, R.id.recently_position_distance, "field 'recently_position_distance'", TextView.class);
    target.order_run_number = Utils.findRequiredViewAsType(source, R.id.order_run_number, "field 'order_run_number'", TextView.class);
    target.empty_title = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'empty_title'", TextView.class);
    target.recently_position_city = Utils.findRequiredViewAsType(source, R.id.recently_position_city, "field 'recently_position_city'", TextView.class);
    target.face_auth = Utils.findRequiredViewAsType(source, R.id.face_auth, "field 'face_auth'", LinearLayout.class);
    target.car_auth = Utils.findRequiredViewAsType(source, R.id.car_auth, "field 'car_auth'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RipeCarDetailActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's view references, so code in the activity
    // must not touch these views after unbind.
    target.avatar = null;
    target.empty_lv = null;
    target.register_time = null;
    target.realName = null;
    target.carNumber = null;
    target.start_city = null;
    target.to_city = null;
    target.recently_position_msg = null;
    target.recently_position_distance = null;
    target.order_run_number = null;
    target.empty_title = null;
    target.recently_position_city = null;
    target.face_auth = null;
    target.car_auth = null;
    target.phone = null;
  }
}
