/*
 * Binds the dialog_deposit_notice layout to a holder with a ConstraintLayout root and three
 * required children: a cancel TextView, a SmartButton tvConfirm and a title TextView. Either
 * inflate overload inflates the layout and delegates to bind, which looks the children up in a
 * fixed order and either builds the holder or throws a NullPointerException naming the first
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
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogDepositNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SmartButton tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private DialogDepositNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
            @NonNull SmartButton tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDepositNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDepositNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the root picks up the parent's layout params without
        // being added twice; attachment, when requested, happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_deposit_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDepositNoticeBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The lookups run in the order cancel, confirm, title, and the first null result leaves
        // the block with id set to that ID. For example, a layout without tv_confirm is reported
        // as missing tv_confirm, whether or not tv_title exists.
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new DialogDepositNoticeBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
                    tvTitle);
        }
        // Runs only after a break; the int ID is turned into its resource name so the exception
        // text identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
