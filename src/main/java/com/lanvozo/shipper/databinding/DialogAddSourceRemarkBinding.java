/*
 * Holds typed references to the views of the dialog_add_source_remark layout: a price EditText,
 * two RecyclerViews, four TextViews and a SmartButton under a ShapeLinearLayout root that is also
 * exposed as container. An instance comes from inflate, which builds the view tree and passes it
 * straight to bind, or from bind on a tree the caller already has. bind looks up all eight
 * children by id before constructing anything, so a returned binding has every field set. If any
 * id is absent, bind throws and names the first one it could not find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * Every field is final and set once by the private constructor. Only bind calls that constructor,
 * after its null checks, so callers can use the fields without null guards.
 */
public final class DialogAddSourceRemarkBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final EditText editPrice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewHistory;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEditNum;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvInviteUserTotal;

    @NonNull
    public final SmartButton tvSubmit;

    private DialogAddSourceRemarkBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout container, @NonNull EditText editPrice,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory,
            @NonNull TextView tvCancel, @NonNull TextView tvEditNum, @NonNull TextView tvHistory,
            @NonNull TextView tvInviteUserTotal, @NonNull SmartButton tvSubmit) {
        this.rootView = rootView;
        this.container = container;
        this.editPrice = editPrice;
        this.recyclerView = recyclerView;
        this.recyclerViewHistory = recyclerViewHistory;
        this.tvCancel = tvCancel;
        this.tvEditNum = tvEditNum;
        this.tvHistory = tvHistory;
        this.tvInviteUserTotal = tvInviteUserTotal;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddSourceRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddSourceRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the view is added by addView below only on request,
        // while a non-null parent still supplies layout params. attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_source_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddSourceRemarkBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ShapeLinearLayout fails
            // with ClassCastException rather than with the missing-view exception below.
            ShapeLinearLayout container = (ShapeLinearLayout) rootView;

            id = R.id.edit_price;
            // Lookups run in this order and stop at the first miss. If edit_price is found but
            // recyclerView is not, id still holds R.id.recyclerView when the block exits, and that
            // is the name reported.
            EditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewHistory;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvEditNum;
            TextView tvEditNum = ViewBindings.findChildViewById(rootView, id);
            if (tvEditNum == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_inviteUserTotal;
            TextView tvInviteUserTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteUserTotal == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new DialogAddSourceRemarkBinding((ShapeLinearLayout) rootView, container, editPrice,
                    recyclerView, recyclerViewHistory, tvCancel, tvEditNum, tvHistory,
                    tvInviteUserTotal, tvSubmit);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name, for example one ending in id/tv_submit, which is appended to
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
