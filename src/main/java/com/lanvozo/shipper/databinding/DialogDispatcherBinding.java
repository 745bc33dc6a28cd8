/*
 * Binds the dialog_dispatcher layout, whose root is a ShapeConstraintLayout, to five required
 * children: a RecyclerView, two ShapeTextViews and two TextViews. inflate creates the view tree
 * and hands the root to bind. bind resolves each child by ID in declaration order and builds an
 * immutable holder from them, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogDispatcherBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ShapeTextView tvSure;

    private DialogDispatcherBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull ShapeTextView shapeTextView,
            @NonNull TextView textView23, @NonNull TextView tvCancel,
            @NonNull ShapeTextView tvSure) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
        this.textView23 = textView23;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDispatcherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent while passing false lets the inflater build layout params for that
        // parent without attaching; the addView below then attaches when requested, and throws if
        // the parent is null.
        View root = inflater.inflate(R.layout.dialog_dispatcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDispatcherBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // The child is looked up under recycler_view in this layout. Each null lookup breaks out
        // with id holding the failing ID; a layout lacking both textView23 and tv_sure is reported
        // as missing textView23, the one checked earlier.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shapeTextView;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a ShapeConstraintLayout; any other type
            // throws ClassCastException.
            return new DialogDispatcherBinding((ShapeConstraintLayout) rootView, recyclerView,
                    shapeTextView, textView23, tvCancel, tvSure);
        }
        // id here is the first ID whose lookup failed; its resource name goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
