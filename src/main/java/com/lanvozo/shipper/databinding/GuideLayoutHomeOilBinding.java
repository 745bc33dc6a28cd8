/*
 * Wraps the guide_layout_home_oil layout, whose root is a LinearLayout, in a binding that exposes
 * only that root through getRoot. inflate builds the tree and passes it to bind, which rejects
 * null and casts the view; no children are looked up.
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

public final class GuideLayoutHomeOilBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GuideLayoutHomeOilBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLayoutHomeOilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLayoutHomeOilBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, addView below throws a NullPointerException;
        // passing parent here with attach set to false only applies its layout parameters.
        View root = inflater.inflate(R.layout.guide_layout_home_oil, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLayoutHomeOilBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if rootView is not a LinearLayout; any LinearLayout is
        // accepted whatever its contents.
        return new GuideLayoutHomeOilBinding((LinearLayout) rootView);
    }
}
