/*
 * Gives typed access to the views of the dialog_price_detail layout: inflate builds the view tree
 * and passes its root to bind, which finds each child by id and hands the results to the private
 * constructor. Lookups stop at the first absent id and throw a NullPointerException naming it. The
 * fields are final, so a binding always refers to the same views.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Instances exist only through bind, since the constructor is private and performs no checks of
 * its own.
 */
public final class DialogPriceDetailBinding implements ViewBinding {
@NonNull
private final ShapeConstraintLayout rootView;

@NonNull
public final ImageView ivExit;

@NonNull
public final LinearLayout linearDetails;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final RecyclerView recyclerViewKui;

@NonNull
public final RecyclerView recyclerViewZhang;

@NonNull
public final TextView textView3;

/**
 * Both tags are ShapeTextView, so a plain TextView under tv_tag_1 or tv_tag_2 makes bind throw
 * ClassCastException instead of returning.
 */
@NonNull
public final ShapeTextView tvTag1;

@NonNull
public final ShapeTextView tvTag2;

private DialogPriceDetailBinding(@NonNull final ShapeConstraintLayout rootView,
    @NonNull final ImageView ivExit, @NonNull final LinearLayout linearDetails,
    @NonNull final RecyclerView recyclerView, @NonNull final RecyclerView recyclerViewKui,
    @NonNull final RecyclerView recyclerViewZhang, @NonNull final TextView textView3,
    @NonNull final ShapeTextView tvTag1, @NonNull final ShapeTextView tvTag2) {
  this.rootView = rootView;
  this.ivExit = ivExit;
  this.linearDetails = linearDetails;
  this.recyclerView = recyclerView;
  this.recyclerViewKui = recyclerViewKui;
  this.recyclerViewZhang = recyclerViewZhang;
  this.textView3 = textView3;
  this.tvTag1 = tvTag1;
  this.tvTag2 = tvTag2;
}

@Override
@NonNull
public ShapeConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogPriceDetailBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogPriceDetailBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // Inflates with attachToRoot false so the call returns the layout root that bind needs, while a
  // given parent still supplies LayoutParams.
  final View root = inflater.inflate(R.layout.dialog_price_detail, parent, false);
  // parent must be non-null when attachToParent is true, because addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPriceDetailBinding bind(@NonNull final View rootView) {
  int id;
  // A failed lookup breaks out of this labeled block, leaving id set to the view that was missing.
  missingId: {
    id = R.id.iv_exit;
    final ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
    if (ivExit == null) {
      break missingId;
    }

    id = R.id.linearDetails;
    final LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
    if (linearDetails == null) {
      break missingId;
    }

    // The field recyclerView is filled from the id recycler_view, unlike the camel-case ids of the
    // other two lists in this layout.
    id = R.id.recycler_view;
    final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      break missingId;
    }

    id = R.id.recyclerViewKui;
    final RecyclerView recyclerViewKui = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewKui == null) {
      break missingId;
    }

    id = R.id.recyclerViewZhang;
    final RecyclerView recyclerViewZhang = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewZhang == null) {
      break missingId;
    }

    id = R.id.textView3;
    final TextView textView3 = ViewBindings.findChildViewById(rootView, id);
    if (textView3 == null) {
      break missingId;
    }

    id = R.id.tv_tag_1;
    final ShapeTextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
    if (tvTag1 == null) {
      break missingId;
    }

    id = R.id.tv_tag_2;
    final ShapeTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
    if (tvTag2 == null) {
      break missingId;
    }

    // The root must be a ShapeConstraintLayout; any other type passes all lookups and fails only
    // at this cast.
    return new DialogPriceDetailBinding((ShapeConstraintLayout) rootView, ivExit, linearDetails,
        recyclerView, recyclerViewKui, recyclerViewZhang, textView3, tvTag1, tvTag2);
  }
  // Turns the remembered id into its resource name, so the exception message states which view the
  // layout lacks.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
