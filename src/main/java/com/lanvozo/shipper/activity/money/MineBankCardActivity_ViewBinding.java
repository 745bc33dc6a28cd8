/*
 * Wires the views of MineBankCardActivity's layout into its fields and clears them again. The
 * two-argument constructor looks up five views in the given root by id and casts each one to its
 * field's type. The one-argument form uses the activity window's decor view as that root. unbind
 * must be called only once: it drops the target reference and nulls every field, and a second call
 * throws.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class MineBankCardActivity_ViewBinding implements Unbinder {
  private MineBankCardActivity target;

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBankCardActivity_ViewBinding(MineBankCardActivity target, View source) {
    this.target = target;

    target.image_bank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'image_bank'", ImageView.class);
    target.txt_bank_name = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txt_bank_name'", TextView.class);
    target.txt_bank_card = Utils.findRequiredViewAsType(source, R.id.txt_bank_card, "field 'txt_bank_card'", TextView.class);
    target.btn_bank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'btn_bank'", Button.class);
    target.bank_lay = Utils.findRequiredViewAsType(source, R.id.bank_lay, "field 'bank_lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBankCardActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_bank = null;
    target.txt_bank_name = null;
    target.txt_bank_card = null;
    target.btn_bank = null;
    target.bank_lay = null;
  }
}
