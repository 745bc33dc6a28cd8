/*
 * Wraps the guide_layout_home_kszc layout, whose root is a LinearLayout, in a binding with a
 * single named field. inflate builds the tree and hands it to bind, which checks the root for null
 * and stores it twice: once as the private root and once as llytBg.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.shipper.R;

public final class GuideLayoutHomeKszcBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, not to a child, so changes made through either field
     * affect the one view.
     */
    @NonNull
    public final LinearLayout llytBg;

    private GuideLayoutHomeKszcBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llytBg) {
        this.rootView = rootView;
        this.llytBg = llytBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLayoutHomeKszcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLayoutHomeKszcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_layout_home_kszc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLayoutHomeKszcBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: the field is the root itself, and this cast throws
        // ClassCastException if the root is not a LinearLayout.
        LinearLayout llytBg = (LinearLayout) rootView;

        return new GuideLayoutHomeKszcBinding((LinearLayout) rootView, llytBg);
    }
}
