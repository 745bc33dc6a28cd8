/*
 * Holds typed references into the coupon list dialog: a RecyclerView, a FreeTabLayout, a
 * LinearLayout, five TextViews and a ShapeTextView. The inflate overloads produce the root view
 * and delegate to bind. bind finds the nine children in a set order and passes them, with the
 * root, to the private constructor. If any lookup returns null, the labelled block is exited and
 * bind throws with the resource name of that id; the root must be a ShapeConstraintLayout, since
 * bind casts it to that type.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.FreeTabLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogCouponListBinding implements ViewBinding {
  /**
   * Returned from getRoot as a ShapeConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponContents;

  /**
   * The view found under coupon_status must be assignable to FreeTabLayout; if it is not, bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FreeTabLayout couponStatus;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotal;

  private DialogCouponListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView couponContents, @NonNull FreeTabLayout couponStatus,
      @NonNull LinearLayout llTips, @NonNull TextView textView23, @NonNull TextView tvCancel,
      @NonNull TextView tvNum, @NonNull ShapeTextView tvSure, @NonNull TextView tvTips,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.couponContents = couponContents;
    this.couponStatus = couponStatus;
    this.llTips = llTips;
    this.textView23 = textView23;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent; the root is returned unattached.
   */
  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, then breaks out on null. For example, if only tv_total were
   * absent, the first eight lookups succeed and the message names tv_total.
   */
  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coupon_contents;
      RecyclerView couponContents = ViewBindings.findChildViewById(rootView, id);
      if (couponContents == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      FreeTabLayout couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast is the last point that can
      // fail.
      return new DialogCouponListBinding((ShapeConstraintLayout) rootView, couponContents,
          couponStatus, llTips, textView23, tvCancel, tvNum, tvSure, tvTips, tvTotal);
    }
    // Reached only by a break, so id is the first resource whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
