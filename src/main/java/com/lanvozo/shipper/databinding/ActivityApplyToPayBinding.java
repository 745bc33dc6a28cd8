/*
 * Holds typed references into a layout rooted at a LinearLayout that must contain fourteen
 * children: a SmartButton, a RecyclerView, two LinearLayout groups, nine TextViews and one plain
 * View. The inflate overloads create the tree and delegate to bind. bind looks the children up in
 * alphabetical order of their field names and constructs the object only after every lookup
 * succeeds. The first missing id aborts construction with a NullPointerException naming it, so a
 * caller never receives a partly filled binding.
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
import com.lanvozo.shipper.customview.SmartButton;

public final class ActivityApplyToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnSubmit;

  @NonNull
  public final LinearLayout linearEconomic;

  @NonNull
  public final LinearLayout llTakeDriver;

  @NonNull
  public final RecyclerView priceContent;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvEconomic;

  @NonNull
  public final TextView tvKaipiao;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTakeDriverInfo;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed as plain View, so any view class carrying view_line passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * Arguments are positional and nine share the TextView type, so swapping two of them would still
   * compile but wire the wrong views to the fields.
   */
  private ActivityApplyToPayBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnSubmit, @NonNull LinearLayout linearEconomic,
      @NonNull LinearLayout llTakeDriver, @NonNull RecyclerView priceContent,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvDriverInfo,
      @NonNull TextView tvEconomic, @NonNull TextView tvKaipiao, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvReason, @NonNull TextView tvStartAddress,
      @NonNull TextView tvTakeDriverInfo, @NonNull TextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.linearEconomic = linearEconomic;
    this.llTakeDriver = llTakeDriver;
    this.priceContent = priceContent;
    this.tvArriveAddress = tvArriveAddress;
    this.tvDriverInfo = tvDriverInfo;
    this.tvEconomic = tvEconomic;
    this.tvKaipiao = tvKaipiao;
    this.tvOrderNumber = tvOrderNumber;
    this.tvReason = tvReason;
    this.tvStartAddress = tvStartAddress;
    this.tvTakeDriverInfo = tvTakeDriverInfo;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching, when requested, happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root, since its children are searched and it is itself cast to
   * LinearLayout once all lookups pass.
   */
  @NonNull
  public static ActivityApplyToPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // SmartButton comes from this app's customview package; the cast on assignment requires the
      // view under btn_submit to be that class or a subclass.
      SmartButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id and R.id.tvEconomic are camel case while the rest use underscores; each must match
      // the layout's id spelling exactly for the lookup to succeed.
      id = R.id.linearEconomic;
      LinearLayout linearEconomic = ViewBindings.findChildViewById(rootView, id);
      if (linearEconomic == null) {
        break missingId;
      }

      id = R.id.ll_take_driver;
      LinearLayout llTakeDriver = ViewBindings.findChildViewById(rootView, id);
      if (llTakeDriver == null) {
        break missingId;
      }

      id = R.id.price_content;
      // Only the RecyclerView reference is captured; no adapter or layout manager is set here.
      RecyclerView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvEconomic;
      TextView tvEconomic = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomic == null) {
        break missingId;
      }

      id = R.id.tv_kaipiao;
      TextView tvKaipiao = ViewBindings.findChildViewById(rootView, id);
      if (tvKaipiao == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_take_driver_info;
      TextView tvTakeDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeDriverInfo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityApplyToPayBinding((LinearLayout) rootView, btnSubmit, linearEconomic,
          llTakeDriver, priceContent, tvArriveAddress, tvDriverInfo, tvEconomic, tvKaipiao,
          tvOrderNumber, tvReason, tvStartAddress, tvTakeDriverInfo, tvTips, viewLine);
    }
    // Example: if both tv_tips and view_line are absent, the search stops at tv_tips, so only that
    // name appears; view_line is reported only once tv_tips is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
