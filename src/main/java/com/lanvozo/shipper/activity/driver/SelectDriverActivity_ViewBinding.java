/*
 * Looks up six views by id, the list, title, two layouts, the search box and the delete icon, and
 * assigns them to SelectDriverActivity's fields. unbind sets them back to null. The one-argument
 * constructor searches from the window's decor view, so it needs the content view set first.
 * unbind may run only once: it nulls target first, so a repeat call throws IllegalStateException.
 */
package com.lanvozo.shipper.activity.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class SelectDriverActivity_ViewBinding implements Unbinder {
  private SelectDriverActivity target;

  @UiThread
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
    // Delegates to the two-argument constructor, with the decor view as the source to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type. The quoted field name
    // is used in that message.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.title_top = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'title_top'", TextView.class);
    target.add_ripe_lay = Utils.findRequiredViewAsType(source, R.id.add_ripe_lay, "field 'add_ripe_lay'", LinearLayout.class);
    target.back_lay = Utils.findRequiredViewAsType(source, R.id.back_lay, "field 'back_lay'", LinearLayout.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    target.delete_image = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'delete_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check above reject a second unbind.
    this.target = null;

    target.list_view = null;
    target.title_top = null;
    target.add_ripe_lay = null;
    target.back_lay = null;
    target.search_content = null;
    target.delete_image = null;
  }
}
