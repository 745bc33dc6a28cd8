/*
 * Gives typed access to the image view and the two text views of the item_home_information layout.
 * inflate builds the tree and delegates to bind. bind requires iv_img, tv_scan and tv_title under
 * the root and otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemHomeInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvScan = tvScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemHomeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_information, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInformationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the id
    // whose lookup returned null.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayout.
      return new ItemHomeInformationBinding((LinearLayout) rootView, ivImg, tvScan, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
