/*
 * Assigns MineWebActivity's web view and progress bar fields from views found by id, and sets both
 * back to null on unbind. ButterKnife's findRequiredViewAsType throws if either id is missing or
 * has another type. The one-argument constructor searches the window's decor view.
 */
package com.lanvozo.shipper.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class MineWebActivity_ViewBinding implements Unbinder {
  private MineWebActivity target;

  @UiThread
  public MineWebActivity_ViewBinding(MineWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWebActivity_ViewBinding(MineWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.count_down_process = Utils.findRequiredViewAsType(source, R.id.count_down_process, "field 'count_down_process'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWebActivity target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.count_down_process = null;
  }
}
