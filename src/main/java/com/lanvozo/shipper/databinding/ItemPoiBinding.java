/*
 * Declares the data-binding class for the item_poi layout, holding three child views and one
 * bindable PoiItem variable. The class is abstract: a concrete subclass supplies setPoi and the
 * binding logic, and the static inflate and bind methods obtain it through ViewDataBinding using
 * the layout id. Overloads without a component argument fill in the default component from
 * DataBindingUtil.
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

import com.amap.api.services.core.PoiItem;
import com.lanvozo.shipper.R;

/**
 * Extends ViewDataBinding rather than ViewBinding, so views are filled from the poi variable
 * through data binding instead of by hand.
 */
public abstract class ItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvSubtitel;

  /**
   * Written by the subclass's setPoi; getPoi returns null until a PoiItem has been set.
   */
  @Bindable
  protected PoiItem mPoi;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the three views are stored as found
   * by the subclass.
   */
  protected ItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView textView70, TextView tvSubtitel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.textView70 = textView70;
    this.tvSubtitel = tvSubtitel;
  }

  /**
   * Abstract so the subclass can store the value and schedule the bound views to refresh; callers
   * should set the item here rather than write mPoi directly.
   */
  public abstract void setPoi(@Nullable PoiItem poi);

  @Nullable
  public PoiItem getPoi() {
    return mPoi;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this is the same as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, null, false, component);
  }

  public static ItemPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind finds the binding class for item_poi; the cast assumes that
    // class is an ItemPoiBinding.
    return (ItemPoiBinding)bind(component, view, R.layout.item_poi);
  }
}
