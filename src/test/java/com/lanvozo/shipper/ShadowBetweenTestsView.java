// Test harness: a layout pass left pending by an earlier test's window (a late answer dismissing a
// DialogX wait dialog) may run while Robolectric makes the next test's app; DialogX's layout listener
// then asks for the visible display frame while there is no app yet. That frame is left empty then.
// Registered for every test in robolectric.properties.
package com.lanvozo.shipper;

import android.graphics.Rect;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

@Implements(View.class)
public class ShadowBetweenTestsView extends ShadowView {
    @Implementation
    @Override
    protected void getWindowVisibleDisplayFrame(Rect outRect) {
        if (RuntimeEnvironment.getApplication() != null) {
            super.getWindowVisibleDisplayFrame(outRect);
        }
    }
}
