/*
 * Looks up the five view fields of SearchAddressActivity by resource id and assigns them, then
 * sets them all back to null on unbind. Each lookup uses ButterKnife's findRequiredViewAsType.
 * That call throws if the id is absent from the source view or the view has a different type, so
 * the layout must contain all five ids before construction. The binding holds the activity
 * reference only until unbind clears it.
 */
package com.lanvozo.shipper.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.dorrenor.view.PxLinearLayout;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", TextView.class);
    target.delete_image = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'delete_image'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.content_lay = Utils.findRequiredViewAsType(source, R.id.content_lay, "field 'content_lay'", PxLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.search_content = null;
    target.delete_image = null;
    target.back = null;
    target.content_lay = null;
  }
}
