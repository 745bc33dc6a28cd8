/*
 * Gives typed access to two LinearLayouts and two TextViews inside
 * R.layout.layout_user_freeze_status, whose root is a LinearLayout. Callers get an instance only
 * through inflate or bind. bind checks the four ids in order and throws a NullPointerException
 * naming the first one absent; otherwise it calls the private constructor, so no public field is
 * null.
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

public final class LayoutUserFreezeStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), since no public field holds it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearChecking;

  @NonNull
  public final LinearLayout linearRetake;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvTake;

  private LayoutUserFreezeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearChecking, @NonNull LinearLayout linearRetake,
      @NonNull TextView tvRetake, @NonNull TextView tvTake) {
    this.rootView = rootView;
    this.linearChecking = linearChecking;
    this.linearRetake = linearRetake;
    this.tvRetake = tvRetake;
    this.tvTake = tvTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFreezeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFreezeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to this layout's root even when a parent is given. The parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_freeze_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFreezeStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // On a break, id still holds the failed id. For example, if only tvTake is absent, the first
    // three lookups succeed and the message names tvTake.
    missingId: {
      id = R.id.linearChecking;
      LinearLayout linearChecking = ViewBindings.findChildViewById(rootView, id);
      if (linearChecking == null) {
        break missingId;
      }

      id = R.id.linearRetake;
      LinearLayout linearRetake = ViewBindings.findChildViewById(rootView, id);
      if (linearRetake == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvTake;
      TextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // four lookups have passed.
      return new LayoutUserFreezeStatusBinding((LinearLayout) rootView, linearChecking, linearRetake,
          tvRetake, tvTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
