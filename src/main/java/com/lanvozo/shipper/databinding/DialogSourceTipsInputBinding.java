/*
 * Binds the dialog_source_tips_input layout. inflate inflates it and hands the root to bind, which
 * looks up four child views by ID in order and builds the binding only when all are present. The
 * root itself is taken as a ConstraintLayout without any ID lookup, and getRoot returns it.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogSourceTipsInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton buttonConfirm;

  @NonNull
  public final EditText etTips;

  @NonNull
  /** 取消按钮。 */
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNumber;

  private DialogSourceTipsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartButton buttonConfirm, @NonNull EditText etTips, @NonNull TextView tvCancel,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.etTips = etTips;
    this.tvCancel = tvCancel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceTipsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSourceTipsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so that the returned root is the layout's own
    // root and not the parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_source_tips_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSourceTipsInputBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can name the first missing view. For
    // example, if button_confirm was found and et_tips was not, the message names et_tips.
    int id;
    missingId: {
      id = R.id.button_confirm;
      SmartButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.et_tips;
      EditText etTips = ViewBindings.findChildViewById(rootView, id);
      if (etTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after the lookups. A root of another type
      // therefore throws ClassCastException only once every child has been found.
      return new DialogSourceTipsInputBinding((ConstraintLayout) rootView, buttonConfirm, etTips,
          tvCancel, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
