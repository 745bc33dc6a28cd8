/*
 * Connects BankCameraActivity's view fields by id and routes clicks on the take and close buttons
 * to its onClick. It keeps both button views so unbind can detach their listeners.
 */
package com.lanvozo.shipper.activity.money;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.google.android.cameraview.CameraView;

public class BankCameraActivity_ViewBinding implements Unbinder {
  private BankCameraActivity target;

  /**
   * Close button, kept only so unbind can remove its listener.
   */
  private View view2131296887;

  /**
   * Take button, kept so unbind can remove its listener.
   */
  private View view2131297599;

  @UiThread
  public BankCameraActivity_ViewBinding(BankCameraActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCameraActivity_ViewBinding(BankCameraActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    // The take view is looked up once and used both for the takeButton field and for the click
    // binding.
    view = Utils.findRequiredView(source, R.id.take, "field 'takeButton' and method 'onClick'");
    target.takeButton = Utils.castView(view, R.id.take, "field 'takeButton'", ImageButton.class);
    view2131297599 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has moved
    // past the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.imgIdCardHead = Utils.findRequiredViewAsType(source, R.id.img_idcard_head, "field 'imgIdCardHead'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // The close button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCameraActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.takeButton = null;
    target.txtTips = null;
    target.imgIdCardHead = null;
    target.imgPhoto = null;

    // Listeners are cleared before the references are dropped, so the buttons stop calling into
    // the released activity.
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
  }
}
