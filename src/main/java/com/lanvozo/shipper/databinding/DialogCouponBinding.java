/*
 * Wraps the coupon dialog layout, exposing a SmartButton, a close ImageView, a RecyclerView and
 * three TextViews as final fields. bind resolves these children from the root one at a time and
 * constructs the binding only if all of them are found; otherwise it throws, naming the missing
 * id. The constraint field is the root view itself rather than a child, so constraint and
 * getRoot() return the same object.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton btnSure;

  /**
   * Same instance as rootView; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView tvCouponMoney;

  private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull SmartButton btnSure,
      @NonNull ConstraintLayout constraint, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView77,
      @NonNull TextView textView81, @NonNull TextView tvCouponMoney) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.constraint = constraint;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.textView77 = textView77;
    this.textView81 = textView81;
    this.tvCouponMoney = tvCouponMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true; in that case the root is
   * added to it, so parent must not be null.
   */
  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_sure, iv_close, recycler_view, textView77, textView81,
   * tv_coupon_money, and the first null among them is the id named in the exception.
   */
  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sure;
      SmartButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // No lookup is done for constraint: it is the root cast to ConstraintLayout, so this step
      // can never raise the missing-view error.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; both casts refer to the same
      // object.
      return new DialogCouponBinding((ConstraintLayout) rootView, btnSure, constraint, ivClose,
          recyclerView, textView77, textView81, tvCouponMoney);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
