/*
 * Binds deposit_list_item, whose LinearLayout root holds one required TextView found by id.
 * inflate builds the tree and passes it to bind, which checks for that view and wraps it, throwing
 * when it is absent.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DepositListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvValue;

  private DepositListItemBinding(LinearLayout rootView, TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DepositListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DepositListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to parent yet
    // still returns the root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.deposit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single view there is no labelled block: the lookup and the error report both use
   * R.id.tvValue directly.
   */
  public static DepositListItemBinding bind(View rootView) {
    TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tvValue);
    if (tvValue == null) {
      // The message carries the resource name of tvValue, so a layout mismatch is named in the
      // stack trace instead of surfacing later as a bare null.
      String missingId = rootView.getResources().getResourceName(R.id.tvValue);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout.
    return new DepositListItemBinding((LinearLayout) rootView, tvValue);
  }
}
