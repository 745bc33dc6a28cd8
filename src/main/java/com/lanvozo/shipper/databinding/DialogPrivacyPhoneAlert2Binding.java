/*
 * Gives typed access to the four views of the dialog_privacy_phone_alert_2 layout under a
 * ShapeRelativeLayout root. inflate builds the tree and hands the root to bind, which finds each
 * view by id, throws a NullPointerException naming the first absent one, and otherwise builds the
 * binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeRelativeLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogPrivacyPhoneAlert2Binding implements ViewBinding {
/**
 * Returned by getRoot with its concrete type, so callers need no cast.
 */
@NonNull
private final ShapeRelativeLayout rootView;

@NonNull
public final ImageView ivBg;

@NonNull
public final ImageView ivClose;

@NonNull
public final ShapeTextView tvConfirm;

@NonNull
public final ShapeTextView tvContent;

private DialogPrivacyPhoneAlert2Binding(@NonNull final ShapeRelativeLayout rootView,
    @NonNull final ImageView ivBg, @NonNull final ImageView ivClose,
    @NonNull final ShapeTextView tvConfirm, @NonNull final ShapeTextView tvContent) {
  this.rootView = rootView;
  this.ivBg = ivBg;
  this.ivClose = ivClose;
  this.tvConfirm = tvConfirm;
  this.tvContent = tvContent;
}

@Override
@NonNull
public ShapeRelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogPrivacyPhoneAlert2Binding inflate(@NonNull final LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogPrivacyPhoneAlert2Binding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
  // Returns the layout root rather than parent because attachToRoot is false; attaching follows
  // below.
  final View root = inflater.inflate(R.layout.dialog_privacy_phone_alert_2, parent, false);
  // parent must be non-null here, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogPrivacyPhoneAlert2Binding bind(@NonNull final View rootView) {
  int id;
  missingId: {
    // The four lookups run in field order; the first absent id ends the search and becomes the one
    // reported.
    id = R.id.iv_bg;
    final ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
    if (ivBg == null) {
      break missingId;
    }

    id = R.id.iv_close;
    final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.tv_confirm;
    // Both tv_confirm and tv_content must be ShapeTextView, or the assignment from the lookup
    // throws ClassCastException.
    final ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      break missingId;
    }

    id = R.id.tv_content;
    final ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      break missingId;
    }

    // A root that is not a ShapeRelativeLayout passes every lookup and fails only at this cast.
    return new DialogPrivacyPhoneAlert2Binding((ShapeRelativeLayout) rootView, ivBg, ivClose,
        tvConfirm, tvContent);
  }
  // Resolves the remembered id to its resource name for the exception message.
  final String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
