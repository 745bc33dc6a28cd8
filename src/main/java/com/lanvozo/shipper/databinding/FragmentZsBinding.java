/*
 * Binds the fragment_zs layout, whose root is a ConstraintLayout, to typed fields for its child
 * views. Either inflate overload inflates the layout and passes the root to bind, and bind may
 * also be called alone on a tree inflated elsewhere. bind resolves each child id in order, breaks
 * out of its labeled block at the first id it cannot find and throws with that id's name, and
 * otherwise hands the root and every child to the private constructor, which only stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * Every public field is final and non-null once bind has returned, so holders can read them
 * without null checks.
 */
public final class FragmentZsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSortDistance;

    @NonNull
    public final ImageView ivSortPrice;

    @NonNull
    public final LinearLayout linearOrder;

    @NonNull
    public final LinearLayout linerSortDistance;

    @NonNull
    public final LinearLayout linerSortPrice;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView90;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvPrice;

    /**
     * view25 and view27 are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View view25;

    @NonNull
    public final View view27;

    /**
     * Private; bind is its only caller and has already ensured that no argument is null.
     */
    private FragmentZsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSortDistance,
            @NonNull ImageView ivSortPrice, @NonNull LinearLayout linearOrder,
            @NonNull LinearLayout linerSortDistance, @NonNull LinearLayout linerSortPrice,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView90, @NonNull TextView tv1,
            @NonNull TextView tvCopy, @NonNull TextView tvDistance, @NonNull TextView tvPrice,
            @NonNull View view25, @NonNull View view27) {
        this.rootView = rootView;
        this.ivSortDistance = ivSortDistance;
        this.ivSortPrice = ivSortPrice;
        this.linearOrder = linearOrder;
        this.linerSortDistance = linerSortDistance;
        this.linerSortPrice = linerSortPrice;
        this.recyclerView = recyclerView;
        this.textView90 = textView90;
        this.tv1 = tv1;
        this.tvCopy = tvCopy;
        this.tvDistance = tvDistance;
        this.tvPrice = tvPrice;
        this.view25 = view25;
        this.view27 = view27;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers can use
     * constraint-specific APIs on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentZsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only to shape layout parameters, with attach set to false;
     * attaching happens below through addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static FragmentZsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_zs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException at the final cast if rootView is not a ConstraintLayout, and
     * NullPointerException if any listed id is absent from its tree.
     */
    @NonNull
    public static FragmentZsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // Each step sets id before its lookup, so on a break the variable names exactly the view
        // not found; if tv_copy is absent, lookups stop there and tv_distance and later ids are
        // never tried.
        missingId: {
            id = R.id.iv_sort_distance;
            ImageView ivSortDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivSortDistance == null) {
                break missingId;
            }

            id = R.id.iv_sort_price;
            ImageView ivSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivSortPrice == null) {
                break missingId;
            }

            id = R.id.linear_order;
            LinearLayout linearOrder = ViewBindings.findChildViewById(rootView, id);
            if (linearOrder == null) {
                break missingId;
            }

            id = R.id.liner_sort_distance;
            LinearLayout linerSortDistance = ViewBindings.findChildViewById(rootView, id);
            if (linerSortDistance == null) {
                break missingId;
            }

            id = R.id.liner_sort_price;
            LinearLayout linerSortPrice = ViewBindings.findChildViewById(rootView, id);
            if (linerSortPrice == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView90;
            TextView textView90 = ViewBindings.findChildViewById(rootView, id);
            if (textView90 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view25;
            // A plain View lookup accepts a view of any class with this id, so only absence can
            // fail this step.
            View view25 = ViewBindings.findChildViewById(rootView, id);
            if (view25 == null) {
                break missingId;
            }

            id = R.id.view27;
            View view27 = ViewBindings.findChildViewById(rootView, id);
            if (view27 == null) {
                break missingId;
            }

            return new FragmentZsBinding((ConstraintLayout) rootView, ivSortDistance, ivSortPrice,
                    linearOrder, linerSortDistance, linerSortPrice, recyclerView, textView90, tv1,
                    tvCopy, tvDistance, tvPrice, view25, view27);
        }
        // Resolves the saved id to its resource name for the message, which in the tv_copy example
        // ends in id/tv_copy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
