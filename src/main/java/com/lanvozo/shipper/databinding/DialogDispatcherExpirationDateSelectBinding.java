/*
 * Binds the dialog_dispatcher_expiration_date_select layout to a holder with a ConstraintLayout
 * root and seven required children. These are cancel, tips and title TextViews, a SmartButton
 * tvConfirm, and three FyWheelView fields named wheelOptions0 to wheelOptions2. Both inflate
 * overloads end in bind, which resolves the children by ID in field order and passes them all to
 * the private constructor. Because every field is final and set only there, a holder cannot exist
 * with a child missing, and a failed lookup surfaces as a NullPointerException naming the first
 * absent ID.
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

public final class DialogDispatcherExpirationDateSelectBinding implements ViewBinding {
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
    public final FyWheelView wheelOptions0;

    @NonNull
    public final FyWheelView wheelOptions1;

    @NonNull
    public final FyWheelView wheelOptions2;

    private DialogDispatcherExpirationDateSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull SmartButton tvConfirm, @NonNull TextView tvTips,
            @NonNull TextView tvTitle, @NonNull FyWheelView wheelOptions0,
            @NonNull FyWheelView wheelOptions1, @NonNull FyWheelView wheelOptions2) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.wheelOptions0 = wheelOptions0;
        this.wheelOptions1 = wheelOptions1;
        this.wheelOptions2 = wheelOptions2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDispatcherExpirationDateSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a detached root whose layout params are not tied to any parent; the caller
        // places it in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatcherExpirationDateSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the parent only shapes the layout params; addView then does
        // the attaching when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_dispatcher_expiration_date_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDispatcherExpirationDateSelectBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Labeled block: a null lookup breaks out with id naming the failed view, and the return
        // inside the block runs only when all seven lookups succeed.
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

            // The three wheels are checked in the order 0, 1, 2. If wheel_options1 and
            // wheel_options2 are both absent, only wheel_options1 is reported, because the break
            // occurs there.
            id = R.id.wheel_options0;
            FyWheelView wheelOptions0 = ViewBindings.findChildViewById(rootView, id);
            if (wheelOptions0 == null) {
                break missingId;
            }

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

            // The cast assumes the supplied root is a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new DialogDispatcherExpirationDateSelectBinding((ConstraintLayout) rootView, tvCancel,
                    tvConfirm, tvTips, tvTitle, wheelOptions0, wheelOptions1, wheelOptions2);
        }
        // Reached only after a break; the failing int ID becomes its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
