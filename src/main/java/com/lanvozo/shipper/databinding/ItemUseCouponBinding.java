/*
 * Declares the data-binding contract for the item_use_coupon layout: eight view fields fixed at
 * construction and one bindable CouponEntity property, with the actual binding work left to a
 * subclass. The static inflate and bind overloads all route into ViewDataBinding, which inflates
 * or maps the layout and returns the concrete binding for it. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.bean.zero.CouponEntity;

public abstract class ItemUseCouponBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  /**
   * Assigned by the subclass's setBean and read back by getBean; it stays null until a coupon is
   * set.
   */
  @Bindable
  protected CouponEntity mBean;

  protected ItemUseCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline10, ImageView ivSelected, TextView textView83, TextView textView84,
      TextView textView85, TextView tvPrice, View view21, View view22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline10 = guideline10;
    this.ivSelected = ivSelected;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.tvPrice = tvPrice;
    this.view21 = view21;
    this.view22 = view22;
  }

  /**
   * The concrete subclass implements this. Besides storing the bean, it marks the binding dirty
   * and requests a rebind so the text views pick up the new coupon.
   */
  public abstract void setBean(@Nullable CouponEntity bean);

  @Nullable
  public CouponEntity getBean() {
    return mBean;
  }

  @NonNull
  public static ItemUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking form with the default component, so plain callers never
    // deal with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUseCouponBinding>inflateInternal(inflater, R.layout.item_use_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUseCouponBinding>inflateInternal(inflater, R.layout.item_use_coupon, null, false, component);
  }

  public static ItemUseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUseCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of the item_use_coupon layout on this view and casts
    // the result to this type.
    return (ItemUseCouponBinding)bind(component, view, R.layout.item_use_coupon);
  }
}
