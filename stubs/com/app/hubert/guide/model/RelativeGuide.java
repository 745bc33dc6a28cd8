// Stand-in for the unserved NewbieGuide library: a hint layout placed beside a highlight.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    /** Called once the hint layout is inflated (never, as this stand-in draws no overlay). */
    protected void onLayoutInflated(View view, Controller controller) {
    }
}
