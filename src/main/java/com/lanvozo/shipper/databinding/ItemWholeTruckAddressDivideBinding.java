/*
 * Holds typed references to the views of the item_whole_truck_address_divide layout: the
 * ConstraintLayout root, which also serves as the divide field, plus two ImageViews found beneath
 * it. Callers either use an inflate overload, which inflates the layout and passes the result to
 * bind, or hand an already inflated view to bind directly. bind resolves each required child and
 * throws if one is absent, so a returned instance has every field set.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemWholeTruckAddressDivideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout divide;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAdd;

  private ItemWholeTruckAddressDivideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout divide, @NonNull ImageView imageView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.divide = divide;
    this.imageView = imageView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholeTruckAddressDivideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholeTruckAddressDivideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attachment is
    // left to the explicit addView below, so attachToParent alone decides whether the view joins
    // the parent.
    View root = inflater.inflate(R.layout.item_whole_truck_address_divide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholeTruckAddressDivideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divide is the root view itself rather than a child, so it needs no lookup; this cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout divide = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new ItemWholeTruckAddressDivideBinding((ConstraintLayout) rootView, divide, imageView,
          ivAdd);
    }
    // id still holds the last ID tried, which is the first one not found, so the message names
    // that view; for example, if imageView was found but ivAdd was not, it names iv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
