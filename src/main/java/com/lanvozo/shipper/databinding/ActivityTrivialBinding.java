/*
 * Wraps the activity_trivial layout, whose root FrameLayout is itself the content container, so
 * bind does no child lookup and cannot fail for a missing id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;

public final class ActivityTrivialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ActivityTrivialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrivialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrivialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trivial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrivialBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only null guard before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root are the same object; the cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityTrivialBinding((FrameLayout) rootView, content);
  }
}
