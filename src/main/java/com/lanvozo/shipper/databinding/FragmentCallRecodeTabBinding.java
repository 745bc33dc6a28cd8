/*
 * Wraps the fragment_call_recode_tab layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView, and exposes both as typed fields. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks the single required child, then either builds the instance or
 * throws, naming the missing id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCallRecodeTabBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCallRecodeTabBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallRecodeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallRecodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params. Calling with
    // attachToParent true and a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_call_recode_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallRecodeTabBinding bind(@NonNull View rootView) {
    // The recorded id is reported if the required view is missing.
    int id;
    // Only recycler_view is looked up. The refresh layout is the root itself, so it needs no
    // lookup and cannot be reported missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root is not a SmartRefreshLayout, this cast throws ClassCastException instead of
      // the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCallRecodeTabBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Reached only when the RecyclerView lookup failed, so id is always R.id.recycler_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
