/*
 * Binds the message list screen's frame layout and radio group into fields of its activity, and
 * clears those fields again on unbind.
 */
package com.lanvozo.shipper.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvozo.shipper.R;

/**
 * Describe:消息中心
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs.
     */
    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        this.target = target;

        // Required lookup: a missing id or a view of another type fails here, naming the field in
        // the message.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
        target.gadiogroup = Utils.findRequiredViewAsType(source, R.id.gadiogroup, "field 'gadiogroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.gadiogroup = null;
    }
}
