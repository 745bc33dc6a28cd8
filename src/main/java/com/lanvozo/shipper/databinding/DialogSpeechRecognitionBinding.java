/*
 * Binds the dialog_speech_recognition layout: a ConstraintLayout root with five child views,
 * namely two images, a Lottie animation view, a SmartButton and a text view. Either inflate path
 * ends in bind. bind resolves each child by ID in declaration order and throws, naming the first
 * missing one; the constructor runs only after all five are found.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogSpeechRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  /** 关闭弹窗按钮。 */
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Typed as LottieAnimationView so callers can drive its animation directly. If the view with
   * this ID is of a different class, bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ltGift;

  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogSpeechRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivRecord,
      @NonNull LottieAnimationView ltGift, @NonNull SmartButton tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.ltGift = ltGift;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent without
    // attaching it. Attaching is then done by addView, so the method returns the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.dialog_speech_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechRecognitionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path can still read it after a break.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.lt_gift;
      LottieAnimationView ltGift = ViewBindings.findChildViewById(rootView, id);
      if (ltGift == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by ID, so the root needs no ID of its own in
      // the layout.
      return new DialogSpeechRecognitionBinding((ConstraintLayout) rootView, ivClose, ivRecord,
          ltGift, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
