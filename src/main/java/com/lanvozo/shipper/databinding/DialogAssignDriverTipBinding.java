/*
 * Holds typed references to the dialog_assign_driver_tip layout: two ShapeTextViews and two
 * TextViews under a ShapeLinearLayout root that only getRoot exposes. inflate builds the tree and
 * hands it to bind. bind finds all four children by id before constructing, and otherwise throws
 * naming the first id it missed.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Every field is final and set once by the private constructor, which is reachable only through
 * bind.
 */
public final class DialogAssignDriverTipBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView tvCancel;

    @NonNull
    public final ShapeTextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogAssignDriverTipBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAssignDriverTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAssignDriverTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached with parent.addView only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_assign_driver_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAssignDriverTipBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // tv_cancel and tv_confirm must be ShapeTextViews in the layout, because each found
            // view is cast to its declared type.
            id = R.id.tv_cancel;
            ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after all four lookups succeed, so a root that is not a
            // ShapeLinearLayout fails only at this point.
            return new DialogAssignDriverTipBinding((ShapeLinearLayout) rootView, tvCancel,
                    tvConfirm, tvContent, tvTitle);
        }
        // Only a break reaches here, and id then holds the first absent id. For example, it is
        // R.id.tv_content when tv_cancel and tv_confirm were found but tv_content was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
