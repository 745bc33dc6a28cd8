/*
 * Holds references to the view_empty_youhuiquan layout: its ConstraintLayout root and the required
 * ImageView imageView5. Both inflate overloads end in bind. bind throws a NullPointerException
 * naming imageView5's id when that child is absent, and otherwise wraps the cast root and the
 * image.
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

public final class ViewEmptyYouhuiquanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  private ViewEmptyYouhuiquanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyYouhuiquanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyYouhuiquanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs. attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_empty_youhuiquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyYouhuiquanBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root of another class throws
      // ClassCastException here even though imageView5 was found.
      return new ViewEmptyYouhuiquanBinding((ConstraintLayout) rootView, imageView5);
    }
    // getResourceName turns the numeric id into the package:id/imageView5 form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
