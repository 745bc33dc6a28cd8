/*
 * Binds the item_snatch_browse layout: three TextViews found by id, plus llRoot, which is the
 * ConstraintLayout root itself rather than a child. Both inflate overloads build the tree and end
 * in bind. bind throws a NullPointerException naming the first of the three ids it cannot find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemSnatchBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object that getRoot returns, since bind fills it from the root view.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSnatchBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRoot, @NonNull TextView tvAction, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnatchBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnatchBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is separate, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_snatch_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnatchBrowseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // llRoot comes from casting the root, not from a lookup, so it cannot trigger the missing-id
      // path. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup runs.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      // The first lookup that returns null breaks out with id set to it, so a missing tv_action is
      // reported even if tv_time is missing too.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and again as llRoot, both the same instance.
      return new ItemSnatchBrowseBinding((ConstraintLayout) rootView, llRoot, tvAction, tvTime,
          tvTitle);
    }
    // Reached only through a break, so id names one of the three text views; getResourceName makes
    // it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
