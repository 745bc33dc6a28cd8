/*
 * Binds the fragment_trivial_order layout. inflate builds the tree and passes it to bind, which
 * finds the four required children by id and hands them, with the root, to the private
 * constructor. All fields are final and non-null after construction, and getRoot returns the
 * ConstraintLayout root. A missing child, or a root that is not a ConstraintLayout, makes bind
 * throw rather than return a partial binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrivialOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderContent;

  @NonNull
  public final TabLayout orderTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearch;

  private FragmentTrivialOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderContent, @NonNull TabLayout orderTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.orderContent = orderContent;
    this.orderTab = orderTab;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrivialOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrivialOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_trivial_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order order_content, order_tab, refresh_layout, tv_search, and id is set
   * before each one. A null result therefore breaks out with id naming the first missing view; for
   * example, if order_content exists but the tab view is absent, the message names order_tab.
   */
  @NonNull
  public static FragmentTrivialOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_content;
      RecyclerView orderContent = ViewBindings.findChildViewById(rootView, R.id.order_content);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.order_tab;
      TabLayout orderTab = ViewBindings.findChildViewById(rootView, R.id.order_tab);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTrivialOrderBinding((ConstraintLayout) rootView, orderContent, orderTab,
          refreshLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
