/*
 * Holds typed references to the three TextViews of the dialog_select_phone_way layout under a
 * ConstraintLayout root. The inflate overloads build the tree and hand its root to bind, which
 * resolves tv_cancel, tv_select and tv_take by id. It builds the binding only when all three
 * exist, and otherwise throws with the first missing id's resource name.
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

public final class DialogSelectPhoneWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTake;

  private DialogSelectPhoneWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSelect, @NonNull TextView tvTake) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvTake = tvTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhoneWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhoneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, so attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_select_phone_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhoneWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so if tv_select and tv_take are both absent only tv_select
    // is named.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_take;
      TextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other type throws ClassCastException.
      return new DialogSelectPhoneWayBinding((ConstraintLayout) rootView, tvCancel, tvSelect,
          tvTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
