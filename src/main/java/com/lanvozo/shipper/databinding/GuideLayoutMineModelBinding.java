/*
 * Wraps the guide_layout_mine_model layout, whose root is a LinearLayout, in a binding that
 * exposes only that root. Either inflate overload builds the tree and sends it through bind, which
 * rejects null, casts it and stores it; no child views are looked up.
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

public final class GuideLayoutMineModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GuideLayoutMineModelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLayoutMineModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is left unattached and gets no
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLayoutMineModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_layout_mine_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLayoutMineModelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check, so a root of any other class fails here with
        // ClassCastException.
        return new GuideLayoutMineModelBinding((LinearLayout) rootView);
    }
}
