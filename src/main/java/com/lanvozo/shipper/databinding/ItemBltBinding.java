/*
 * Wraps the item_blt layout, a LinearLayout root with one required TextView, bltAddress. Both
 * inflate overloads end in bind, which finds bltAddress under the root and returns the holder, or
 * throws a NullPointerException naming the missing id.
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

public final class ItemBltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bltAddress;

  private ItemBltBinding(@NonNull LinearLayout rootView, @NonNull TextView bltAddress) {
    this.rootView = rootView;
    this.bltAddress = bltAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBltBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, giving a detached root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBltBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.blt_address;
      // If the layout lacks blt_address, bltAddress is null and control jumps past the return to
      // build the error message.
      TextView bltAddress = ViewBindings.findChildViewById(rootView, id);
      if (bltAddress == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root class throws
      // ClassCastException.
      return new ItemBltBinding((LinearLayout) rootView, bltAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
