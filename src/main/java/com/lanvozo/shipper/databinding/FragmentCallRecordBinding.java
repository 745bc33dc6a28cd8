/*
 * Gives typed access to the fragment_call_record layout: a JMToolBar, a TabLayout and a ViewPager
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind looks up
 * the three children in order, then either constructs the binding or throws with the name of the
 * first absent id. Nothing here connects the tabs to the pager, so the caller has to do that.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMToolBar;
import com.google.android.material.tabs.TabLayout;

/**
 * 拨打记录
 */
public final class FragmentCallRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JMToolBar jmtoolbar;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpage;

  private FragmentCallRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull JMToolBar jmtoolbar, @NonNull TabLayout tablayout, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.jmtoolbar = jmtoolbar;
    this.tablayout = tablayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is added by hand only when requested. Calling with
    // attachToParent true and a null parent throws.
    View root = inflater.inflate(R.layout.fragment_call_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first null. If tablayout is missing, id holds R.id.tablayout at the
    // break, and viewpage is never searched.
    missingId: {
      id = R.id.jmtoolbar;
      JMToolBar jmtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (jmtoolbar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      // The view under this id must be an androidx.viewpager.widget.ViewPager or a subclass of it,
      // or the implicit cast throws.
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. A different root
      // type throws ClassCastException here, not the missing-view error.
      return new FragmentCallRecordBinding((ConstraintLayout) rootView, jmtoolbar, tablayout,
          viewpage);
    }
    // Resolves the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
