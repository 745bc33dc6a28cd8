/*
 * Binds the activity_order_search_result layout: a ConstraintLayout root and six required child
 * views, held in final fields. Callers inflate through one of the inflate overloads, or pass a
 * tree they already have to bind. bind checks each id in turn, throws an exception naming the
 * first view it cannot find, and otherwise builds a binding that keeps these references.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView orderContent;

  @NonNull
  public final SmartRefreshLayout orderRefresh;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSearchTitle;

  private ActivityOrderSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNoResult,
      @NonNull RecyclerView orderContent, @NonNull SmartRefreshLayout orderRefresh,
      @NonNull TextView tvPhone, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNoResult = llNoResult;
    this.orderContent = orderContent;
    this.orderRefresh = orderRefresh;
    this.tvPhone = tvPhone;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller receives a detached root that it must
    // place in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout parameters, and
    // attaching is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_order_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order of the lookups decides which id is reported: if iv_back and ll_no_result are found
    // but order_content is not, the break leaves id at order_content and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.order_content;
      RecyclerView orderContent = ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.order_refresh;
      SmartRefreshLayout orderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderRefresh == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Only reached with all six views non-null; the cast of rootView throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityOrderSearchResultBinding((ConstraintLayout) rootView, ivBack, llNoResult,
          orderContent, orderRefresh, tvPhone, tvSearchTitle);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
