/*
 * Holds typed references to the eleven children of the dialog_shuttle_details_price layout: one
 * ImageView and ten TextViews under a ConstraintLayout root. Both inflate overloads create the
 * tree and pass its root to bind, which looks the children up by id one after another and builds
 * the binding only when every one is present. Names pair fields such as tvTotalPrice and
 * tvTotalPriceVal, but each is its own TextView and nothing here links them, so each is filled
 * separately.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogShuttleDetailsPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; this is the view to show or attach, and every
   * public field lies beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdditionalFreight;

  @NonNull
  public final TextView tvAdditionalFreightVal;

  @NonNull
  public final TextView tvCollectPayment;

  @NonNull
  public final TextView tvCollectPaymentVal;

  @NonNull
  public final TextView tvPayAdvance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleVal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceVal;

  @NonNull
  public final TextView vLine;

  /**
   * Private, so bind is the only caller and every argument has passed its null check.
   */
  private DialogShuttleDetailsPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAdditionalFreight,
      @NonNull TextView tvAdditionalFreightVal, @NonNull TextView tvCollectPayment,
      @NonNull TextView tvCollectPaymentVal, @NonNull TextView tvPayAdvance,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleVal, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceVal, @NonNull TextView vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAdditionalFreight = tvAdditionalFreight;
    this.tvAdditionalFreightVal = tvAdditionalFreightVal;
    this.tvCollectPayment = tvCollectPayment;
    this.tvCollectPaymentVal = tvCollectPaymentVal;
    this.tvPayAdvance = tvPayAdvance;
    this.tvTitle = tvTitle;
    this.tvTitleVal = tvTitleVal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceVal = tvTotalPriceVal;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShuttleDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params and must be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShuttleDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because attaching is a separate addView,
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shuttle_details_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShuttleDetailsPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the rest and the constructor. Example:
    // if tv_pay_advance is absent, the five lookups before it succeed, id stays
    // R.id.tv_pay_advance, the five after it never run, and the exception names that id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_additional_freight;
      TextView tvAdditionalFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight == null) {
        break missingId;
      }

      id = R.id.tv_additional_freight_val;
      TextView tvAdditionalFreightVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreightVal == null) {
        break missingId;
      }

      id = R.id.tv_collect_payment;
      TextView tvCollectPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectPayment == null) {
        break missingId;
      }

      id = R.id.tv_collect_payment_val;
      TextView tvCollectPaymentVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectPaymentVal == null) {
        break missingId;
      }

      id = R.id.tv_pay_advance;
      TextView tvPayAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAdvance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_val;
      TextView tvTitleVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_val;
      TextView tvTotalPriceVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceVal == null) {
        break missingId;
      }

      // Last check: if only v_line is missing, all ten earlier views were found but are dropped
      // and no binding is returned.
      id = R.id.v_line;
      TextView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogShuttleDetailsPriceBinding((ConstraintLayout) rootView, ivClose,
          tvAdditionalFreight, tvAdditionalFreightVal, tvCollectPayment, tvCollectPaymentVal,
          tvPayAdvance, tvTitle, tvTitleVal, tvTotalPrice, tvTotalPriceVal, vLine);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of id so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
