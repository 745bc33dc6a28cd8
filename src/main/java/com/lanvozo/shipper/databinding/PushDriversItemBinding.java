/*
 * Wraps the push_drivers_item layout so callers get its root row and four child views (a call
 * image, a shaped header image and two text views) as typed final fields. Both inflate overloads
 * end in bind, which looks up each child by id once. If the layout lacks any of the four ids, bind
 * throws instead of returning a partial binding.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class PushDriversItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final ShapeableImageView imageHeader;

  @NonNull
  public final TextView tvDriverMsg;

  @NonNull
  public final TextView tvDriverName;

  private PushDriversItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCall,
      @NonNull ShapeableImageView imageHeader, @NonNull TextView tvDriverMsg,
      @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.imageCall = imageCall;
    this.imageHeader = imageHeader;
    this.tvDriverMsg = tvDriverMsg;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDriversItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no container layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDriversItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false still gives the row the parent's layout params, and
    // returns the inflated row rather than the parent, so attaching is done by hand below. A true
    // flag needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.push_drivers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDriversItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imageCall;
      ImageView imageCall = ViewBindings.findChildViewById(rootView, id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.imageHeader;
      ShapeableImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.tvDriverMsg;
      TextView tvDriverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMsg == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new PushDriversItemBinding((LinearLayout) rootView, imageCall, imageHeader,
          tvDriverMsg, tvDriverName);
    }
    // getResourceName turns the numeric id into its full resource name, so if imageHeader was the
    // failed lookup, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
