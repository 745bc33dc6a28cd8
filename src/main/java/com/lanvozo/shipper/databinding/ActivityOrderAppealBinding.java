/*
 * Binds the activity_order_appeal layout to typed fields for its seventeen child views, including
 * two separate lists, a refresh container, a flexbox, a reason input, several text labels and a
 * confirm button. Both inflate overloads expand the layout and pass its root to bind, and bind
 * looks each view up by id in a fixed order. It either builds the binding through the private
 * constructor or, at the first missing id, throws a NullPointerException naming it. Callers
 * holding an already inflated hierarchy can call bind directly.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lanvozo.shipper.customview.SmartButton;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderAppealBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton confirm;

  /**
   * One of two RecyclerViews in this binding; it and picContent share a type, so only their ids in
   * bind keep them apart.
   */
  @NonNull
  public final RecyclerView errorContent;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView picContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so bind is the only way in; the arguments follow the lookup order and are all non-null
   * by the time this runs.
   */
  private ActivityOrderAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartButton confirm, @NonNull RecyclerView errorContent, @NonNull EditText etReason,
      @NonNull FlexboxLayout flexLayout, @NonNull ImageView ivBack, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTop, @NonNull RecyclerView picContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCarInfo,
      @NonNull TextView tvCopy, @NonNull TextView tvEndAddress, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvResult, @NonNull TextView tvService, @NonNull TextView tvStartAddress,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.errorContent = errorContent;
    this.etReason = etReason;
    this.flexLayout = flexLayout;
    this.ivBack = ivBack;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.picContent = picContent;
    this.refreshLayout = refreshLayout;
    this.tvCarInfo = tvCarInfo;
    this.tvCopy = tvCopy;
    this.tvEndAddress = tvEndAddress;
    this.tvOrderNumber = tvOrderNumber;
    this.tvResult = tvResult;
    this.tvService = tvService;
    this.tvStartAddress = tvStartAddress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches; parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_appeal, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAppealBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each of the seventeen checks breaks out of this block on null with id left at the failing
    // view, so the error path below knows which one; e.g. if tv_copy is missing, the six lookups
    // after it never run.
    missingId: {
      id = R.id.confirm;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check route to the error path.
      SmartButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.error_content;
      RecyclerView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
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

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pic_content;
      RecyclerView picContent = ViewBindings.findChildViewById(rootView, id);
      if (picContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded; the cast throws ClassCastException if the
      // root element is not a ConstraintLayout.
      return new ActivityOrderAppealBinding((ConstraintLayout) rootView, confirm, errorContent,
          etReason, flexLayout, ivBack, llStatus, llTop, picContent, refreshLayout, tvCarInfo,
          tvCopy, tvEndAddress, tvOrderNumber, tvResult, tvService, tvStartAddress, tvStatus);
    }
    // getResourceName gives the id's full name (package:id/entry), which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
