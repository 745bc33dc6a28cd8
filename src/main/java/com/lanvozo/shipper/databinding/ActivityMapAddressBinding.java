/*
 * Binds the activity_map_address layout to typed fields: inflate expands the layout and passes its
 * root to bind, which looks up twelve child views by id, among them the app bar, the map view, the
 * search box, the list and the confirm and cancel controls, then builds the binding through the
 * private constructor. Lookups run in a fixed order and stop at the first missing view, whose
 * resource name goes into a NullPointerException, so a layout that matches only in part never
 * yields a binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.view.NoIntercepterCoordinatorLayout;
import com.lanvozo.shipper.view.OverlapAppBarLayout;
import com.lanvozo.shipper.customview.SmartButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMapAddressBinding implements ViewBinding {
  /**
   * The root handed to bind, typed as ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlapAppBarLayout appbar;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final SmartButton btnSure;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NoIntercepterCoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivMylocation;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClean;

  /**
   * Only bind calls this, after all twelve lookups returned non-null, so every public field is set
   * once and is never null.
   */
  private ActivityMapAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlapAppBarLayout appbar, @NonNull TextView btnCancle,
      @NonNull SmartButton btnSure, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NoIntercepterCoordinatorLayout coordinatorLayout, @NonNull EditText editSearch,
      @NonNull ImageView imageView15, @NonNull ImageView ivMylocation,
      @NonNull LinearLayout linearLayout2, @NonNull MapView map,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClean) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCancle = btnCancle;
    this.btnSure = btnSure;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editSearch = editSearch;
    this.imageView15 = imageView15;
    this.ivMylocation = ivMylocation;
    this.linearLayout2 = linearLayout2;
    this.map = map;
    this.recyclerView = recyclerView;
    this.tvClean = tvClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no container to turn them into
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent create the root's layout params while the
    // call still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_map_address, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out here with id naming that view, skipping the return; because the
    // checks run in this order, a missing appbar is reported ahead of any later missing view such
    // as map.
    missingId: {
      id = R.id.appbar;
      OverlapAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      SmartButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      NoIntercepterCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.iv_mylocation;
      ImageView ivMylocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMylocation == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityMapAddressBinding((ConstraintLayout) rootView, appbar, btnCancle, btnSure,
          collapsingToolbarLayout, coordinatorLayout, editSearch, imageView15, ivMylocation,
          linearLayout2, map, recyclerView, tvClean);
    }
    // getResourceName maps the numeric id back to its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
