/*
 * Binds the dialog_deposit_money_select layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind. bind finds six required children by ID and
 * wraps them, with the root, in a new instance. Callers reach the children through the public
 * final fields and the root through getRoot. No state is shared between instances, so each inflate
 * or bind call returns a fresh holder; a missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class DialogDepositMoneySelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SmartButton tvConfirm;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    private DialogDepositMoneySelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
            @NonNull SmartButton tvConfirm, @NonNull TextView tvTag, @NonNull TextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTag = tvTag;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDepositMoneySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and false
        // keeps the new root detached, so the caller must add it to a hierarchy or set it as
        // dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDepositMoneySelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so the root gets layout params
        // built for that parent but stays detached until the addView below. Calling with
        // attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_deposit_money_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDepositMoneySelectBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Labeled block: every failed lookup breaks out with id still holding the ID that failed,
        // and only a run with all six found reaches the return inside. For example, if both
        // tv_cancel and tv_title are absent, the break happens at tv_cancel, so only that name is
        // reported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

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

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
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

            // The cast requires the supplied root to be a ConstraintLayout; a root of any other
            // type throws ClassCastException even after every child was found.
            return new DialogDepositMoneySelectBinding((ConstraintLayout) rootView, recyclerView,
                    tvCancel, tvConfirm, tvTag, tvTips, tvTitle);
        }
        // Reached only through a break, so id is the first ID whose lookup returned null, and
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
