/*
 * Holds typed references to three LinearLayout containers in the dialog_share_type layout, under a
 * ConstraintLayout root. The inflate overloads build the tree and hand it to bind, which resolves
 * tv_album, tv_wechar and tv_wechar_frind by id. It creates the binding only if all three exist.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogShareTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though prefixed tv, each of these fields is a LinearLayout, so text cannot be set on it
   * directly; click listeners or child lookups go through the container.
   */
  @NonNull
  public final LinearLayout tvAlbum;

  @NonNull
  public final LinearLayout tvWechar;

  @NonNull
  public final LinearLayout tvWecharFrind;

  private DialogShareTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tvAlbum, @NonNull LinearLayout tvWechar,
      @NonNull LinearLayout tvWecharFrind) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvWechar = tvWechar;
    this.tvWecharFrind = tvWecharFrind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the separate addView means attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first missing view ends the block via break, leaving id set for the error message; later
    // views are not looked up.
    missingId: {
      id = R.id.tv_album;
      LinearLayout tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_wechar;
      LinearLayout tvWechar = ViewBindings.findChildViewById(rootView, id);
      if (tvWechar == null) {
        break missingId;
      }

      id = R.id.tv_wechar_frind;
      LinearLayout tvWecharFrind = ViewBindings.findChildViewById(rootView, id);
      if (tvWecharFrind == null) {
        break missingId;
      }

      return new DialogShareTypeBinding((ConstraintLayout) rootView, tvAlbum, tvWechar,
          tvWecharFrind);
    }
    // getResourceName turns id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
