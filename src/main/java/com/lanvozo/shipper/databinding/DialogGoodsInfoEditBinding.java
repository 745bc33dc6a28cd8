/*
 * Wraps the dialog_goods_info_edit layout, a LinearLayout root holding two EditTexts and four
 * TextViews, in one object with a final field per view. Both inflate overloads build the view tree
 * and hand it to bind. Callers may also pass an already inflated root straight to bind. bind looks
 * each view up by id once and fails fast if any is absent, so a binding only exists when all six
 * views were found.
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

public final class DialogGoodsInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWidget;

  /**
   * Private so that instances come only from bind, after every view has been found; the values are
   * stored with no further checks.
   */
  private DialogGoodsInfoEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull EditText editNumber, @NonNull TextView tvCancel, @NonNull TextView tvName,
      @NonNull TextView tvSure, @NonNull TextView tvWidget) {
    this.rootView = rootView;
    this.editName = editName;
    this.editNumber = editNumber;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added by
    // hand, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_goods_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvWidget;
      TextView tvWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvWidget == null) {
        break missingId;
      }

      return new DialogGoodsInfoEditBinding((LinearLayout) rootView, editName, editNumber, tvCancel,
          tvName, tvSure, tvWidget);
    }
    // Only a break reaches this line, and at that point id holds the first missing view's id. For
    // example, a missing editNumber leaves id at R.id.editNumber, and tvCancel onward are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
