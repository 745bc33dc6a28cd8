/*
 * Wraps the item_simple_imageview layout, whose root is itself a ShapeableImageView. bind
 * therefore does no child lookups: it only rejects null and casts, and getRoot returns that same
 * view.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSimpleImageviewBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ItemSimpleImageviewBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_simple_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleImageviewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit test makes a null argument fail with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShapeableImageView throws ClassCastException here.
    return new ItemSimpleImageviewBinding((ShapeableImageView) rootView);
  }
}
