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

/** The view binding type for the layout R.layout.dialog_pay_arrive_help. */
public final class DialogPayArriveHelpBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final TextView textView77;

    public final TextView textView78;

    private DialogPayArriveHelpBinding(ConstraintLayout rootView, ImageView ivClose, TextView textView77, TextView textView78) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.textView77 = textView77;
        this.textView78 = textView78;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of this layout.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of the binding for this layout.
     */
    @NonNull
    public static DialogPayArriveHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of this layout.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent Optional parent to attach the layout to, but will not auto-atach.
     * @param attachToParent If true, the inflated layout will be attached to parent.
     * @return A new instance of the binding for this layout.
     */
    @NonNull
    public static DialogPayArriveHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so layout params are taken from parent, then adds the root by
        // hand only when asked. A null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.dialog_pay_arrive_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to a new instance of this layout. The method {@link
     * #inflate(LayoutInflater, ViewGroup, boolean)} is preferred over this, as it properly inflates
     * and sets additional options on the layout.
     *
     * @param rootView The view to bind to a new instance of the layout.
     * @return A new instance of the binding for this layout.
     */
    @NonNull
    public static DialogPayArriveHelpBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the exception below can name the first view that is
        // missing.
        int id;
        ImageView ivClose;

        TextView textView77;

        TextView textView78;
        // The three lookups run in order, and each null result leaves the block with id still
        // pointing at that view. The return inside the block is reached only when all three exist.
        checkId: {
            id = R.id.iv_close;
            ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break checkId;
            }

            id = R.id.textView77;
            textView77 = ViewBindings.findChildViewById(rootView, id);
            if (textView77 == null) {
                break checkId;
            }

            id = R.id.textView78;
            textView78 = ViewBindings.findChildViewById(rootView, id);
            if (textView78 == null) {
                break checkId;
            }
            // The root cast requires a ConstraintLayout root, and any other root type throws
            // ClassCastException rather than the missing-view error.
            return new DialogPayArriveHelpBinding((ConstraintLayout) rootView, (ImageView) ivClose, (TextView) textView77, (TextView) textView78);
        }
        // Reached only through a break, and getResourceName turns the failing numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
