/*
 * Binds the item_order_step_hint layout, whose root is a LinearLayout holding a StepView and
 * several text views for step labels, a head and a hint. The inflate overloads produce the root
 * and pass it to bind, which casts the root first, then looks up each child id in turn and stops
 * at the first missing one with a NullPointerException naming it. The binding exposes the root
 * twice: privately through getRoot and publicly as the field root.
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
import com.lanvozo.shipper.customview.StepView;

public final class ItemOrderStepHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The very same object as rootView, cast once in bind, so code using either one touches the same
   * layout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A project view type; the lookup in bind is typed to it, so another view under this id fails
   * there with a ClassCastException.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Hint;

  @NonNull
  public final TextView tvStepHead;

  /**
   * Reached only from bind after every lookup has returned a view, so all fields are non-null.
   */
  private ItemOrderStepHintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull StepView stepView, @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep3Hint, @NonNull TextView tvStepHead) {
    this.rootView = rootView;
    this.root = root;
    this.stepView = stepView;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep3Hint = tvStep3Hint;
    this.tvStepHead = tvStepHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStepHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly;
   * inflating with attachToRoot false keeps the returned view as the new root, not the parent.
   */
  @NonNull
  public static ItemOrderStepHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_step_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStepHintBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Unlike the larger item bindings, the root is cast before any lookup, so a non-LinearLayout
      // root fails with a ClassCastException ahead of any missing-id check.
      LinearLayout root = (LinearLayout) rootView;

      // id is assigned before each lookup, so if this one is missing the throw below names
      // stepView; later ids are not checked once one fails.
      id = R.id.stepView;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_3_hint;
      TextView tvStep3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Hint == null) {
        break missingId;
      }

      id = R.id.tv_step_head;
      TextView tvStepHead = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHead == null) {
        break missingId;
      }

      // rootView and root are passed as two arguments but are one object, filling both the private
      // rootView field and the public root field.
      return new ItemOrderStepHintBinding((LinearLayout) rootView, root, stepView, textView111,
          textView112, tvStep1, tvStep2, tvStep3, tvStep3Hint, tvStepHead);
    }
    // The name comes in package:type/entry form, for example ending in id/tv_step_head when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
