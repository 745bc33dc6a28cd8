/*
 * Holds the views of a row made of an ImageView and a TextView under a LinearLayout root, which is
 * exposed both as rootView and as linearMain. inflate builds the layout detached and passes it to
 * bind. bind looks up the image first and then the text, and throws at the first one missing,
 * naming it.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ItemSelectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvReason;

  private ItemSelectReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSelect,
      @NonNull LinearLayout linearMain, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.linearMain = linearMain;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the root takes layout params from the parent.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      // This step has no lookup and no break. A root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id error.
      LinearLayout linearMain = (LinearLayout) rootView;

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemSelectReasonBinding((LinearLayout) rootView, imageSelect, linearMain, tvReason);
    }
    // id holds imageSelect or tvReason, whichever lookup failed first, and getResourceName expands
    // it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
