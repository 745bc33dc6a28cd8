/*
 * Wires the seven views of PasswordSetActivity's layout into its fields, including the
 * verification code input, and clears them on unbind. Lookups run against a root view, by default
 * the window's decor view, so the content view must already be set when this object is built.
 * unbind nulls every field and the stored target, and a second call throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.VerificationCodeInput;
import com.dorrenor.view.PxLinearLayout;

public class PasswordSetActivity_ViewBinding implements Unbinder {
  private PasswordSetActivity target;

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target) {
    // Uses the decor view so ids anywhere in the activity's content are found; this needs the
    // content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSetActivity_ViewBinding(PasswordSetActivity target, View source) {
    this.target = target;

    target.pay_money_lay = Utils.findRequiredViewAsType(source, R.id.pay_money_lay, "field 'pay_money_lay'", PxLinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.repeatPassWord = Utils.findRequiredViewAsType(source, R.id.repeatPassWord, "field 'repeatPassWord'", EditText.class);
    target.txt_retry = Utils.findRequiredViewAsType(source, R.id.txt_retry, "field 'txt_retry'", TextView.class);
    target.pay_money_title = Utils.findRequiredViewAsType(source, R.id.pay_money_title, "field 'pay_money_title'", TextView.class);
    target.view_msg_code = Utils.findRequiredViewAsType(source, R.id.view_msg_code, "field 'view_msg_code'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.pay_money_lay = null;
    target.btn_submit = null;
    target.passWord = null;
    target.repeatPassWord = null;
    target.txt_retry = null;
    target.pay_money_title = null;
    target.view_msg_code = null;
  }
}
