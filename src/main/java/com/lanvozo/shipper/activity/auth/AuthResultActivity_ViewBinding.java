/*
 * Connects AuthResultActivity's five view fields to its layout and later clears them. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root view. Each lookup fails when a view with that id is missing or has another type. unbind
 * sets the fields to null and may be called only once.
 */
package com.lanvozo.shipper.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
  private AuthResultActivity target;

  @UiThread
  public AuthResultActivity_ViewBinding(AuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthResultActivity_ViewBinding(AuthResultActivity target, View source) {
    this.target = target;

    // The field name is passed with each lookup so that a missing or mistyped view can be reported
    // by field.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.contact_service = Utils.findRequiredViewAsType(source, R.id.contact_service, "field 'contact_service'", Button.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.content_desc = Utils.findRequiredViewAsType(source, R.id.content_desc, "field 'content_desc'", TextView.class);
    target.auth_image = Utils.findRequiredViewAsType(source, R.id.auth_image, "field 'auth_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthResultActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.contact_service = null;
    target.content = null;
    target.content_desc = null;
    target.auth_image = null;
  }
}
