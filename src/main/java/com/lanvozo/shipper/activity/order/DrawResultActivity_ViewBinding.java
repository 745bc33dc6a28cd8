/*
 * Binds DrawResultActivity's three required TextViews by id through ButterKnife and nulls them in
 * unbind, so the activity keeps no view references after its bindings are released.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class DrawResultActivity_ViewBinding implements Unbinder {
  private DrawResultActivity target;

  @UiThread
  public DrawResultActivity_ViewBinding(DrawResultActivity target) {
    // The single-argument form searches the window's decor view, so it only succeeds after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawResultActivity_ViewBinding(DrawResultActivity target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.know = Utils.findRequiredViewAsType(source, R.id.know, "field 'know'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawResultActivity target = this.target;
    // Clearing target before the fields makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.money = null;
    target.know = null;
  }
}
