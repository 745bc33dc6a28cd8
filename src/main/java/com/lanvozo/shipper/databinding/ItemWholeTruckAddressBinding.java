/*
 * Binds the item_whole_truck_address layout, whose ConstraintLayout root is exposed twice: as
 * rootView through getRoot and as the public item field. inflate produces the root and hands it to
 * bind. bind casts the root, then finds an ImageView, two TextViews and two ShapeTextViews by id,
 * and throws naming the first id it cannot find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemWholeTruckAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root. bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShapeTextView tvAddressList;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ShapeTextView tvHead;

  private ItemWholeTruckAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull ImageView ivDelete, @NonNull TextView tvAddress,
      @NonNull ShapeTextView tvAddressList, @NonNull TextView tvContact,
      @NonNull ShapeTextView tvHead) {
    this.rootView = rootView;
    this.item = item;
    this.ivDelete = ivDelete;
    this.tvAddress = tvAddress;
    this.tvAddressList = tvAddressList;
    this.tvContact = tvContact;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholeTruckAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholeTruckAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The flag is handled
    // next, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_whole_truck_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholeTruckAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing-view check.
      ConstraintLayout item = (ConstraintLayout) rootView;

      // Ids are tried in alphabetical order, so a missing iv_delete is reported ahead of any
      // missing tv_ view.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_list;
      ShapeTextView tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_head;
      ShapeTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // rootView and item receive the same view, so getRoot() and item return identical
      // references.
      return new ItemWholeTruckAddressBinding((ConstraintLayout) rootView, item, ivDelete, tvAddress,
          tvAddressList, tvContact, tvHead);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
