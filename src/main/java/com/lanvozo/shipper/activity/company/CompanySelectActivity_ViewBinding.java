/*
 * Looks up and stores CompanySelectActivity's list and heading views by their resource ids, and
 * clears them again on unbind. A lookup fails if a view is missing or has the wrong type.
 */
package com.lanvozo.shipper.activity.company;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

public class CompanySelectActivity_ViewBinding implements Unbinder {
    private CompanySelectActivity target;

    @UiThread
    public CompanySelectActivity_ViewBinding(CompanySelectActivity target) {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySelectActivity_ViewBinding(CompanySelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class, and the quoted field name appears in that message.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        target.top_title_company = Utils.findRequiredViewAsType(source, R.id.top_title_company, "field 'top_title_company'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanySelectActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_view = null;
        target.top_title_company = null;
    }
}
