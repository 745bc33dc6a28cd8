/*
 * Connects twelve LoginActivity fields to views by id when constructed, and nulls every one of
 * them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id
 * is absent from the searched hierarchy or the view is not of the expected class. That makes a
 * layout mismatch fail at construction rather than later, when a field is first used.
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
import com.lanvozo.shipper.customview.ClearEditText;
import com.dorrenor.view.PxLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the whole window, so this constructor only works once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", ClearEditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", ClearEditText.class);
    // Four of the fields (password_lay, look_xy, sy_phone_login, login_code_lay) are
    // PxLinearLayout from com.dorrenor.view. Changing their layout tag to another container class
    // makes this binding throw.
    target.password_lay = Utils.findRequiredViewAsType(source, R.id.password_lay, "field 'password_lay'", PxLinearLayout.class);
    target.look_xy = Utils.findRequiredViewAsType(source, R.id.look_xy, "field 'look_xy'", PxLinearLayout.class);
    target.sy_phone_login = Utils.findRequiredViewAsType(source, R.id.sy_phone_login, "field 'sy_phone_login'", PxLinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", Button.class);
    target.txt_agreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txt_agreement'", TextView.class);
    target.login_register = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'login_register'", TextView.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", TextView.class);
    target.look_desc = Utils.findRequiredViewAsType(source, R.id.look_desc, "field 'look_desc'", TextView.class);
    target.login_code_lay = Utils.findRequiredViewAsType(source, R.id.login_code_lay, "field 'login_code_lay'", PxLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is captured and then cleared before the fields are nulled, so a repeated unbind
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must cover the same fields assigned in the constructor; a field bound there but
    // not cleared here keeps its view reachable after unbind.
    target.edit_phone = null;
    target.edit_password = null;
    target.password_lay = null;
    target.look_xy = null;
    target.sy_phone_login = null;
    target.btn_submit = null;
    target.btn_switch = null;
    target.txt_agreement = null;
    target.login_register = null;
    target.login_code = null;
    target.look_desc = null;
    target.login_code_lay = null;
  }
}
