/*
 * Binds the item_dispatcher layout, a ConstraintLayout root, to the ImageView ivSelect and the
 * TextView tvItem. inflate builds the layout and passes it to bind. bind finds both views by id,
 * in that order, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ItemDispatcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvItem;

  private ItemDispatcherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the caller
   * attaches the root itself.
   */
  @NonNull
  public static ItemDispatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; addView runs only for attachToParent true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ItemDispatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dispatcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDispatcherBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    // iv_select is checked before tv_item, so if both are absent the error names iv_select.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDispatcherBinding((ConstraintLayout) rootView, ivSelect, tvItem);
    }
    // Example: with iv_select present and tv_item absent, id holds R.id.tv_item and the message
    // ends with id/tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
