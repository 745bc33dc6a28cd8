/*
 * Holds typed references to three TextViews of the dialog_select_udesk layout, under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind, which looks up
 * textView153, tv_ld and tv_zc by id. It either returns a binding holding all three or throws a
 * NullPointerException naming the first one not found.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogSelectUdeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView153;

  @NonNull
  public final TextView tvLd;

  @NonNull
  public final TextView tvZc;

  private DialogSelectUdeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView153, @NonNull TextView tvLd, @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.textView153 = textView153;
    this.tvLd = tvLd;
    this.tvZc = tvZc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUdeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since attaching is done by hand
    // after inflation.
    View root = inflater.inflate(R.layout.dialog_select_udesk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUdeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Order matters only for the error: the first missing id in this sequence is the one reported.
    missingId: {
      id = R.id.textView153;
      TextView textView153 = ViewBindings.findChildViewById(rootView, id);
      if (textView153 == null) {
        break missingId;
      }

      id = R.id.tv_ld;
      TextView tvLd = ViewBindings.findChildViewById(rootView, id);
      if (tvLd == null) {
        break missingId;
      }

      id = R.id.tv_zc;
      TextView tvZc = ViewBindings.findChildViewById(rootView, id);
      if (tvZc == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new DialogSelectUdeskBinding((ConstraintLayout) rootView, textView153, tvLd, tvZc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
