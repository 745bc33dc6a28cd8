/*
 * Binds the item_unload_address layout, a ConstraintLayout root with seven bound children, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up each id in turn
 * and returns a binding with every field filled, or throws NullPointerException naming the first
 * id missing from the tree. Instances come only from bind, because the constructor is private.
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

/**
 * A view binding class for the layout file {@code item_unload_address.xml}.
 */
public final class ItemUnloadAddressBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as TextView, so the view under rbtn_def must be a TextView or a subclass; the implicit
   * cast of the lookup result throws ClassCastException for any other class.
   */
  @NonNull
  public final TextView rbtnDef;

  @NonNull
  public final TextView rbtnNotify;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View view37;

  /**
   * Every argument has been checked non-null by bind before this runs.
   */
  private ItemUnloadAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull TextView rbtnDef, @NonNull TextView rbtnNotify, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View view37) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.rbtnDef = rbtnDef;
    this.rbtnNotify = rbtnNotify;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.view37 = view37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnloadAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnloadAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unload_address, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnloadAddressBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id holding that lookup's id. A missing
    // rbtn_notify is reported after iv_edit and rbtn_def were found.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rbtn_def;
      TextView rbtnDef = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDef == null) {
        break missingId;
      }

      id = R.id.rbtn_notify;
      TextView rbtnNotify = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNotify == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.view37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemUnloadAddressBinding((ConstraintLayout) rootView, ivEdit, rbtnDef, rbtnNotify,
          tvAddress, tvName, tvPhone, view37);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
