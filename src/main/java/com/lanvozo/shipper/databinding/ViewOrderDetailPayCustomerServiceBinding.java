/*
 * Binds the customer service layout and requires its single layout_service child. Inflation always
 * ends in bind, which throws when that child is absent.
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
 * Views of the order detail's customer service entry.
 */
public final class ViewOrderDetailPayCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id, and separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutService;

  private ViewOrderDetailPayCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutService) {
    this.rootView = rootView;
    this.layoutService = layoutService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailPayCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailPayCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView by hand keeps the layout root as bind's input;
    // attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_detail_pay_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailPayCustomerServiceBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so the error below can name it.
    int id;
    missingId: {
      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      // Reached only when layout_service was found.
      return new ViewOrderDetailPayCustomerServiceBinding((LinearLayout) rootView, layoutService);
    }
    // Reports the full resource name, for example com.lanvozo.shipper:id/layout_service, then
    // throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
