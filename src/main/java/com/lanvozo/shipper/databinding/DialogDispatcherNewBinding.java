/*
 * Binds the dialog_dispatcher_new layout, rooted at a ShapeConstraintLayout, to nine required
 * children. They are an EditText, an ImageView, two LinearLayouts, two ShapeTextViews, two
 * TextViews and one FyWheelView. inflate creates the tree and passes its root to bind. bind looks
 * each child up by ID and, only when all nine resolve, constructs an immutable holder whose public
 * final fields give direct access to them. The lookups stop at the first absent ID, which is
 * reported in a NullPointerException.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.FyWheelView;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class DialogDispatcherNewBinding implements ViewBinding {
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final ImageView imageDelete;

    @NonNull
    public final LinearLayout linearNoData;

    @NonNull
    public final LinearLayout linearSearch;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ShapeTextView tvSure;

    @NonNull
    public final FyWheelView wheelOptions1;

    private DialogDispatcherNewBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull EditText editTextSearch, @NonNull ImageView imageDelete,
            @NonNull LinearLayout linearNoData, @NonNull LinearLayout linearSearch,
            @NonNull ShapeTextView shapeTextView, @NonNull TextView textView23,
            @NonNull TextView tvCancel, @NonNull ShapeTextView tvSure,
            @NonNull FyWheelView wheelOptions1) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.imageDelete = imageDelete;
        this.linearNoData = linearNoData;
        this.linearSearch = linearSearch;
        this.shapeTextView = shapeTextView;
        this.textView23 = textView23;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wheelOptions1 = wheelOptions1;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDispatcherNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDispatcherNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach false so the root receives layout params generated by
        // that parent; when attachToParent is true, addView attaches it afterwards and fails on a
        // null parent.
        View root = inflater.inflate(R.layout.dialog_dispatcher_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDispatcherNewBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Labeled block used as an early exit: every failed lookup breaks with id still set to the
        // ID that failed, so the code after the block knows which view to name.
        missingId: {
            // editTextSearch is the first ID tried, so a root missing it is reported under that
            // name even if later children are also absent.
            id = R.id.editTextSearch;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.imageDelete;
            ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
            if (imageDelete == null) {
                break missingId;
            }

            id = R.id.linearNoData;
            LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
            if (linearNoData == null) {
                break missingId;
            }

            id = R.id.linearSearch;
            LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
            if (linearSearch == null) {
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

            // wheel_options1 is the last lookup; if it alone is missing, all eight earlier lookups
            // have already succeeded before the block is left.
            id = R.id.wheel_options1;
            FyWheelView wheelOptions1 = ViewBindings.findChildViewById(rootView, id);
            if (wheelOptions1 == null) {
                break missingId;
            }

            // The constructor receives the nine children in the same order as its parameters; the
            // cast requires the root to be a ShapeConstraintLayout and throws ClassCastException
            // otherwise.
            return new DialogDispatcherNewBinding((ShapeConstraintLayout) rootView, editTextSearch,
                    imageDelete, linearNoData, linearSearch, shapeTextView, textView23, tvCancel,
                    tvSure, wheelOptions1);
        }
        // id is the first unresolved child; its resource name is appended to the fixed prefix to
        // form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
