/*
 * Gives typed access to the car type and length dialog: two RecyclerViews, a LinearLayout, cancel
 * and warning-tip TextViews, a SmartButton and a title, under a ConstraintLayout root. inflate
 * loads dialog_car_type_length and passes its root to bind. bind looks up the seven children in
 * order and either builds the binding or throws with the name of the first id it could not find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogCarTypeLengthBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carLength;

  @NonNull
  public final RecyclerView carType;

  @NonNull
  public final LinearLayout llCarType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCargoWarnTip;

  /**
   * Typed as the project's SmartButton, so the view with id tv_confirm must be that type or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogCarTypeLengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carLength, @NonNull RecyclerView carType,
      @NonNull LinearLayout llCarType, @NonNull TextView tvCancel,
      @NonNull TextView tvCargoWarnTip, @NonNull SmartButton tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.carLength = carLength;
    this.carType = carType;
    this.llCarType = llCarType;
    this.tvCancel = tvCancel;
    this.tvCargoWarnTip = tvCargoWarnTip;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarTypeLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static DialogCarTypeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_car_type_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. A layout lacking both
   * car_type and tv_title reports car_type, because it is checked first.
   */
  @NonNull
  public static DialogCarTypeLengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.car_length;
      RecyclerView carLength = ViewBindings.findChildViewById(rootView, id);
      if (carLength == null) {
        break missingId;
      }

      id = R.id.car_type;
      RecyclerView carType = ViewBindings.findChildViewById(rootView, id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.ll_car_type;
      LinearLayout llCarType = ViewBindings.findChildViewById(rootView, id);
      if (llCarType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCargoWarnTip;
      TextView tvCargoWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoWarnTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different top element fails
      // with ClassCastException even when all children were found.
      return new DialogCarTypeLengthBinding((ConstraintLayout) rootView, carLength, carType,
          llCarType, tvCancel, tvCargoWarnTip, tvConfirm, tvTitle);
    }
    // Only reached through a break, so id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
