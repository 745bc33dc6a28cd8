/*
 * Binds the single image view of PriceExplainActivity and clears it on unbind, which can run only
 * once. The lookup uses the window's decor view as root unless another root is given.
 */
package com.lanvozo.shipper.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class PriceExplainActivity_ViewBinding implements Unbinder {
  private PriceExplainActivity target;

  @UiThread
  public PriceExplainActivity_ViewBinding(PriceExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceExplainActivity_ViewBinding(PriceExplainActivity target, View source) {
    this.target = target;

    // Throws if the layout has no image_view or if that view is not an ImageView.
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
  }
}
