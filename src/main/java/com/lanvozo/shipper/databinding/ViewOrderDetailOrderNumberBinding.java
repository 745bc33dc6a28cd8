/*
 * Wraps the LinearLayout root of view_order_detail_order_number and nothing else, through the same
 * inflate-then-bind path as the other bindings.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvozo.shipper.R;

/**
 * The order number row of the load detail.
 */
public final class ViewOrderDetailOrderNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so only bind creates one.
   */
  private ViewOrderDetailOrderNumberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent for the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the layout root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_order_detail_order_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailOrderNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups; the only checks are the null test above and this cast to LinearLayout.
    return new ViewOrderDetailOrderNumberBinding((LinearLayout) rootView);
  }
}
