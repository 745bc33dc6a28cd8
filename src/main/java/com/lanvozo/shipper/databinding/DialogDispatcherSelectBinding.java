/*
 * Binds the dialog_dispatcher_select layout to a holder with a ConstraintLayout root and six
 * required children: cancel, tips and title TextViews, a SmartButton tvConfirm, and the
 * FyWheelView fields wheelOptions1 and wheelOptions2. Either inflate overload inflates the layout
 * and calls bind, which resolves the children in field order. bind either returns a fully
 * populated holder or throws a NullPointerException naming the first ID that did not resolve.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.FyWheelView;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogDispatcherSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SmartButton tvConfirm;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FyWheelView wheelOptions1;

    @NonNull
    public final FyWheelView wheelOptions2;

    private DialogDispatcherSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull SmartButton tvConfirm, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull FyWheelView wheelOptions1,
            @NonNull FyWheelView wheelOptions2) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.wheelOptions1 = wheelOptions1;
        this.wheelOptions2 = wheelOptions2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDispatcherSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, leaving the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatcherSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false yields parent-specific layout params without
        // attaching; addView below attaches when asked and throws if parent is null.
        View root = inflater.inflate(R.layout.dialog_dispatcher_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDispatcherSelectBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each lookup breaks out of the labeled block on null, leaving id at the failing ID. For
        // example, a layout that has the four text views but no wheels is reported as missing
        // wheel_options1.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This layout has no wheel_options0 lookup, so only wheelOptions1 and wheelOptions2
            // are bound.
            id = R.id.wheel_options1;
            FyWheelView wheelOptions1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelOptions1 == null) {
                break missingId;
            }

            id = R.id.wheel_options2;
            FyWheelView wheelOptions2 = ViewBindings.findChildViewById(rootView, id);
            if (wheelOptions2 == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a ConstraintLayout, else
            // ClassCastException.
            return new DialogDispatcherSelectBinding((ConstraintLayout) rootView, tvCancel,
                    tvConfirm, tvTips, tvTitle, wheelOptions1, wheelOptions2);
        }
        // Reached only via a break; id is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
