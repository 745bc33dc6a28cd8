/*
 * Binds the two children of the view_snatch_empty layout, an ImageView and a TextView, under a
 * ShapeLinearLayout root. inflate creates the tree and calls bind, and bind throws
 * NullPointerException naming whichever child id it cannot find first.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ViewSnatchEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Looked up by the id iv_empty_icon; tvEmptyMessage uses tv_empty_message.
   */
  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvEmptyMessage;

  private ViewSnatchEmptyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivEmptyIcon, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnatchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the new root, not the parent.
    View root = inflater.inflate(R.layout.view_snatch_empty, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnatchEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Set before lookup, so a missing icon reports iv_empty_icon and tv_empty_message is never
      // checked.
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new ViewSnatchEmptyBinding((ShapeLinearLayout) rootView, ivEmptyIcon, tvEmptyMessage);
    }
    // For example, the message could end with com.lanvozo.shipper:id/tv_empty_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
