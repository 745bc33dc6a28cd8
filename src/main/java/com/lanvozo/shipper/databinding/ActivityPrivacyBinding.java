/*
 * Wraps the views of the activity_privacy layout in one object, so callers reach each child view
 * through a field without searching again. Callers either use inflate, which builds the view tree
 * and hands it to bind, or pass an already inflated tree straight to bind. bind checks that every
 * required view is present before it builds the object, so a finished binding never holds a null
 * field; the first absent view ends the call with a NullPointerException naming it.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * Holds the root LinearLayout and eleven child views in final fields set once by the constructor,
 * so the references never change for the life of the binding.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton agreeOld;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final SmartButton cancelOld;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyBottom;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull SmartButton agreeOld,
      @NonNull TextView btnAgree, @NonNull TextView btnCancel, @NonNull SmartButton cancelOld,
      @NonNull ImageView imageView22, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textView12, @NonNull TextView textView134, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyBottom) {
    this.rootView = rootView;
    this.agreeOld = agreeOld;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.cancelOld = cancelOld;
    this.imageView22 = imageView22;
    this.nestedScrollView = nestedScrollView;
    this.textView12 = textView12;
    this.textView134 = textView134;
    this.tvContent = tvContent;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyBottom = tvPrivacyBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout parameters
    // without attaching it, so the returned root is always the inflated layout and never parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the one-argument inflate passes
    // null and false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out with id still holding that view's id, so only the earliest missing
    // view in this order is reported; if tvContent and tv_privacy_bottom are both absent, the
    // message names tvContent.
    missingId: {
      id = R.id.agree_old;
      SmartButton agreeOld = ViewBindings.findChildViewById(rootView, id);
      if (agreeOld == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cancel_old;
      SmartButton cancelOld = ViewBindings.findChildViewById(rootView, id);
      if (cancelOld == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_bottom;
      TextView tvPrivacyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyBottom == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, agreeOld, btnAgree, btnCancel,
          cancelOld, imageView22, nestedScrollView, textView12, textView134, tvContent, tvPrivacy,
          tvPrivacyBottom);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failed first
    // lookup reports a name ending in id/agree_old.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
