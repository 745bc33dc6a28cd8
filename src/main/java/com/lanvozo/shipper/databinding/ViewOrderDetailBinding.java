/*
 * Declares the view fields and the data property of an order-detail layout, plus the static ways
 * to get a binding for it. The inflate overloads build the views from view_order_detail and bind
 * them, while bind attaches to a view tree already inflated from that layout. The constructor
 * assigns every view field once, and a concrete subclass supplies setData to push new data into
 * the views.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.OrderDetail;

public abstract class ViewOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView tvCarLimit;

  @NonNull
  public final View view19;

  /**
   * Holds the value last passed to setData; getData returns it as is, and it is null until set.
   */
  @Bindable
  protected OrderDetail mData;

  protected ViewOrderDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textView45, TextView textView55, TextView textView56, TextView textView57,
      TextView textView58, TextView textView60, TextView textView62, TextView textView63,
      TextView textView64, TextView textView65, TextView textView66, TextView tvCarLimit,
      View view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView45 = textView45;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView60 = textView60;
    this.textView62 = textView62;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.tvCarLimit = tvCarLimit;
    this.view19 = view19;
  }

  public abstract void setData(@Nullable OrderDetail Data);

  @Nullable
  public OrderDetail getData() {
    return mData;
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, if any, so only adapters
    // reachable without a custom component apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewOrderDetailBinding>inflate(inflater, R.layout.view_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container; the XML root's layout parameters are not applied without a parent.
    return DataBindingUtil.<ViewOrderDetailBinding>inflate(inflater, R.layout.view_order_detail, null, false, component);
  }

  public static ViewOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view tree having been inflated from view_order_detail, the layout id
    // passed along for the lookup.
    return (ViewOrderDetailBinding)bind(component, view, R.layout.view_order_detail);
  }
}
