/*
 * Binds R.layout.layout_snatch_publish_success, whose root is a RelativeLayout, to typed
 * references for two ImageViews and one TextView beneath it. Inflation goes through bind, which
 * resolves the three ids in order and throws NullPointerException naming the first one not found.
 * Otherwise bind builds the instance through the private constructor, so no field is null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class LayoutSnatchPublishSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot(). This is the only reference to the root, since no public field holds it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPublishClose;

  @NonNull
  public final ImageView ivPublishSuccess;

  @NonNull
  public final TextView tvPublishTitle;

  private LayoutSnatchPublishSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPublishClose, @NonNull ImageView ivPublishSuccess,
      @NonNull TextView tvPublishTitle) {
    this.rootView = rootView;
    this.ivPublishClose = ivPublishClose;
    this.ivPublishSuccess = ivPublishSuccess;
    this.tvPublishTitle = tvPublishTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnatchPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnatchPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is this layout's root even when a parent is given.
    // The parent is added to only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.layout_snatch_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnatchPublishSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break leaves id naming the failed lookup. For example, with iv_publish_close found and
    // iv_publish_success missing, the exception names iv_publish_success and tv_publish_title is
    // never searched.
    missingId: {
      id = R.id.iv_publish_close;
      ImageView ivPublishClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishClose == null) {
        break missingId;
      }

      id = R.id.iv_publish_success;
      ImageView ivPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishSuccess == null) {
        break missingId;
      }

      id = R.id.tv_publish_title;
      TextView tvPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTitle == null) {
        break missingId;
      }

      // The unchecked cast needs rootView to be a RelativeLayout. A different root type throws
      // ClassCastException only here, after all three lookups have passed.
      return new LayoutSnatchPublishSuccessBinding((RelativeLayout) rootView, ivPublishClose,
          ivPublishSuccess, tvPublishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
