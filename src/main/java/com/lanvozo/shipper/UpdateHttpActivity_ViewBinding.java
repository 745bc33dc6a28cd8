/*
 * Looks up UpdateHttpActivity's list, text views, edit fields and buttons by id under a root view
 * and assigns them to its fields. Each lookup is required, so a missing id or a wrong view type
 * fails here rather than later in the activity. unbind sets the same fields back to null.
 */
package com.lanvozo.shipper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateHttpActivity_ViewBinding implements Unbinder {
  private UpdateHttpActivity target;

  @UiThread
  public UpdateHttpActivity_ViewBinding(UpdateHttpActivity target) {
    // With no source view given, the search starts at the window's decor view, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHttpActivity_ViewBinding(UpdateHttpActivity target, View source) {
    // target is kept only so that unbind can reach the same activity.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.app_content = Utils.findRequiredViewAsType(source, R.id.app_content, "field 'app_content'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", TextView.class);
    // The ids appTitle and webTitle fill the fields appTitleTxt and webTitleTxt, so the field
    // names and the view ids differ here.
    target.appTitleTxt = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitleTxt'", TextView.class);
    target.webTitleTxt = Utils.findRequiredViewAsType(source, R.id.webTitle, "field 'webTitleTxt'", TextView.class);
    target.app_edt = Utils.findRequiredViewAsType(source, R.id.app_edt, "field 'app_edt'", EditText.class);
    target.web_edt = Utils.findRequiredViewAsType(source, R.id.web_edt, "field 'web_edt'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.copyWebUrl = Utils.findRequiredViewAsType(source, R.id.copyWebUrl, "field 'copyWebUrl'", Button.class);
    target.copyAppUrl = Utils.findRequiredViewAsType(source, R.id.copyAppUrl, "field 'copyAppUrl'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHttpActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler that touches these fields would get null, so the activity must not
    // use them after unbind.
    target.listView = null;
    target.app_content = null;
    target.web_content = null;
    target.appTitleTxt = null;
    target.webTitleTxt = null;
    target.app_edt = null;
    target.web_edt = null;
    target.submit = null;
    target.copyWebUrl = null;
    target.copyAppUrl = null;
  }
}
