/*
 * Holds typed references to the dialog_attach_money layout: one ImageView and two TextViews under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds all three
 * children by id before constructing, and otherwise throws naming the first one missing.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogAttachMoneyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView textView148;

    @NonNull
    public final TextView textView149;

    private DialogAttachMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView textView148, @NonNull TextView textView149) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.textView148 = textView148;
        this.textView149 = textView149;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAttachMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAttachMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the root is added through parent.addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_attach_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAttachMoneyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // Checked in the order iv_close, textView148, textView149. If iv_close is absent, the
            // block exits at once with id equal to R.id.iv_close, and the later two are never
            // searched.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.textView148;
            TextView textView148 = ViewBindings.findChildViewById(rootView, id);
            if (textView148 == null) {
                break missingId;
            }

            id = R.id.textView149;
            TextView textView149 = ViewBindings.findChildViewById(rootView, id);
            if (textView149 == null) {
                break missingId;
            }

            // The root is cast only after the three lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new DialogAttachMoneyBinding((ConstraintLayout) rootView, ivClose, textView148,
                    textView149);
        }
        // Reached only by a break; the full resource name of id goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
