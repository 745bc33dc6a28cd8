/*
 * Gives typed access to a plain web layout: a LinearLayout root holding a toolbar and a WebView.
 * Either inflate overload creates the tree and passes its root to bind, which finds both children
 * by id or throws naming the absent one.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.JMToolBar;

public final class ActivityWebviewNormalBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JMToolBar jmToolBar;

  @NonNull
  public final WebView webview;

  private ActivityWebviewNormalBinding(@NonNull LinearLayout rootView,
      @NonNull JMToolBar jmToolBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.jmToolBar = jmToolBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which needs a non-null parent.
    // Otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_webview_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewNormalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // jmToolBar is checked before webview, so if both are absent the error names jmToolBar.
    missingId: {
      id = R.id.jmToolBar;
      JMToolBar jmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (jmToolBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWebviewNormalBinding((LinearLayout) rootView, jmToolBar, webview);
    }
    // The missing id is reported by its resource name, such as one ending in "id/webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
