/*
 * Holds typed references to the views of the oil_discount_explanation_dialog layout: a
 * ConstraintLayout root, one image view and three text views. Both inflate overloads end in bind,
 * and callers can also pass an already inflated view to bind directly. bind looks up all four
 * children by id before the private constructor stores them. An instance is returned only when
 * every lookup succeeds, so each public field is non-null once construction returns.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class OilDiscountExplanationDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvOilDiscountExplanationDialogContent;

  @NonNull
  public final AppCompatTextView tvOilDiscountExplanationDialogKnow;

  @NonNull
  public final AppCompatTextView tvOilDiscountExplanationDialogTitle;

  private OilDiscountExplanationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvOilDiscountExplanationDialogContent,
      @NonNull AppCompatTextView tvOilDiscountExplanationDialogKnow,
      @NonNull AppCompatTextView tvOilDiscountExplanationDialogTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOilDiscountExplanationDialogContent = tvOilDiscountExplanationDialogContent;
    this.tvOilDiscountExplanationDialogKnow = tvOilDiscountExplanationDialogKnow;
    this.tvOilDiscountExplanationDialogTitle = tvOilDiscountExplanationDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OilDiscountExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent supplies layout parameters and the
    // caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OilDiscountExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, and that root is what bind casts. A non-null parent still supplies layout
    // parameters. A true attachToParent needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.oil_discount_explanation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OilDiscountExplanationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and the block's
    // last statement returns. Lookups run in a fixed order, so when several views are missing only
    // the first in that order is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_oil_discount_explanation_dialog_content;
      AppCompatTextView tvOilDiscountExplanationDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOilDiscountExplanationDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_oil_discount_explanation_dialog_know;
      AppCompatTextView tvOilDiscountExplanationDialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvOilDiscountExplanationDialogKnow == null) {
        break missingId;
      }

      id = R.id.tv_oil_discount_explanation_dialog_title;
      AppCompatTextView tvOilDiscountExplanationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOilDiscountExplanationDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new OilDiscountExplanationDialogBinding((ConstraintLayout) rootView, ivClose,
          tvOilDiscountExplanationDialogContent, tvOilDiscountExplanationDialogKnow,
          tvOilDiscountExplanationDialogTitle);
    }
    // Reached only after a break, with id still holding the id that failed. For example, if only
    // tv_oil_discount_explanation_dialog_know is absent, the iv_close and content lookups succeed
    // and the third breaks. getResourceName then turns that id into its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
