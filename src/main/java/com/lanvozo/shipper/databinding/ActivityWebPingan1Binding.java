/*
 * Gives typed access to a web layout whose root is a RelativeLayout and which holds a progress
 * bar, a toolbar and a WebView. Either inflate overload creates the tree and passes the root to
 * bind. bind finds the three children by id and builds the binding, or throws when any child is
 * absent.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMToolBar;

public final class ActivityWebPingan1Binding implements ViewBinding {
  /**
   * This is a RelativeLayout, unlike the ConstraintLayout root in the other pingan binding, and
   * bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar processbar;

  @NonNull
  public final JMToolBar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebPingan1Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar processbar, @NonNull JMToolBar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.processbar = processbar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPingan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPingan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to the parent. If it is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_web_pingan1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPingan1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The order is processbar, toolbar, webView. If only webView is missing, the first two lookups
    // succeed and id ends as R.id.webView.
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

      // The cast throws ClassCastException when the view passed to bind is not a RelativeLayout.
      return new ActivityWebPingan1Binding((RelativeLayout) rootView, processbar, toolbar, webView);
    }
    // The message carries the resource name of the missing id, such as one ending in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
