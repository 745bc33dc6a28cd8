/*
 * Binds the five child views of the dialog_modify_send_channel layout to final fields under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind checks each
 * id in order and throws, naming the first missing id, so a returned instance has no null field.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogModifySendChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is looked up and cast like any other view, so the layout must contain one with id
   * guideline11, even though callers may never touch it.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogModifySendChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline11, @NonNull TextView textView115, @NonNull TextView textView135,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.guideline11 = guideline11;
    this.textView115 = textView115;
    this.textView135 = textView135;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifySendChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifySendChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below so that the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_modify_send_channel, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifySendChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order the fields are declared. A missing tv_sure is therefore reported
    // only after the four earlier ids have been found.
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView135;
      TextView textView135 = ViewBindings.findChildViewById(rootView, id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException here.
      return new DialogModifySendChannelBinding((ConstraintLayout) rootView, guideline11,
          textView115, textView135, tvCancel, tvSure);
    }
    // Turns the numeric id into its resource name for the message, e.g. one ending in id/tv_cancel
    // when tv_cancel was the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
