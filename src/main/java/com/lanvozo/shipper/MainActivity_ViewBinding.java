/*
 * Looks up five radio buttons by id under a root view and assigns them to MainActivity's fields,
 * then sets those fields back to null in unbind.
 */
package com.lanvozo.shipper;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.customview.RadioButtonDot;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the search starts at the window's decor view, so the window must
    // already hold the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rb_mine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
    target.rb_car = Utils.findRequiredViewAsType(source, R.id.rb_car, "field 'rb_car'", RadioButton.class);
    target.rb_order = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rb_order'", RadioButton.class);
    target.rb_source = Utils.findRequiredViewAsType(source, R.id.rb_source, "field 'rb_source'", RadioButton.class);
    // rb_callrecord is fetched as RadioButtonDot, unlike the other four, so the layout view with
    // this id must be of that type.
    target.rb_callrecord = Utils.findRequiredViewAsType(source, R.id.rb_callrecord, "field 'rb_callrecord'", RadioButtonDot.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_mine = null;
    target.rb_car = null;
    target.rb_order = null;
    target.rb_source = null;
    target.rb_callrecord = null;
  }
}
