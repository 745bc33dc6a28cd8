/*
 * Binds the six child views of the dialog_negotiate_price layout to final fields under a root of
 * the library type ShapeLinearLayout. inflate builds the layout and calls bind. bind looks up each
 * id in declaration order and throws at the first one missing, so a returned instance always has
 * every view. getRoot returns the ShapeLinearLayout itself, so callers can use its specific type
 * without casting.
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
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class DialogNegotiatePriceBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the sibling bindings, this root is a ShapeLinearLayout,
   * and bind casts to that type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogNegotiatePriceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText etPrice, @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull SmartButton tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNegotiatePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNegotiatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params, so the inflated ShapeLinearLayout, not the parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.dialog_negotiate_price, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNegotiatePriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a ShapeLinearLayout.
      return new DialogNegotiatePriceBinding((ShapeLinearLayout) rootView, etPrice, recyclerView,
          tvCancel, tvConfirm, tvTip, tvTitle);
    }
    // The message carries the full resource name of the failed id, e.g. one ending in id/tv_tip
    // when the first four lookups succeeded and tv_tip did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
