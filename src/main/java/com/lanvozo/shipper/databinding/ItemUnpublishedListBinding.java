/*
 * Holds typed references to the root RelativeLayout and fifteen child views of the
 * item_unpublished_list layout, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind. bind looks up each child by id and builds the binding only once every one
 * has been found. The private constructor just stores what bind passes in. A layout that lacks any
 * of these ids, or whose root is not a RelativeLayout, fails inside bind rather than leaving a
 * null field.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * views under the single root it was built from.
 */
public final class ItemUnpublishedListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineActions;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvEndTag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTag;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemUnpublishedListBinding(@NonNull RelativeLayout rootView, @NonNull View lineActions,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llTop, @NonNull TextView tvAction1,
      @NonNull TextView tvAction2, @NonNull TextView tvArriveAddress, @NonNull TextView tvCarInfo,
      @NonNull TextView tvEndTag, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceStatus, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartTag, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.lineActions = lineActions;
    this.llActions = llActions;
    this.llTop = llTop;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvArriveAddress = tvArriveAddress;
    this.tvCarInfo = tvCarInfo;
    this.tvEndTag = tvEndTag;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTag = tvStartTag;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnpublishedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnpublishedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater, but the inflater is always told not to attach. This lets
    // LayoutInflater build layout params from the parent while still returning the inflated root
    // itself. Attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_unpublished_list, parent, false);
    // A true flag calls addView on the parent, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnpublishedListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, line_actions first and tv_status last. When several
      // views are absent, the error therefore names the earliest of them in this sequence.
      id = R.id.line_actions;
      View lineActions = ViewBindings.findChildViewById(rootView, id);
      if (lineActions == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_tag;
      TextView tvEndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTag == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_status;
      TextView tvPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_tag;
      TextView tvStartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemUnpublishedListBinding((RelativeLayout) rootView, lineActions, llActions,
          llTop, tvAction1, tvAction2, tvArriveAddress, tvCarInfo, tvEndTag, tvNumber, tvPrice,
          tvPriceStatus, tvPriceUnit, tvStartAddress, tvStartTag, tvStatus);
    }
    // This line is reached only through a break, and id still holds the lookup that failed.
    // getResourceName turns that id into a readable name of the form package:id/entry, for example
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned half-filled: if any view is missing, the call always ends here
    // with an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
