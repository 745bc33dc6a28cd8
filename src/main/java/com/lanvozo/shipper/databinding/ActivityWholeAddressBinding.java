/*
 * Gives typed access to the whole-address layout: an add button, a text field, a frame, a list,
 * and the refresh layout around it. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up the five views by id and builds the binding only when every one exists;
 * otherwise it throws NullPointerException with the missing view's resource name. Three of the ids
 * use underscores, but the fields are camel case.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWholeAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id btn_add, so lookups and error messages use that name, not btnAdd.
   */
  @NonNull
  public final ShapeButton btnAdd;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Bound from the id recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the id refresh_layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityWholeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnAdd, @NonNull EditText editText,
      @NonNull FrameLayout frameLayout2, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editText = editText;
    this.frameLayout2 = frameLayout2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. It is added to only when attachToParent is true, and then it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_whole_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run from btn_add to refresh_layout in this order. If editText and recycler_view
    // are both missing, id ends as R.id.editText, since the block stops at the first null.
    missingId: {
      id = R.id.btn_add;
      ShapeButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This line is reached only after all five views were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWholeAddressBinding((ConstraintLayout) rootView, btnAdd, editText,
          frameLayout2, recyclerView, refreshLayout);
    }
    // Because the id name is reported, a missing refreshLayout shows up as "id/refresh_layout" in
    // the message, not under its field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
