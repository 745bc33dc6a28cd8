/*
 * Binds the activity_cloud_face_live layout. inflate builds the view tree, optionally adds it to a
 * parent, and bind looks up six required children by id before passing them to the private
 * constructor. Any absent id makes bind throw with that id's resource name, so the public fields
 * are never null. The root must be a LinearLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class ActivityCloudFaceLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SmartButton comes from the project's customview package; bind requires only that the view
   * under first_button be assignable to it, and the same holds for second_button.
   */
  @NonNull
  public final SmartButton firstButton;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartButton secondButton;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTips;

  private ActivityCloudFaceLiveBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton firstButton, @NonNull ImageView ivResult, @NonNull LinearLayout llContent,
      @NonNull SmartButton secondButton, @NonNull TextView tvResult, @NonNull TextView tvResultTips) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.ivResult = ivResult;
    this.llContent = llContent;
    this.secondButton = secondButton;
    this.tvResult = tvResult;
    this.tvResultTips = tvResultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudFaceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudFaceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not parent, is what bind receives; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_cloud_face_live, parent, false);
    // Passing true with a null parent throws NullPointerException from addView; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudFaceLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookups run in field order, so if both iv_result and tv_result are missing, iv_result is the
    // id reported.
    missingId: {
      id = R.id.first_button;
      SmartButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.second_button;
      SmartButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_tips;
      TextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      return new ActivityCloudFaceLiveBinding((LinearLayout) rootView, firstButton, ivResult,
          llContent, secondButton, tvResult, tvResultTips);
    }
    // id holds the failed lookup's id, turned into a resource name such as one ending in
    // id/tv_result_tips for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
