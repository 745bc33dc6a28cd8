/*
 * Connects LoginPasswordActivity's five annotated fields to their views and nulls them on unbind.
 * Every lookup throws if the id is missing or the view has another class, so a layout that drifts
 * from these fields fails when the binding is constructed.
 */
package com.lanvozo.shipper.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.EditTextBold;
import com.lanvozo.shipper.customview.VerificationCodeInput;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Searches the activity's whole decor view, which therefore needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target, View source) {
    this.target = target;

    target.txt_retry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txt_retry'", TextView.class);
    target.smsCodeDesc = Utils.findRequiredViewAsType(source, R.id.smsCodeDesc, "field 'smsCodeDesc'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The field name differs from its id: passWordEdt is found under R.id.passWord, and any error
    // message names the field rather than the id.
    target.passWordEdt = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWordEdt'", EditTextBold.class);
    target.view_msg_code = Utils.findRequiredViewAsType(source, R.id.view_msg_code, "field 'view_msg_code'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    // The target is read and then cleared first, so a second unbind throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must clear the same five fields the constructor assigned, or the cleared activity keeps
    // references to its views.
    target.txt_retry = null;
    target.smsCodeDesc = null;
    target.btn_submit = null;
    target.passWordEdt = null;
    target.view_msg_code = null;
  }
}
