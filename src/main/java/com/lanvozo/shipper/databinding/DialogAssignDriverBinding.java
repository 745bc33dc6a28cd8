/*
 * Holds typed references to the dialog_assign_driver layout: a LinearLayout root that is also
 * exposed as container, a CurrencyTextView, an EditText, a LinearLayout, a SmartButton and four
 * TextViews. inflate creates the tree and passes it to bind. bind checks all eight children by id
 * before constructing, and otherwise throws with the name of the first missing id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.CurrencyTextView;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * Fields are final and assigned only by the private constructor, which bind calls after every null
 * check has passed.
 */
public final class DialogAssignDriverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Aliases rootView: bind stores the cast root here rather than searching for a separate child.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Declared as CurrencyTextView, so bind's lookup fails with ClassCastException if the view
     * with id currencyView in the layout is a different class.
     */
    @NonNull
    public final CurrencyTextView currencyView;

    @NonNull
    public final EditText etDays;

    @NonNull
    public final LinearLayout llModify;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final SmartButton tvConfirm;

    @NonNull
    public final TextView tvPriceDetail;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    private DialogAssignDriverBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull CurrencyTextView currencyView,
            @NonNull EditText etDays, @NonNull LinearLayout llModify, @NonNull TextView tvCancel,
            @NonNull SmartButton tvConfirm, @NonNull TextView tvPriceDetail,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.currencyView = currencyView;
        this.etDays = etDays;
        this.llModify = llModify;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPriceDetail = tvPriceDetail;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAssignDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAssignDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so attaching happens through addView below. That call requires
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_assign_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAssignDriverBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // Runs before the lookups, so a root of the wrong type fails with ClassCastException
            // before any missing-view check.
            LinearLayout container = (LinearLayout) rootView;

            // Lookups stop at the first null. With tv_tip and tv_title both absent, id still holds
            // R.id.tv_tip when the block exits, so only tv_tip is named.
            id = R.id.currencyView;
            CurrencyTextView currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }

            id = R.id.et_days;
            EditText etDays = ViewBindings.findChildViewById(rootView, id);
            if (etDays == null) {
                break missingId;
            }

            id = R.id.ll_modify;
            LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
            if (llModify == null) {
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

            id = R.id.tv_price_detail;
            TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDetail == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogAssignDriverBinding((LinearLayout) rootView, container, currencyView,
                    etDays, llModify, tvCancel, tvConfirm, tvPriceDetail, tvTip, tvTitle);
        }
        // Reached only by a break. The resource name of the last id tried, ending for example in
        // id/tv_title, is appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
