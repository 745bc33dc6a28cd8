/*
 * Binds the dialog_img_way layout, whose ConstraintLayout root holds four TextViews, and exposes
 * each as a final field. The inflate overloads create the tree and pass it to bind. bind resolves
 * the views in the order iv_album, iv_camera, iv_close, tv_title and returns a binding only when
 * all four are present; otherwise it throws naming the first one not found.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogImgWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, as are ivCamera and ivClose, so only TextView methods are available on
   * these fields without a cast.
   */
  @NonNull
  public final TextView ivAlbum;

  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogImgWayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAlbum,
      @NonNull TextView ivCamera, @NonNull TextView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_img_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If iv_album is missing, the block is left at once and the other three views are never
      // looked up.
      id = R.id.iv_album;
      TextView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      TextView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException, even
      // though all four children were found.
      return new DialogImgWayBinding((ConstraintLayout) rootView, ivAlbum, ivCamera, ivClose,
          tvTitle);
    }
    // Reached only by a break, so id names the first view that was not found; the exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
