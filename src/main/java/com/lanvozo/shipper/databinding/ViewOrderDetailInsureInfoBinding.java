/*
 * Binds the insure-info layout: a ShapeConstraintLayout root with a LinearLayout and four
 * TextViews that must all be present. Either inflate overload produces the root and calls bind.
 * bind looks up each child in order and stops at the first absent one. Otherwise it hands all of
 * them, plus the cast root, to the private constructor.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ViewOrderDetailInsureInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * This is the same view as rootView, exposed as a public field alongside getRoot().
   */
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView tvPayerType;

  @NonNull
  public final TextView tvThingsInfo;

  private ViewOrderDetailInsureInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout linearTop, @NonNull ShapeConstraintLayout root,
      @NonNull TextView textView28, @NonNull TextView textView42, @NonNull TextView tvPayerType,
      @NonNull TextView tvThingsInfo) {
    this.rootView = rootView;
    this.linearTop = linearTop;
    this.root = root;
    this.textView28 = textView28;
    this.textView42 = textView42;
    this.tvPayerType = tvPayerType;
    this.tvThingsInfo = tvThingsInfo;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailInsureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static ViewOrderDetailInsureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_detail_insure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailInsureInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks follow field order: if both tvPayerType and tv_things_info were missing, the
    // exception would name only tvPayerType, since the first break ends the search.
    missingId: {
      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The root is cast rather than found by ID, and a root of another class throws
      // ClassCastException here, after linearTop has already been checked.
      ShapeConstraintLayout root = (ShapeConstraintLayout) rootView;

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tvPayerType;
      TextView tvPayerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerType == null) {
        break missingId;
      }

      id = R.id.tv_things_info;
      TextView tvThingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThingsInfo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so none of the @NonNull fields receive null.
      return new ViewOrderDetailInsureInfoBinding((ShapeConstraintLayout) rootView, linearTop,
          root, textView28, textView42, tvPayerType, tvThingsInfo);
    }
    // Converts the failing numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
