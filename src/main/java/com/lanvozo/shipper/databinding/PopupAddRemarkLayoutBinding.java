/*
 * Binds popup_add_remark_layout, whose FrameLayout root holds three TextViews and two EditTexts.
 * Either inflate overload, or a direct bind call, yields a binding only when all five ids resolve
 * under the root. The first id that fails to resolve is named in a NullPointerException. Callers
 * read the public fields directly and use getRoot for the container.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class PopupAddRemarkLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView popupCancelTv;

  @NonNull
  public final TextView popupConfirmTv;

  @NonNull
  public final EditText popupPriceEdit;

  @NonNull
  public final EditText popupRemarkEdit;

  private PopupAddRemarkLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView clearTv,
      @NonNull TextView popupCancelTv, @NonNull TextView popupConfirmTv,
      @NonNull EditText popupPriceEdit, @NonNull EditText popupRemarkEdit) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.popupCancelTv = popupCancelTv;
    this.popupConfirmTv = popupConfirmTv;
    this.popupPriceEdit = popupPriceEdit;
    this.popupRemarkEdit = popupRemarkEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds the root wherever the popup
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the FrameLayout root rather than parent.
    // attachToParent true then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.popup_add_remark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddRemarkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from clearTv to popup_remark_edit; this order decides which id is reported when
    // more than one is absent.
    missingId: {
      id = R.id.clearTv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.popup_cancel_tv;
      TextView popupCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (popupCancelTv == null) {
        break missingId;
      }

      id = R.id.popup_confirm_tv;
      TextView popupConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (popupConfirmTv == null) {
        break missingId;
      }

      id = R.id.popup_price_edit;
      EditText popupPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (popupPriceEdit == null) {
        break missingId;
      }

      id = R.id.popup_remark_edit;
      EditText popupRemarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (popupRemarkEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new PopupAddRemarkLayoutBinding((FrameLayout) rootView, clearTv, popupCancelTv,
          popupConfirmTv, popupPriceEdit, popupRemarkEdit);
    }
    // If popup_price_edit is missing, the three text views resolve and the fourth lookup breaks
    // with id equal to R.id.popup_price_edit. popup_remark_edit is never looked up, and the
    // message names popup_price_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
