/*
 * Binds the dialog_user_introduction layout to typed fields: a confirm button, banner, close and
 * title-background images, a content RecyclerView and a title. Callers get an instance from either
 * inflate overload or by passing an existing root to bind. bind resolves the six children by ID
 * one after another and stops at the first that is missing, reporting it through a
 * NullPointerException, so every public field of a built instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogUserIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnConfirm;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView tvTitle;

  private DialogUserIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnConfirm, @NonNull ImageView ivBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitleBg, @NonNull RecyclerView rvContentList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivTitleBg = ivTitleBg;
    this.rvContentList = rvContentList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the new root itself. The parent, when
    // given, only shapes the root's LayoutParams until addView below runs.
    View root = inflater.inflate(R.layout.dialog_user_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break skips the constructor and leaves that ID
    // for the message, so with iv_close absent the error names iv_close even though btn_confirm
    // and iv_banner were found.
    missingId: {
      id = R.id.btn_confirm;
      SmartButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast.
      return new DialogUserIntroductionBinding((LinearLayout) rootView, btnConfirm, ivBanner,
          ivClose, ivTitleBg, rvContentList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
