/*
 * Binds the views of the dialog_evaluate layout. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up a SmartButton, an ImageView and three TextViews by id and
 * wraps them, with the root, in a holder whose fields cannot be reassigned. Every lookup must
 * succeed before the object is created, so a caller gets either all five views non-null or an
 * exception.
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
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogEvaluateBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so a root of
   * any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton btnSure;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvFinish;

  private DialogEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull SmartButton btnSure,
      @NonNull ImageView imageView19, @NonNull TextView textView30, @NonNull TextView textView33,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imageView19 = imageView19;
    this.textView30 = textView30;
    this.textView33 = textView33;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards. parent must be non-null when
    // attachToParent is true, or addView fails on null. Passing a parent with false still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after it runs
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.btn_sure;
      SmartButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new DialogEvaluateBinding((ConstraintLayout) rootView, btnSure, imageView19, textView30,
          textView33, tvFinish);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_finish is reported as
    // "...:id/tv_finish" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
