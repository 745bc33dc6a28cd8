/*
 * Wraps the views of the dialog_insurance layout in one object, so callers reach each child
 * through a field instead of looking it up by ID. A caller either inflates the layout through
 * inflate, which passes the new tree to bind, or hands an already inflated tree straight to bind.
 * bind looks up each expected child once. It throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it passes every view to the private constructor, so each field of a
 * returned instance is non-null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class DialogInsuranceBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view itself, cast to
   * ShapeLinearLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final LinearLayout linearCheckBox;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFang;

  @NonNull
  public final TextView tvInsurancePrice;

  @NonNull
  public final TextView tvInviteUserTotal;

  @NonNull
  public final TextView tvNoticeDun;

  @NonNull
  public final SmartButton tvSubmit;

  @NonNull
  public final TextView tvTang;

  @NonNull
  public final TextView tvToubao;

  @NonNull
  public final TextView tvUnitDun;

  @NonNull
  public final TextView tvUnitTang;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private DialogInsuranceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull EditText editPrice,
      @NonNull LinearLayout linearCheckBox, @NonNull TextView tvCancel, @NonNull TextView tvFang,
      @NonNull TextView tvInsurancePrice, @NonNull TextView tvInviteUserTotal,
      @NonNull TextView tvNoticeDun, @NonNull SmartButton tvSubmit, @NonNull TextView tvTang,
      @NonNull TextView tvToubao, @NonNull TextView tvUnitDun, @NonNull TextView tvUnitTang) {
    this.rootView = rootView;
    this.container = container;
    this.editPrice = editPrice;
    this.linearCheckBox = linearCheckBox;
    this.tvCancel = tvCancel;
    this.tvFang = tvFang;
    this.tvInsurancePrice = tvInsurancePrice;
    this.tvInviteUserTotal = tvInviteUserTotal;
    this.tvNoticeDun = tvNoticeDun;
    this.tvSubmit = tvSubmit;
    this.tvTang = tvTang;
    this.tvToubao = tvToubao;
    this.tvUnitDun = tvUnitDun;
    this.tvUnitTang = tvUnitTang;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // parent; the caller must place getRoot itself, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left to
    // the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved from the fresh tree right away, so a layout that lacks an expected ID
    // fails here rather than when the field is first used.
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block each lookup first stores its ID in id, and any miss breaks out with
    // id still naming that view, which skips the return at the end of the block.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      id = R.id.edit_price;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view with this ID but another class throws ClassCastException.
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.linearCheckBox;
      LinearLayout linearCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFang;
      TextView tvFang = ViewBindings.findChildViewById(rootView, id);
      if (tvFang == null) {
        break missingId;
      }

      id = R.id.tv_insurance_price;
      TextView tvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.tv_inviteUserTotal;
      TextView tvInviteUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserTotal == null) {
        break missingId;
      }

      id = R.id.tvNoticeDun;
      TextView tvNoticeDun = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDun == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTang;
      TextView tvTang = ViewBindings.findChildViewById(rootView, id);
      if (tvTang == null) {
        break missingId;
      }

      id = R.id.tv_toubao;
      TextView tvToubao = ViewBindings.findChildViewById(rootView, id);
      if (tvToubao == null) {
        break missingId;
      }

      id = R.id.tvUnitDun;
      TextView tvUnitDun = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDun == null) {
        break missingId;
      }

      id = R.id.tvUnitTang;
      TextView tvUnitTang = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTang == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; rootView and container receive the same
      // object.
      return new DialogInsuranceBinding((ShapeLinearLayout) rootView, container, editPrice,
          linearCheckBox, tvCancel, tvFang, tvInsurancePrice, tvInviteUserTotal, tvNoticeDun,
          tvSubmit, tvTang, tvToubao, tvUnitDun, tvUnitTang);
    }
    // Only a break reaches this line. For example, if edit_price and linearCheckBox exist but
    // tv_cancel does not, id still holds R.id.tv_cancel, so the message ends with that resource's
    // full name. Later IDs are never checked, so only the first gap in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
