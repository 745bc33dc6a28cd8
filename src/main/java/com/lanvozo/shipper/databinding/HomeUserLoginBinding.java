/*
 * Wraps the home_user_login layout, whose LinearLayout root is also exposed as llLoginInfo,
 * together with one ImageView and two TextViews. inflate creates the tree and passes it to bind.
 * bind checks three children and reuses the root for the fourth field before building the holder.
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

public final class HomeUserLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llLoginInfo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRaiders;

  private HomeUserLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llLoginInfo, @NonNull TextView tvLogin, @NonNull TextView tvRaiders) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llLoginInfo = llLoginInfo;
    this.tvLogin = tvLogin;
    this.tvRaiders = tvRaiders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies layout params. The explicit addView
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llLoginInfo is the root itself, so it needs no lookup or null check, and id is left
      // unchanged. llLoginInfo and getRoot() return the same object.
      LinearLayout llLoginInfo = (LinearLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_raiders;
      TextView tvRaiders = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiders == null) {
        break missingId;
      }

      return new HomeUserLoginBinding((LinearLayout) rootView, ivLogo, llLoginInfo, tvLogin,
          tvRaiders);
    }
    // id still holds the last lookup attempted; for example, it is R.id.tv_login when ivLogo was
    // found but tvLogin was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
