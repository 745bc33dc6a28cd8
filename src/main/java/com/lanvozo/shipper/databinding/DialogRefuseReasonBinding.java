/*
 * Wraps the dialog_refuse_reason layout. inflate builds the tree and passes its root to bind. bind
 * casts the root to ShapeLinearLayout, keeps it as container, and then looks up six required
 * children by ID: a close image, four reason text views and a title. All of these are returned in
 * one binding whose container and root are the same object. Lookups stop at the first missing ID
 * and throw a NullPointerException that names it.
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
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogRefuseReasonBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Holds the same reference as the private root field; findChildViewById never matches the root
   * itself, so bind takes this field from the cast rather than from a lookup.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four fields tvRefuse1 to tvRefuse4 map one to one to tv_refuse_1 to tv_refuse_4. Each is
   * required, so a layout with only three reason views fails in bind.
   */
  @NonNull
  public final ShapeTextView tvRefuse1;

  @NonNull
  public final ShapeTextView tvRefuse2;

  @NonNull
  public final ShapeTextView tvRefuse3;

  @NonNull
  public final ShapeTextView tvRefuse4;

  @NonNull
  public final TextView tvTitle;

  private DialogRefuseReasonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvRefuse1, @NonNull ShapeTextView tvRefuse2,
      @NonNull ShapeTextView tvRefuse3, @NonNull ShapeTextView tvRefuse4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvRefuse1 = tvRefuse1;
    this.tvRefuse2 = tvRefuse2;
    this.tvRefuse3 = tvRefuse3;
    this.tvRefuse4 = tvRefuse4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.dialog_refuse_reason, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseReasonBinding bind(@NonNull View rootView) {
    // The root view is also the container.
    ShapeLinearLayout container = (ShapeLinearLayout) rootView;
    // The cast above runs first, so a root of the wrong type throws ClassCastException before any
    // child is checked. After that, id names the first missing child, for example R.id.tv_refuse_2
    // if only that view is absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_refuse_1;
      ShapeTextView tvRefuse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse1 == null) {
        break missingId;
      }

      id = R.id.tv_refuse_2;
      ShapeTextView tvRefuse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse2 == null) {
        break missingId;
      }

      id = R.id.tv_refuse_3;
      ShapeTextView tvRefuse3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse3 == null) {
        break missingId;
      }

      id = R.id.tv_refuse_4;
      ShapeTextView tvRefuse4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Repeating the cast on the reference already cast above cannot fail. Every argument passed
      // here is non-null.
      return new DialogRefuseReasonBinding((ShapeLinearLayout) rootView, container, ivClose,
          tvRefuse1, tvRefuse2, tvRefuse3, tvRefuse4, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
