/*
 * Holds direct references to the views of a price detail row under a LinearLayout root. Either
 * inflate overload builds the layout and passes it to bind, which looks up six child views by id
 * and throws as soon as one is absent. Callers then use the public fields instead of searching the
 * view tree again.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemPriceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFuelCost;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final ShapeTextView tvDiscount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemPriceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llFuelCost, @NonNull TextView tvData,
      @NonNull ShapeTextView tvDiscount, @NonNull TextView tvPayType, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llFuelCost = llFuelCost;
    this.tvData = tvData;
    this.tvDiscount = tvDiscount;
    this.tvPayType = tvPayType;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_price_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id holding the first missing
    // view, and only that one is reported.
    missingId: {
      id = R.id.ll_fuel_cost;
      LinearLayoutCompat llFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (llFuelCost == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      ShapeTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException rather
      // than the missing-id error.
      return new ItemPriceDetailBinding((LinearLayout) rootView, llFuelCost, tvData, tvDiscount,
          tvPayType, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its full name. For example, when only tv_unit is
    // absent, the message ends with com.lanvozo.shipper:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
