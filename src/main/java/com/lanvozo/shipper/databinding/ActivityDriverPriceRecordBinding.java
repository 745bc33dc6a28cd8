/*
 * Binds the views of the activity_driver_price_record layout to typed final fields. inflate builds
 * the view tree from that layout, and bind finds each required child beneath the root, in a fixed
 * order, before calling the private constructor. If any id is absent, bind throws with the name of
 * the first missing id, so a returned binding has every field set.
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

public final class ActivityDriverPriceRecordBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the root to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView driverPriceList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final LinearLayout llTips1;

  @NonNull
  public final LinearLayout llTips2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNodataMsg;

  private ActivityDriverPriceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView driverPriceList, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNoResult, @NonNull LinearLayout llTips1,
      @NonNull LinearLayout llTips2, @NonNull LinearLayout llTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNodataMsg) {
    this.rootView = rootView;
    this.driverPriceList = driverPriceList;
    this.ivBack = ivBack;
    this.llNoResult = llNoResult;
    this.llTips1 = llTips1;
    this.llTips2 = llTips2;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.tvNodataMsg = tvNodataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverPriceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverPriceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root, not the parent;
    // attaching, when requested, is done by hand and needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_driver_price_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * SmartRefreshLayout comes from an external refresh library and is found like any other view
   * here; a view under refresh_layout of another class fails at the assignment, not at the null
   * check.
   */
  @NonNull
  public static ActivityDriverPriceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.driver_price_list;
      RecyclerView driverPriceList = ViewBindings.findChildViewById(rootView, id);
      if (driverPriceList == null) {
        break missingId;
      }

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

      id = R.id.ll_tips1;
      LinearLayout llTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llTips1 == null) {
        break missingId;
      }

      id = R.id.ll_tips2;
      LinearLayout llTips2 = ViewBindings.findChildViewById(rootView, id);
      if (llTips2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_nodata_msg;
      TextView tvNodataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNodataMsg == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; the argument order must follow the
      // constructor, since the four LinearLayout parameters could be swapped without a compile
      // error.
      return new ActivityDriverPriceRecordBinding((ConstraintLayout) rootView, driverPriceList,
          ivBack, llNoResult, llTips1, llTips2, llTop, refreshLayout, tvNodataMsg);
    }
    // The id left by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
