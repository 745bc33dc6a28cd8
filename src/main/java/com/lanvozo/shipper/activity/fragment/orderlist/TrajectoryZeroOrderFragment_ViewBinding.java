/*
 * Copies four views from a fragment's layout into the fragment's fields when constructed, and
 * clears those fields on unbind; unbind works only once per binding.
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

public class TrajectoryZeroOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private TrajectoryZeroOrderFragment target;

  @UiThread
  public TrajectoryZeroOrderFragment_ViewBinding(TrajectoryZeroOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumberTxt'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrajectoryZeroOrderFragment target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.orderNumberTxt = null;
    target.copy = null;
    target.order_back = null;
  }
}
