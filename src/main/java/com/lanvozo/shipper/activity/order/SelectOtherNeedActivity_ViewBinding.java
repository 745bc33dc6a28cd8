/*
 * Binds the eight views of the other-needs screen by id, taking them from the decor view when only
 * the activity is given. Each lookup goes through findRequiredViewAsType, which throws when the id
 * is absent or the view has a different type, so the layout must contain all of them. unbind may
 * run once: it drops the target reference first, then nulls every bound field, and a second call
 * throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class SelectOtherNeedActivity_ViewBinding implements Unbinder {
  private SelectOtherNeedActivity target;

  @UiThread
  public SelectOtherNeedActivity_ViewBinding(SelectOtherNeedActivity target) {
    // The one-argument form passes the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOtherNeedActivity_ViewBinding(SelectOtherNeedActivity target, View source) {
    this.target = target;

    target.other_lay = Utils.findRequiredViewAsType(source, R.id.other_lay, "field 'other_lay'", PxLinearLayout.class);
    target.other_t_lay = Utils.findRequiredViewAsType(source, R.id.other_t_lay, "field 'other_t_lay'", PxLinearLayout.class);
    target.other_select_image = Utils.findRequiredViewAsType(source, R.id.other_select_image, "field 'other_select_image'", ImageView.class);
    target.other_select_un_image = Utils.findRequiredViewAsType(source, R.id.other_select_un_image, "field 'other_select_un_image'", ImageView.class);
    target.need_receipt_lay = Utils.findRequiredViewAsType(source, R.id.need_receipt_lay, "field 'need_receipt_lay'", PxLinearLayout.class);
    target.other_t_select_image = Utils.findRequiredViewAsType(source, R.id.other_t_select_image, "field 'other_t_select_image'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOtherNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the guard above instead of
    // touching the activity again.
    this.target = null;

    target.other_lay = null;
    target.other_t_lay = null;
    target.other_select_image = null;
    target.other_select_un_image = null;
    target.need_receipt_lay = null;
    target.other_t_select_image = null;
    target.content = null;
    target.btn_submit = null;
  }
}
