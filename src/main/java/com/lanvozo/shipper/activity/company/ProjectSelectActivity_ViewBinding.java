/*
 * Looks up and stores ProjectSelectActivity's list and company-name views by their resource ids,
 * and clears them on unbind. A lookup fails if a view is missing or has the wrong type.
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

public class ProjectSelectActivity_ViewBinding implements Unbinder {
    private ProjectSelectActivity target;

    @UiThread
    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target) {
        // The single-argument form searches the activity window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target, View source) {
        this.target = target;

        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        // The companyTask view is later filled with the company name in initializeData. A missing
        // id or a non-TextView throws here.
        target.companyTask = Utils.findRequiredViewAsType(source, R.id.companyTask, "field 'companyTask'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSelectActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_view = null;
        target.companyTask = null;
    }
}
