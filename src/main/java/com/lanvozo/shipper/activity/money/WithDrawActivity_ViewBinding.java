/*
 * Looks up the withdrawal screen's eight views in a root view and stores them in fields of a
 * WithDrawActivity. Each lookup is type-checked. The constructor binds the fields, and unbind
 * clears them once; a second unbind throws.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.ClearEditText;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    target.txt_bank_name = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txt_bank_name'", TextView.class);
    target.txt_get_all = Utils.findRequiredViewAsType(source, R.id.txt_get_all, "field 'txt_get_all'", TextView.class);
    target.txt_available_money = Utils.findRequiredViewAsType(source, R.id.txt_available_money, "field 'txt_available_money'", TextView.class);
    // The submit control is bound as a TextView to match the field type, whatever subclass the
    // layout uses.
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", ClearEditText.class);
    target.image_bank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'image_bank'", ImageView.class);
    target.ly_bank = Utils.findRequiredViewAsType(source, R.id.ly_bank, "field 'ly_bank'", LinearLayout.class);
    target.ly_no_bank = Utils.findRequiredViewAsType(source, R.id.ly_no_bank, "field 'ly_no_bank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_bank_name = null;
    target.txt_get_all = null;
    target.txt_available_money = null;
    target.btn_submit = null;
    target.edit_money = null;
    target.image_bank = null;
    target.ly_bank = null;
    target.ly_no_bank = null;
  }
}
