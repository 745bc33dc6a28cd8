/*
 * Binds the children of the layout view_order_detail_deposit_info to typed fields: one
 * LinearLayout, three TextViews and the root itself. inflate builds the tree and calls bind. bind
 * finds each child by id, breaks to an error at the first absent one, and otherwise builds the
 * instance through the private constructor.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ViewOrderDetailDepositInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds the same object as rootView, so the root is also reachable as a public field besides
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositState;

  @NonNull
  public final TextView tvTips;

  private ViewOrderDetailDepositInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTop, @NonNull ConstraintLayout root, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositState, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.root = root;
    this.tvDeposit = tvDeposit;
    this.tvDepositState = tvDepositState;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the result is the layout root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_detail_deposit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailDepositInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup, so it needs no null check. A root of
      // another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_state;
      TextView tvDepositState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so root and rootView end up pointing at the
      // same ConstraintLayout.
      return new ViewOrderDetailDepositInfoBinding((ConstraintLayout) rootView, llTop, root,
          tvDeposit, tvDepositState, tvTips);
    }
    // Reached only after a break. id still names the absent child, for example the one for
    // tv_deposit_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
