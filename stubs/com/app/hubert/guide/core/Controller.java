// Stand-in for the unserved NewbieGuide library: draws no overlay; showing a guide tells the listener it was shown and at once removed.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;

public class Controller {
    private final Builder builder;
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        showPage(0);
    }

    /** A guide without alwaysShow is shown once per label. */
    public void showPage(int position) {
        if (builder.pages.isEmpty() || showing) return;
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getInt(builder.label, 0) > 0) return;
        sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
        showing = true;
        // In this stub onShowed and then onRemoved both run inside this one call, while the
        // library keeps the guide up until the user dismisses it or remove() is called.
        if (builder.listener != null) builder.listener.onShowed(this);
        remove();
    }

    public void remove() {
        if (!showing) return;
        showing = false;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }
}
