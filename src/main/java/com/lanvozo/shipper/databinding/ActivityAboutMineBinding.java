/*
 * Holds typed references into one inflated layout whose root is a NestedScrollView and which must
 * contain three LinearLayout rows. Both inflate overloads build the view tree and pass it to bind,
 * and callers that already have the tree call bind directly. bind checks every required child
 * before the constructor runs, so an instance exists only when all three references are non-null.
 * Otherwise a NullPointerException names the first id that was not found.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivityAboutMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llPrivateProtocol;

  @NonNull
  public final LinearLayout llUserHelp;

  @NonNull
  public final LinearLayout llUserProtocol;

  /**
   * Private, so bind is the sole caller and each argument has already passed its null check.
   */
  private ActivityAboutMineBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llPrivateProtocol, @NonNull LinearLayout llUserHelp,
      @NonNull LinearLayout llUserProtocol) {
    this.rootView = rootView;
    this.llPrivateProtocol = llPrivateProtocol;
    this.llUserHelp = llUserHelp;
    this.llUserProtocol = llUserProtocol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it while attaching stays off; the
    // manual addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_private_protocol;
      LinearLayout llPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.ll_user_help;
      LinearLayout llUserHelp = ViewBindings.findChildViewById(rootView, id);
      if (llUserHelp == null) {
        break missingId;
      }

      id = R.id.ll_user_protocol;
      LinearLayout llUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llUserProtocol == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, and throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityAboutMineBinding((NestedScrollView) rootView, llPrivateProtocol,
          llUserHelp, llUserProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
