/*
 * Binds the item_shipper_price layout to typed fields. The fields are a SmartButton, an ImageView,
 * a nested LinearLayout, a RecyclerView and seven TextViews, all found by id under a LinearLayout
 * root. Both inflate overloads build the tree and hand it to bind. bind looks up all eleven
 * children in a fixed order and constructs the binding only when every one is present. The first
 * absent id ends the search and becomes a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class ItemShipperPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton buttonAction;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView priceContent;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private constructor fed only by bind once all eleven lookups are non-null, so none of the
   * public fields can be null afterwards.
   */
  private ItemShipperPriceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton buttonAction, @NonNull ImageView ivHead, @NonNull LinearLayout llInfo,
      @NonNull RecyclerView priceContent, @NonNull TextView tvCall, @NonNull TextView tvCarInfo,
      @NonNull TextView tvShipperName, @NonNull TextView tvStatus, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.priceContent = priceContent;
    this.tvCall = tvCall;
    this.tvCarInfo = tvCarInfo;
    this.tvShipperName = tvShipperName;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipperPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipperPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while attachToRoot is false gives the root layout params matching
    // parent without inserting it. When attachToParent is true, parent has to be non-null or
    // addView below fails.
    View root = inflater.inflate(R.layout.item_shipper_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipperPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of the labelled block with id set to that lookup's id;
    // no later lookups run. For example, if tv_call and tv_tag are both missing, only tv_call is
    // reported.
    missingId: {
      id = R.id.button_action;
      SmartButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.price_content;
      // The RecyclerView is only located here; no adapter or layout manager is set by this
      // binding.
      RecyclerView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_shipper_name;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemShipperPriceBinding((LinearLayout) rootView, buttonAction, ivHead, llInfo,
          priceContent, tvCall, tvCarInfo, tvShipperName, tvStatus, tvTag, tvTime, tvTotalPrice);
    }
    // Only reachable by a break, so id is always the one whose lookup failed; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
