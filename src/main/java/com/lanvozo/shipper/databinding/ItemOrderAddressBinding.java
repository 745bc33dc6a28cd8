/*
 * Declares the views and the AddressListBean variable of item_order_address, and routes every
 * inflate and bind overload to that one layout through the default binding component. The abstract
 * setData is left to a subclass; getData only returns the stored mData.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.AddressListBean;

/**
 * Data-binding base for item_order_address, one address of an order with its contact. The
 * concrete subclass writes the AddressListBean into the views.
 */
public abstract class ItemOrderAddressBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor and never reassigned.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView tvIc;

  @NonNull
  public final TextView textView38;

  /**
   * Null until a bean has been stored; getData returns it as is.
   */
  @Bindable
  protected AddressListBean mData;

  protected ItemOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView textView34, TextView textView36, TextView tvIc, TextView textView38) {
    // _localFieldCount tells ViewDataBinding how many observable fields the layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.tvIc = tvIc;
    this.textView38 = textView38;
  }

  public abstract void setData(@Nullable AddressListBean data);

  @Nullable
  public AddressListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default and end in the deprecated ones,
    // which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_order_address into root, attaching only when attachToRoot is
    // true, and binds the result.
    return ViewDataBinding.<ItemOrderAddressBinding>inflateInternal(inflater, R.layout.item_order_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params aren't resolved against any container and the view
    // isn't attached.
    return ViewDataBinding.<ItemOrderAddressBinding>inflateInternal(inflater, R.layout.item_order_address, null, false, component);
  }

  public static ItemOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_order_address; the cast assumes the binding found is
    // of this type.
    return (ItemOrderAddressBinding)bind(component, view, R.layout.item_order_address);
  }
}
