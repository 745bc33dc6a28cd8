/*
 * Wraps the inflated activity_change_address layout in an object whose public final fields expose
 * its toolbar, load and unload info blocks, a list, a reason input with a counter, and a submit
 * control. Both inflate overloads produce a root view and hand it to bind. bind resolves nineteen
 * children one by one by resource id, in the order the fields are declared, and stops at the first
 * absent one with a NullPointerException naming it. An instance therefore exists only when every
 * child was found with its expected class. The root must be a LinearLayout, or the final cast in
 * bind throws ClassCastException.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * A view binding class for the layout file `activity_change_address.xml`.
 * This class provides a convenient way to access and manage UI components in the layout
 * without using `findViewById`.
 */
public final class ActivityChangeAddressBinding implements ViewBinding {

    // Root view of the layout (LinearLayout)
    private final LinearLayout rootView;

    // UI components (Views) in the layout
    public final LinearLayout bottomContent;
    /**
     * The only editable input in this binding; it is typed EditText, so a plain TextView under the
     * editReason id would fail the cast in bind.
     */
    public final EditText editReason;
    public final FrameLayout frameLayout;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final LinearLayout linearTangCollection;
    /**
     * Typed ConstraintLayout despite the ll prefix, as is llUnLoadInfo, matching the casts in
     * bind.
     */
    public final ConstraintLayout llLoadInfo;
    public final ConstraintLayout llUnLoadInfo;
    /**
     * Nothing in this class sets an adapter or layout manager; the caller has to configure this
     * list after binding.
     */
    public final RecyclerView recyclerView;
    public final TextView textView10;
    public final TextView textView11;
    public final Toolbar toolbar;
    public final TextView tvDistance;
    public final TextView tvImportance;
    public final TextView tvImportance2;
    public final TextView tvLoadAddressTime;
    public final TextView tvReasonNum;
    public final TextView tvSubmit;
    public final TextView tvUnLoadAddressTime;

    // Private constructor to enforce instantiation via `inflate` or `bind` methods
    private ActivityChangeAddressBinding(
            LinearLayout rootView,
            LinearLayout bottomContent,
            EditText editReason,
            FrameLayout frameLayout,
            ImageView imageView3,
            ImageView imageView4,
            LinearLayout linearTangCollection,
            ConstraintLayout llLoadInfo,
            ConstraintLayout llUnLoadInfo,
            RecyclerView recyclerView,
            TextView textView10,
            TextView textView11,
            Toolbar toolbar,
            TextView tvDistance,
            TextView tvImportance,
            TextView tvImportance2,
            TextView tvLoadAddressTime,
            TextView tvReasonNum,
            TextView tvSubmit,
            TextView tvUnLoadAddressTime) {
        // Assigns the references unchecked, since bind throws on every missing view before this
        // constructor can run.
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.editReason = editReason;
        this.frameLayout = frameLayout;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.linearTangCollection = linearTangCollection;
        this.llLoadInfo = llLoadInfo;
        this.llUnLoadInfo = llUnLoadInfo;
        this.recyclerView = recyclerView;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.toolbar = toolbar;
        this.tvDistance = tvDistance;
        this.tvImportance = tvImportance;
        this.tvImportance2 = tvImportance2;
        this.tvLoadAddressTime = tvLoadAddressTime;
        this.tvReasonNum = tvReasonNum;
        this.tvSubmit = tvSubmit;
        this.tvUnLoadAddressTime = tvUnLoadAddressTime;
    }

    // Provides access to the root view of the layout
    @Override
    public LinearLayout getRoot() {
        // Returns the view passed to bind, already cast to LinearLayout there.
        return rootView;
    }

    // Inflates the layout and returns a binding instance
    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root comes back detached and without parent layout
        // params; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater only uses a non-null parent to build layout
        // params, and adding the view is left to the branch below.
        View root = inflater.inflate(R.layout.activity_change_address, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this throws
            // NullPointerException; the root is added as the parent's last child.
            parent.addView(root);
        }
        // Both overloads converge here, so every rule about required views and types lives in bind
        // alone.
        return bind(root);
    }

    // Binds UI components to this class based on their IDs
    public static ActivityChangeAddressBinding bind(View rootView) {
        // Initialize variables for binding
        int id;

        // Bind LinearLayout
        id = R.id.bottom_content;
        // The first lookup; if it fails, none of the remaining eighteen lookups run and no binding
        // object is created.
        LinearLayout bottomContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomContent == null) {
            // The reused id variable still holds the id just looked up, so getResourceName reports
            // that exact view's entry.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind EditText
        id = R.id.editReason;
        // findChildViewById returns null only when no view with this id exists under rootView; a
        // view of the wrong class passes that check and fails at the cast instead.
        EditText editReason = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editReason == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind FrameLayout
        id = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind ImageViews
        id = R.id.imageView3;
        // Each image view is resolved separately, so a layout that drops either one fails here
        // even if the other is present.
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.imageView4;
        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind LinearLayout
        id = R.id.linearTangCollection;
        LinearLayout linearTangCollection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearTangCollection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind ConstraintLayouts and RecyclerView
        id = R.id.ll_load_info;
        // The cast requires the androidx ConstraintLayout imported above; a view of any other
        // layout class under this id throws ClassCastException.
        ConstraintLayout llLoadInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (llLoadInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_unLoad_info;
        ConstraintLayout llUnLoadInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (llUnLoadInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.recycler_view;
        // The cast requires the androidx RecyclerView imported above; a view of any other class
        // under this id throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind TextViews and Toolbar
        id = R.id.textView10;
        TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView10 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.textView11;
        TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast targets the androidx.appcompat Toolbar, so a framework android.widget.Toolbar
        // under this id would throw ClassCastException.
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_distance;
        TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDistance == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_importance;
        TextView tvImportance = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvImportance == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This id is distinct from tv_importance above; both must be present, since neither lookup
        // falls back to the other.
        id = R.id.tv_importance2;
        TextView tvImportance2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvImportance2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_load_address_time;
        TextView tvLoadAddressTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLoadAddressTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Ids in this method mix camelCase and snake_case, and each must match the layout's
        // spelling exactly for the lookup to succeed.
        id = R.id.tvReasonNum;
        TextView tvReasonNum = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvReasonNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvSubmit;
        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the nineteenth and last lookup; getting past it means every field passed to the
        // constructor below is non-null and of its declared type.
        id = R.id.tv_unLoad_address_time;
        TextView tvUnLoadAddressTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvUnLoadAddressTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Return the binding instance with all components initialized
        return new ActivityChangeAddressBinding(
                (LinearLayout) rootView,
                bottomContent,
                editReason,
                frameLayout,
                imageView3,
                imageView4,
                linearTangCollection,
                llLoadInfo,
                llUnLoadInfo,
                recyclerView,
                textView10,
                textView11,
                toolbar,
                tvDistance,
                tvImportance,
                tvImportance2,
                tvLoadAddressTime,
                tvReasonNum,
                tvSubmit,
                tvUnLoadAddressTime
        );
    }
}
