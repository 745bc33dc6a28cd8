/*
 * Binds the dialog_tag_item layout. Its ShapeLinearLayout root is exposed both through getRoot and
 * as the body field, and it holds one TextView child, tvTag. bind casts the root, looks up tvTag
 * by ID, and throws a NullPointerException naming it if it is absent.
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

public final class DialogTagItemBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ShapeLinearLayout body;

  @NonNull
  public final TextView tvTag;

  private DialogTagItemBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeLinearLayout body,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.body = body;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tag_item, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added after inflation so
    // that the returned binding wraps the item root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ShapeLinearLayout throws ClassCastException here, before tvTag is
      // looked up.
      ShapeLinearLayout body = (ShapeLinearLayout) rootView;

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new DialogTagItemBinding((ShapeLinearLayout) rootView, body, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
