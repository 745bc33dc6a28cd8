/*
 * Holds the LinearLayout root of the modify-confirm layout and nothing else, since no child is
 * bound. Inflation goes through bind, which only rejects null and casts the view.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;

public final class ViewOrderDetailModifyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewOrderDetailModifyConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailModifyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailModifyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the returned view as the layout root, which
    // bind casts; attaching is then done by addView.
    View root = inflater.inflate(R.layout.view_order_detail_modify_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailModifyConfirmBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, so null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewOrderDetailModifyConfirmBinding((LinearLayout) rootView);
  }
}
