/*
 * Gives typed access to a small layout with a ConstraintLayout root holding an image and a text
 * view. inflate builds the tree and calls bind. bind finds both children by id and returns a
 * binding only if both exist. Otherwise it throws, naming the missing id.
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

public final class ViewXishangEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivXishang;

  @NonNull
  public final TextView tvState;

  private ViewXishangEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivXishang, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivXishang = ivXishang;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXishangEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXishangEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_xishang_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXishangEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.iv_xishang;
      ImageView ivXishang = ViewBindings.findChildViewById(rootView, id);
      if (ivXishang == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ViewXishangEntranceBinding((ConstraintLayout) rootView, ivXishang, tvState);
    }
    // Reached only when a lookup breaks out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
