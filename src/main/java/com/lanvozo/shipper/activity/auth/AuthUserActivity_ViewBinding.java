/*
 * Binds AuthUserActivity's WebView by id and clears it again. The one-argument constructor
 * searches the activity's decor view; unbind nulls the field and may run only once, a second call
 * throwing IllegalStateException.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class AuthUserActivity_ViewBinding implements Unbinder {
  private AuthUserActivity target;

  @UiThread
  public AuthUserActivity_ViewBinding(AuthUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthUserActivity_ViewBinding(AuthUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of another type; the quoted field
    // name appears in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
