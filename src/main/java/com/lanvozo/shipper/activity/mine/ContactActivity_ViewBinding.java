/*
 * Connects the contact picker's list, letter side bar, letter popup text and search box to the
 * activity's fields, and clears them on unbind. The activity's initEvents attaches listeners to
 * these fields, so they need to be set first.
 */
package com.lanvozo.shipper.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.IndexSideBar;

/**
 * Describe:从通迅录选择联系人
 */
public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target, View source) {
        this.target = target;

        // A missing view or a wrong type fails immediately, with the field name in the error.
        target.mContactsLv = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'mContactsLv'", ListView.class);
        target.mIndexSideBar = Utils.findRequiredViewAsType(source, R.id.sb_index_letter, "field 'mIndexSideBar'", IndexSideBar.class);
        target.mLetterDialogTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_dialog, "field 'mLetterDialogTv'", TextView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_contacts_search, "field 'mSearchEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // Guards against a repeat unbind: the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactsLv = null;
        target.mIndexSideBar = null;
        target.mLetterDialogTv = null;
        target.mSearchEt = null;
    }
}
