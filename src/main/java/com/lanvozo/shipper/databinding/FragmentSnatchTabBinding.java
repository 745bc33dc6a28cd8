/*
 * Binding for the fragment_snatch_tab layout, exposing its RecyclerView and its SmartRefreshLayout
 * pull-to-refresh container. The static inflate and bind factories all resolve, with the fixed
 * layout resource, to ViewDataBinding.inflateInternal or the protected bind. The library then
 * builds a concrete subclass that passes the two views to the protected constructor.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.shipper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSnatchTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Both view arguments come from the subclass after the library maps the layout. Because their
   * types differ, a swapped order would not compile.
   */
  protected FragmentSnatchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  @NonNull
  public static FragmentSnatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSnatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true. The deprecated marker steers
    // callers to the overload without a component.
    return ViewDataBinding.<FragmentSnatchTabBinding>inflateInternal(inflater, R.layout.fragment_snatch_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSnatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add the returned view to a container itself.
    return ViewDataBinding.<FragmentSnatchTabBinding>inflateInternal(inflater, R.layout.fragment_snatch_tab, null, false, component);
  }

  public static FragmentSnatchTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSnatchTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_snatch_tab, the layout whose id is
    // passed here.
    return (FragmentSnatchTabBinding)bind(component, view, R.layout.fragment_snatch_tab);
  }
}
