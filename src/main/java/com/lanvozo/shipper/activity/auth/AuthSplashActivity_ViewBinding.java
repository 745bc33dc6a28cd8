/*
 * Looks up nine views of the authentication splash screen by id within a root view and stores them
 * in the activity's fields, then clears those fields again in unbind. The one-argument constructor
 * searches the window's decor view. Each binding object can be unbound only once, because a second
 * call throws.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class AuthSplashActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks this binding as cleared.
   */
  private AuthSplashActivity target;

  @UiThread
  public AuthSplashActivity_ViewBinding(AuthSplashActivity target) {
    // Searches the whole window hierarchy, so the content view must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSplashActivity_ViewBinding(AuthSplashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.company_auth = Utils.findRequiredViewAsType(source, R.id.company_auth, "field 'company_auth'", PxLinearLayout.class);
    target.person_auth = Utils.findRequiredViewAsType(source, R.id.person_auth, "field 'person_auth'", PxLinearLayout.class);
    target.person_auth_reason = Utils.findRequiredViewAsType(source, R.id.person_auth_reason, "field 'person_auth_reason'", PxLinearLayout.class);
    target.company_auth_reason = Utils.findRequiredViewAsType(source, R.id.company_auth_reason, "field 'company_auth_reason'", PxLinearLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.person_auth_txt = Utils.findRequiredViewAsType(source, R.id.person_auth_txt, "field 'person_auth_txt'", TextView.class);
    target.company_auth_reason_txt = Utils.findRequiredViewAsType(source, R.id.company_auth_reason_txt, "field 'company_auth_reason_txt'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSplashActivity target = this.target;
    // The reference is nulled before the views are, so a repeated unbind always reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds its views through these
    // fields after unbinding.
    target.company_auth = null;
    target.person_auth = null;
    target.person_auth_reason = null;
    target.company_auth_reason = null;
    target.skip = null;
    target.person_auth_txt = null;
    target.company_auth_reason_txt = null;
    target.servicePhone = null;
    target.help = null;
  }
}
