/*
 * Binds the item_customize layout, rooted at a ShapeLinearLayout, to an EditText and two TextViews
 * found by id, plus linearMain, which is the root itself. inflate creates the layout and passes it
 * to bind. bind checks editValue, tvMust and tvName in that order and throws with the first
 * missing id, so every field is non-null once the binding is built.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ItemCustomizeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText editValue;

  /**
   * Same object as rootView and getRoot(); set from a cast in bind, not by id lookup.
   */
  @NonNull
  public final ShapeLinearLayout linearMain;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvName;

  private ItemCustomizeBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText editValue,
      @NonNull ShapeLinearLayout linearMain, @NonNull TextView tvMust, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.editValue = editValue;
    this.linearMain = linearMain;
    this.tvMust = tvMust;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; attachToParent true adds it through addView and
   * requires a non-null parent.
   */
  @NonNull
  public static ItemCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.editValue;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot be reported missing. A root of another type
      // throws ClassCastException here, before tvMust or tvName are checked.
      ShapeLinearLayout linearMain = (ShapeLinearLayout) rootView;

      id = R.id.tvMust;
      TextView tvMust = ViewBindings.findChildViewById(rootView, id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCustomizeBinding((ShapeLinearLayout) rootView, editValue, linearMain, tvMust,
          tvName);
    }
    // Example: if tvMust is absent, editValue was found, id holds R.id.tvMust, and the message
    // ends with id/tvMust.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
