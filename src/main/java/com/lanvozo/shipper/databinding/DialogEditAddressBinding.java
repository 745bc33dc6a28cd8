/*
 * Binds the dialog_edit_address layout, whose root is a LinearLayout, to five required children: a
 * SmartButton btnConfig, an ImageView, a RecyclerView, a TextView and a WheelViewWrap. inflate
 * creates the view tree and passes the root to bind. bind finds the children by ID in field order
 * and builds an immutable holder, or throws a NullPointerException naming the first missing ID.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.WheelViewWrap;

public final class DialogEditAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartButton btnConfig;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rlPopularCity;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final WheelViewWrap wheelviewwrap;

    private DialogEditAddressBinding(@NonNull LinearLayout rootView, @NonNull SmartButton btnConfig,
            @NonNull ImageView ivClose, @NonNull RecyclerView rlPopularCity,
            @NonNull TextView tvTag1, @NonNull WheelViewWrap wheelviewwrap) {
        this.rootView = rootView;
        this.btnConfig = btnConfig;
        this.ivClose = ivClose;
        this.rlPopularCity = rlPopularCity;
        this.tvTag1 = tvTag1;
        this.wheelviewwrap = wheelviewwrap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the root gets layout params for that parent;
        // attaching happens separately through addView, which fails if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditAddressBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order btn_config, iv_close, rl_popular_city, tv_tag1, wheelviewwrap,
        // and the first null breaks out with id set to that ID. A layout missing iv_close and
        // tv_tag1 is reported only as missing iv_close.
        missingId: {
            id = R.id.btn_config;
            SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnConfig == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_popular_city;
            RecyclerView rlPopularCity = ViewBindings.findChildViewById(rootView, id);
            if (rlPopularCity == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.wheelviewwrap;
            WheelViewWrap wheelviewwrap = ViewBindings.findChildViewById(rootView, id);
            if (wheelviewwrap == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a LinearLayout; a different root type
            // throws ClassCastException after the lookups succeed.
            return new DialogEditAddressBinding((LinearLayout) rootView, btnConfig, ivClose,
                    rlPopularCity, tvTag1, wheelviewwrap);
        }
        // Only a break reaches this point, so id is the first unresolved child; its resource name
        // completes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
