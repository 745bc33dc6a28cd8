/*
 * Binds the unpublished_layout layout, exposing a nested LinearLayout and the text view for an
 * unpublished number. bind looks up both by id and throws on the first one absent; both inflate
 * overloads return through it.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class UnpublishedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tvUnPublishedNumber;

  private UnpublishedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMain, @NonNull TextView tvUnPublishedNumber) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.tvUnPublishedNumber = tvUnPublishedNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpublishedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpublishedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit addView keeps the returned binding rooted
    // at the inflated view. It needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.unpublished_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpublishedLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.linearMain;
      // Unlike the row bindings where linearMain is the root, here it is searched for by id among
      // the root's descendants, so the layout must contain a separate view with that id.
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvUnPublishedNumber;
      TextView tvUnPublishedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPublishedNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, and rootView and linearMain are distinct views
      // here.
      return new UnpublishedLayoutBinding((LinearLayout) rootView, linearMain, tvUnPublishedNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
