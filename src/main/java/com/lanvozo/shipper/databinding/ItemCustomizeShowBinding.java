/*
 * Binds the item_customize_show layout, rooted at a ShapeLinearLayout, to two TextViews, tvName
 * and tvValue, and to linearMain, which is the root itself. inflate builds the layout and passes
 * it to bind. bind checks the two TextViews in order and throws with the first missing id, so a
 * built binding has no null fields.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class ItemCustomizeShowBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as rootView and getRoot(), taken from the cast in bind.
   */
  @NonNull
  public final ShapeLinearLayout linearMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemCustomizeShowBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout linearMain, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, but attaching happens only through addView when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemCustomizeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customize_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeShowBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The root cast runs before id is first assigned. That is allowed because every break
      // follows an assignment to id, so id is always set when the error path runs.
      ShapeLinearLayout linearMain = (ShapeLinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemCustomizeShowBinding((ShapeLinearLayout) rootView, linearMain, tvName, tvValue);
    }
    // Example: if tvName is found but tvValue is not, id holds R.id.tvValue and the message ends
    // with id/tvValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
