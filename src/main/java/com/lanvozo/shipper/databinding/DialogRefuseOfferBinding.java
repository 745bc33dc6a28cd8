/*
 * Wraps the dialog_refuse_offer layout. inflate builds the tree and passes its root to bind. bind
 * first casts the root to ShapeLinearLayout and keeps it as container. It then finds four required
 * child views by ID and returns them with the root. The root and container fields end up holding
 * the same object. A missing child ID makes bind throw a NullPointerException that names it.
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
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogRefuseOfferBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Same object as the private root field. findChildViewById searches only below the root, so this
   * field is taken from the root view itself rather than by ID.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvAgainOffer;

  @NonNull
  public final ShapeTextView tvRefuseOffer;

  @NonNull
  public final TextView tvTitle;

  private DialogRefuseOfferBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvAgainOffer, @NonNull ShapeTextView tvRefuseOffer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvAgainOffer = tvAgainOffer;
    this.tvRefuseOffer = tvRefuseOffer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params that suit parent, and stays unattached so that the step below
    // controls attaching.
    View root = inflater.inflate(R.layout.dialog_refuse_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseOfferBinding bind(@NonNull View rootView) {
    // The root view is also the container.
    ShapeLinearLayout container = (ShapeLinearLayout) rootView;
    // Because the cast comes before these lookups, a root of the wrong type throws
    // ClassCastException even when every child is present. If the cast succeeds, id names the
    // first child not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_again_offer;
      ShapeTextView tvAgainOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainOffer == null) {
        break missingId;
      }

      id = R.id.tv_refuse_offer;
      ShapeTextView tvRefuseOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseOffer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is repeated on the same reference, so it cannot fail here after succeeding above.
      return new DialogRefuseOfferBinding((ShapeLinearLayout) rootView, container, ivClose,
          tvAgainOffer, tvRefuseOffer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
