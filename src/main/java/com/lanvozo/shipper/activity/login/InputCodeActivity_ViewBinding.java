/*
 * Connects InputCodeActivity's three @BindView fields to their views by id and clears them again
 * on unbind. The one-argument constructor searches the activity's whole decor view.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has a different type. unbind
 * reads and then nulls target, so a second call throws IllegalStateException instead of clearing
 * twice.
 */
package com.lanvozo.shipper.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.VerificationCodeInput;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Using the decor view as the root lets the lookup reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.txt_retry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txt_retry'", TextView.class);
    target.view_msg_code = Utils.findRequiredViewAsType(source, R.id.view_msg_code, "field 'view_msg_code'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_tips = null;
    target.txt_retry = null;
    target.view_msg_code = null;
  }
}
