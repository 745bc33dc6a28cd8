/*
 * Gives typed, final access to the seventeen child views of the activity_order_search layout plus
 * its ConstraintLayout root. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing tree to bind. Both paths end in bind, which searches for every
 * required id in a fixed order. If all are found, bind builds the binding with them; at the first
 * absent view it throws an exception naming that view. Nothing is looked up again after
 * construction, so the fields stay tied to the tree they were bound against.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout fastSearch;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView orderContent;

  @NonNull
  public final SmartRefreshLayout orderRefresh;

  @NonNull
  public final TabLayout orderTab;

  @NonNull
  public final TextView tvFast1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTips;

  private ActivityOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout fastSearch, @NonNull FrameLayout flTips,
      @NonNull FlexboxLayout flexLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivTips, @NonNull LinearLayout llContent, @NonNull LinearLayout llNoResult,
      @NonNull RecyclerView orderContent, @NonNull SmartRefreshLayout orderRefresh,
      @NonNull TabLayout orderTab, @NonNull TextView tvFast1, @NonNull TextView tvPhone,
      @NonNull TextView tvSearch, @NonNull TextView tvService, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fastSearch = fastSearch;
    this.flTips = flTips;
    this.flexLayout = flexLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivTips = ivTips;
    this.llContent = llContent;
    this.llNoResult = llNoResult;
    this.orderContent = orderContent;
    this.orderRefresh = orderRefresh;
    this.orderTab = orderTab;
    this.tvFast1 = tvFast1;
    this.tvPhone = tvPhone;
    this.tvSearch = tvSearch;
    this.tvService = tvService;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no layout parameters from a container; the caller
    // must attach the returned root itself, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attach is false, so the parent only shapes the root's layout
    // parameters; the attach step is done separately just below, and attachToParent true with a
    // null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, and the lookups run in the listed order, so on a
    // null the break leaves id at the first missing view; if et_search exists but fast_search does
    // not, the exception names fast_search and no later view is searched.
    missingId: {
      id = R.id.et_search;
      // findChildViewById returns null rather than throwing when no view below rootView carries
      // the id; this null check is what turns an absent view into the named exception at the end.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fast_search;
      LinearLayout fastSearch = ViewBindings.findChildViewById(rootView, id);
      if (fastSearch == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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
      // The declared type has to match the widget in the layout: a view with this id but another
      // class fails with ClassCastException at this assignment, not with the missing-view message.
      SmartRefreshLayout orderRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderRefresh == null) {
        break missingId;
      }

      id = R.id.order_tab;
      TabLayout orderTab = ViewBindings.findChildViewById(rootView, id);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.tvFast1;
      TextView tvFast1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFast1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new ActivityOrderSearchBinding((ConstraintLayout) rootView, etSearch, fastSearch,
          flTips, flexLayout, ivBack, ivDelete, ivTips, llContent, llNoResult, orderContent,
          orderRefresh, orderTab, tvFast1, tvPhone, tvSearch, tvService, tvTips);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // so the message points at the exact layout entry that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
