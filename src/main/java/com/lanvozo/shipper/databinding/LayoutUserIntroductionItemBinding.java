/*
 * Holds typed references to an ImageView and two TextViews inside
 * R.layout.layout_user_introduction_item, whose root is a ConstraintLayout. Both inflate overloads
 * inflate detached, add the result to a parent only on request, and pass it to bind. bind is the
 * only route to the private constructor; it looks up each id in order and throws on the first one
 * missing.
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

import com.lanvozo.shipper.R;

public final class LayoutUserIntroductionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutUserIntroductionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBg, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleBg = ivTitleBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserIntroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserIntroductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as this layout's root. With attachToParent true a non-null
    // parent is needed, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_user_introduction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserIntroductionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The order of the lookups decides the message. With iv_title_bg and tv_title both absent, the
    // break comes at iv_title_bg and that name is reported.
    missingId: {
      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutUserIntroductionItemBinding((ConstraintLayout) rootView, ivTitleBg, tvContent,
          tvTitle);
    }
    // getResourceName gives the full package:type/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
