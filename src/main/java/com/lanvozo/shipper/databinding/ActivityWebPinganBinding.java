/*
 * Gives typed access to a web layout with a ConstraintLayout root holding a progress bar, a
 * toolbar and a WebView. Either inflate overload builds the tree, adds it to a parent if asked,
 * and then calls bind. bind resolves each child by id and returns a binding only when all three
 * exist.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMToolBar;

public final class ActivityWebPinganBinding implements ViewBinding {
  /**
   * This root has the same child ids as the RelativeLayout one in ActivityWebPingan1Binding, but
   * here bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar processbar;

  @NonNull
  public final JMToolBar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebPinganBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar processbar, @NonNull JMToolBar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.processbar = processbar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPinganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPinganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when it is not attached. Only when attachToParent is true
    // is addView called on it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web_pingan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPinganBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run in field order. The first null sets id and jumps to the throw, and the later
    // views are not looked up.
    missingId: {
      id = R.id.processbar;
      ProgressBar processbar = ViewBindings.findChildViewById(rootView, id);
      if (processbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      JMToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line runs only after all three views were found. It throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWebPinganBinding((ConstraintLayout) rootView, processbar, toolbar, webView);
    }
    // For a missing webView, the message ends in "id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
