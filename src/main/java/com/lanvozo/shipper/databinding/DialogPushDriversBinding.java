/*
 * Wraps the dialog_push_drivers layout, a LinearLayout root holding a second LinearLayout and a
 * RecyclerView. inflate builds the tree and passes it to bind, which finds both children by ID and
 * returns them with the root. A missing child makes bind throw a NullPointerException that names
 * its ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogPushDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPushDriversBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearDelete, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearDelete = linearDelete;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushDriversBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // linearDelete is checked before recyclerView, so if both are missing the message names
      // linearDelete.
      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new DialogPushDriversBinding((LinearLayout) rootView, linearDelete, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
