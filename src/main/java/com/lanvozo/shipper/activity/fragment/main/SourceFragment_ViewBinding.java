/*
 * Binds three required views of SourceFragment, found by id inside the view passed in, to its
 * fields, and unbind sets them back to null. No constructor finds the root by itself, so the
 * caller passes the fragment's inflated view. Target is dropped on unbind, so a second unbind
 * throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.google.android.material.tabs.TabLayout;

public class SourceFragment_ViewBinding implements Unbinder {
  private SourceFragment target;

  @UiThread
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    target.message_lay = Utils.findRequiredViewAsType(source, R.id.message_lay, "field 'message_lay'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.msg_num = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msg_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_lay = null;
    target.tabLayout = null;
    target.msg_num = null;
  }
}
