/*
 * Wraps the dialog_privacy_phone_alert layout in one object whose public final fields point into a
 * single view tree. The inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind looks up eight required child views by ID and hands them, with the root, to
 * the private constructor. A caller either inflates a fresh tree or binds one it already holds. If
 * the layout loses or renames any of these IDs, bind fails at once with a NullPointerException
 * naming the missing ID, instead of leaving a null field.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeRelativeLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogPrivacyPhoneAlertBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDriverAvatar;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final ShapeTextView tvTitle;

  private DialogPrivacyPhoneAlertBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivDriverAvatar,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvContent,
      @NonNull TextView tvDriverName, @NonNull TextView tvPhoneNumber,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDriverAvatar = ivDriverAvatar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDriverName = tvDriverName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPhoneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing;
    // the caller adds getRoot() wherever it needs the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPhoneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root that suit that container.
    // Passing false keeps the return value the layout's own root rather than parent, and leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.dialog_privacy_phone_alert, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPhoneAlertBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // Each step sets id before it searches, so a break leaves id naming the view that was not
    // found. Lookups run in the order written and stop at the first miss.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_driver_avatar;
      ImageView ivDriverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPrivacyPhoneAlertBinding((ShapeRelativeLayout) rootView, ivBg, ivClose,
          ivDriverAvatar, tvConfirm, tvContent, tvDriverName, tvPhoneNumber, tvTitle);
    }
    // Turns the numeric ID into its full resource name for the message, such as
    // com.lanvozo.shipper:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
