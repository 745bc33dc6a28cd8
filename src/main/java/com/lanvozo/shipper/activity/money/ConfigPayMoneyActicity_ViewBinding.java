/*
 * Binds the activity's pay button, forgot-password link and password field to its package-visible
 * fields, and clears them again on unbind.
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

public class ConfigPayMoneyActicity_ViewBinding implements Unbinder {
  private ConfigPayMoneyActicity target;

  @UiThread
  public ConfigPayMoneyActicity_ViewBinding(ConfigPayMoneyActicity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigPayMoneyActicity_ViewBinding(ConfigPayMoneyActicity target, View source) {
    this.target = target;

    target.config_pay = Utils.findRequiredViewAsType(source, R.id.config_pay, "field 'config_pay'", Button.class);
    target.forgot_password = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgot_password'", TextView.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigPayMoneyActicity target = this.target;
    // The target is cleared first, so a second unbind() call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.config_pay = null;
    target.forgot_password = null;
    target.passWord = null;
  }
}
