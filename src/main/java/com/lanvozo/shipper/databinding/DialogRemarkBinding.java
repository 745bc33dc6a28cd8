/*
 * Holds typed references to the children of the dialog_remark layout: a ShapeButton, an EditText,
 * a RecyclerView, four TextViews and a plain View, under a ShapeConstraintLayout root. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each child by id
 * and creates the binding only when all eight are present. Fields are final, so a binding stays
 * tied to the one tree it was built from.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeButton;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final View view4;

  private DialogRemarkBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnSure, @NonNull EditText editText, @NonNull RecyclerView recycleview,
      @NonNull TextView textView51, @NonNull TextView textView53, @NonNull TextView tvCancel,
      @NonNull TextView tvEditHint, @NonNull View view4) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.editText = editText;
    this.recycleview = recycleview;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.tvCancel = tvCancel;
    this.tvEditHint = tvEditHint;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no container layout params and stays unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate addView below, so
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves this block at the first missing view and skips the constructor, with id still
    // set to that view. The order is fixed, so if editText and tv_cancel are both absent only
    // editText is reported.
    missingId: {
      id = R.id.btn_sure;
      ShapeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint;
      TextView tvEditHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast assumes a ShapeConstraintLayout root; another root type throws ClassCastException
      // here instead of the missing-view message.
      return new DialogRemarkBinding((ShapeConstraintLayout) rootView, btnSure, editText,
          recycleview, textView51, textView53, tvCancel, tvEditHint, view4);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
