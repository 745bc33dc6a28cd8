/*
 * Declares the typed fields for the data-binding form of R.layout.layout_snatch_toolbar: a
 * Toolbar, an ImageView and three LinearLayouts. The class is abstract, so every instance is a
 * subclass that passes the five views to the protected constructor; LayoutSnatchToolbarBindingImpl
 * does this from its mapped bindings array. The static inflate and bind methods go through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;

public abstract class LayoutSnatchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRules;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is handed to
   * ViewDataBinding along with the component and the root.
   */
  protected LayoutSnatchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llRules, LinearLayout llService, LinearLayout llShare,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llRules = llRules;
    this.llService = llService;
    this.llShare = llShare;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutSnatchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSnatchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data-binding machinery with the given component, and
    // attachToRoot is passed through unchanged.
    return ViewDataBinding.<LayoutSnatchToolbarBinding>inflateInternal(inflater, R.layout.layout_snatch_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSnatchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSnatchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the view is inflated detached.
    return ViewDataBinding.<LayoutSnatchToolbarBinding>inflateInternal(inflater, R.layout.layout_snatch_toolbar, null, false, component);
  }

  public static LayoutSnatchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSnatchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general binding for this view and
    // layout id, and this line narrows it to this type.
    return (LayoutSnatchToolbarBinding)bind(component, view, R.layout.layout_snatch_toolbar);
  }
}
