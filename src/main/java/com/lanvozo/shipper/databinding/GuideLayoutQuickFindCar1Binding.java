/*
 * Wraps the guide_layout_quick_find_car1 layout, whose root is a LinearLayout, in a binding that
 * exposes only that root. inflate builds the tree and passes it to bind, which checks for null,
 * casts and stores the view; no child views are looked up.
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

public final class GuideLayoutQuickFindCar1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GuideLayoutQuickFindCar1Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLayoutQuickFindCar1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLayoutQuickFindCar1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached even when attaching is requested, and then added
        // explicitly; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.guide_layout_quick_find_car1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLayoutQuickFindCar1Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Succeeds for any LinearLayout root, since no ids inside the tree are required.
        return new GuideLayoutQuickFindCar1Binding((LinearLayout) rootView);
    }
}
