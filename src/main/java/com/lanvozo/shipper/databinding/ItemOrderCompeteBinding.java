/*
 * Declares the view-holding binding for the item_order_compete layout: one final field per view
 * with an ID, plus the DriverOffer the item shows. The constructor only stores the views it is
 * given. A concrete subclass supplies those views and implements setData. Callers get an instance
 * through the static inflate or bind methods, which go through DataBindingUtil with this layout's
 * resource ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.entity.DriverOffer;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemOrderCompeteBinding extends ViewDataBinding {
  @NonNull
  public final SmartButton btnCall;

  @NonNull
  public final SmartButton btnSure;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final FrameLayout layoutLabel;

  @NonNull
  public final LinearLayout layoutReceiptPay;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView300;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Holds the last offer passed to setData and stays null until then. getData returns it
   * unchanged.
   */
  @Bindable
  protected DriverOffer mData;

  protected ItemOrderCompeteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SmartButton btnCall, SmartButton btnSure, ImageView ivLabel, FrameLayout layoutLabel,
      LinearLayout layoutReceiptPay, LinearLayout linearLayout, LinearLayout linearMore,
      ShapeableImageView shapeableImageView, TextView textView23, TextView textView27,
      TextView textView300, TextView textView6, TextView tvLabel, TextView tvMore, TextView tvTime,
      TextView tvTotal) {
    // _localFieldCount is the number of observable fields the base must track;
    // ItemOrderCompeteBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnSure = btnSure;
    this.ivLabel = ivLabel;
    this.layoutLabel = layoutLabel;
    this.layoutReceiptPay = layoutReceiptPay;
    this.linearLayout = linearLayout;
    this.linearMore = linearMore;
    this.shapeableImageView = shapeableImageView;
    this.textView23 = textView23;
    this.textView27 = textView27;
    this.textView300 = textView300;
    this.textView6 = textView6;
    this.tvLabel = tvLabel;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  /**
   * In ItemOrderCompeteBindingImpl this stores the offer, marks it dirty and schedules a rebind.
   * Views change later in executeBindings, not inside this call.
   */
  public abstract void setData(@Nullable DriverOffer data);

  @Nullable
  public DriverOffer getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemOrderCompeteBinding>inflate(inflater, R.layout.item_order_compete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderCompeteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderCompeteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching. The caller must add the returned root
    // view to a container itself.
    return DataBindingUtil.<ItemOrderCompeteBinding>inflate(inflater, R.layout.item_order_compete, null, false, component);
  }

  public static ItemOrderCompeteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderCompeteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated from item_order_compete, rather than inflating a new
    // one. The layout ID tells DataBindingUtil which binding to build.
    return (ItemOrderCompeteBinding)bind(component, view, R.layout.item_order_compete);
  }
}
