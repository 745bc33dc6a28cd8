/*
 * Gives typed access to the views of the dialog_privacy_phone_3alert layout, whose root is a plain
 * LinearLayout. inflate creates the view tree and passes its root to bind, which checks each of
 * the six ids in order and throws a NullPointerException naming the first one absent. Only a fully
 * populated binding is ever returned.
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

public final class DialogPrivacyPhone3alertBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText editPhone;

@NonNull
public final LinearLayout linearChange;

@NonNull
public final LinearLayout linearShow;

@NonNull
public final TextView tvCancel;

@NonNull
public final TextView tvConfirm;

@NonNull
public final TextView tvPhone;

/**
 * Private, so every instance comes from bind with all six views already found; the constructor
 * only stores them.
 */
private DialogPrivacyPhone3alertBinding(@NonNull final LinearLayout rootView,
    @NonNull final EditText editPhone, @NonNull final LinearLayout linearChange,
    @NonNull final LinearLayout linearShow, @NonNull final TextView tvCancel,
    @NonNull final TextView tvConfirm, @NonNull final TextView tvPhone) {
  this.rootView = rootView;
  this.editPhone = editPhone;
  this.linearChange = linearChange;
  this.linearShow = linearShow;
  this.tvCancel = tvCancel;
  this.tvConfirm = tvConfirm;
  this.tvPhone = tvPhone;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogPrivacyPhone3alertBinding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogPrivacyPhone3alertBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // attachToRoot is false so the returned view is the layout root itself, which bind then casts to
  // LinearLayout.
  final View root = inflater.inflate(R.layout.dialog_privacy_phone_3alert, parent, false);
  // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPrivacyPhone3alertBinding bind(@NonNull final View rootView) {
  int id;
  missingId: {
    // Each lookup sets id first, so a break leaves id naming the missing view for the message
    // below.
    id = R.id.editPhone;
    final EditText editPhone = ViewBindings.findChildViewById(rootView, id);
    if (editPhone == null) {
      break missingId;
    }

    id = R.id.linearChange;
    final LinearLayout linearChange = ViewBindings.findChildViewById(rootView, id);
    if (linearChange == null) {
      break missingId;
    }

    id = R.id.linearShow;
    final LinearLayout linearShow = ViewBindings.findChildViewById(rootView, id);
    if (linearShow == null) {
      break missingId;
    }

    // This layout uses the ids tvCancel and tvConfirm, while DialogPriceBinding looks up
    // tv_cancel, so each binding must match its own layout's ids.
    id = R.id.tvCancel;
    final TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
    if (tvCancel == null) {
      break missingId;
    }

    id = R.id.tvConfirm;
    final TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = R.id.tvPhone;
    final TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvPhone == null) {
      break missingId;
    }

    // The root must be a LinearLayout; any other type fails here with ClassCastException after
    // every lookup has passed.
    return new DialogPrivacyPhone3alertBinding((LinearLayout) rootView, editPhone, linearChange,
        linearShow, tvCancel, tvConfirm, tvPhone);
  }
  // Reached only when a lookup broke out; the exception names the first missing id in lookup
  // order.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
