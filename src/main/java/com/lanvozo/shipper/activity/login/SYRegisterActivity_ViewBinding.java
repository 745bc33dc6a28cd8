/*
 * Fills SYRegisterActivity's @BindView fields from a view tree and clears them again, under the
 * ButterKnife Unbinder contract. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type. unbind drops the target
 * first and then nulls both fields, so a second call throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.login;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.ClearEditText;

public class SYRegisterActivity_ViewBinding implements Unbinder {
  private SYRegisterActivity target;

  @UiThread
  public SYRegisterActivity_ViewBinding(SYRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SYRegisterActivity_ViewBinding(SYRegisterActivity target, View source) {
    this.target = target;

    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", ClearEditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SYRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_password = null;
    target.btn_submit = null;
  }
}
