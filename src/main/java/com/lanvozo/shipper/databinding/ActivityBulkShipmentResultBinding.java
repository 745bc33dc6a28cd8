/*
 * Wraps the inflated activity_bulk_shipment_result layout in an object whose public final fields
 * hold its toolbar, frame, row containers and text views. Both inflate overloads end in bind,
 * which looks up each required child by resource id under the given root. If any child is absent,
 * bind throws before constructing anything, so a returned instance never has a null field. The
 * root passed to bind must itself be a LinearLayout, or the final cast throws ClassCastException.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * A view binding class for the layout file `activity_bulk_shipment_result.xml`.
 * This class provides direct access to UI components in the layout without using `findViewById`.
 */
public final class ActivityBulkShipmentResultBinding implements ViewBinding {

    // Root view of the layout
    private final LinearLayout rootView;

    // UI components
    public final FrameLayout frameLayout;
    public final LinearLayout llFriend;
    public final LinearLayout llSaveCode;
    public final LinearLayout llWeChart;
    public final Toolbar toolbar;
    public final TextView tvAgain;
    public final TextView tvGoMain;
    /**
     * Despite the tv prefix, this field is typed LinearLayout, matching the cast in bind, so
     * callers get a container rather than a text view; a TextView under this id would make bind
     * throw ClassCastException.
     */
    public final LinearLayout tvViewCompanyCode;
    public final TextView tvViewSource;
    public final LinearLayout tvViewSourceCode;

    // Private constructor to enforce instantiation via `inflate` or `bind` methods
    private ActivityBulkShipmentResultBinding(
            LinearLayout rootView,
            FrameLayout frameLayout,
            LinearLayout llFriend,
            LinearLayout llSaveCode,
            LinearLayout llWeChart,
            Toolbar toolbar,
            TextView tvAgain,
            TextView tvGoMain,
            LinearLayout tvViewCompanyCode,
            TextView tvViewSource,
            LinearLayout tvViewSourceCode) {
        // Stores the references as given with no null checks, because bind has already rejected
        // every missing view before reaching this constructor.
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.llFriend = llFriend;
        this.llSaveCode = llSaveCode;
        this.llWeChart = llWeChart;
        this.toolbar = toolbar;
        this.tvAgain = tvAgain;
        this.tvGoMain = tvGoMain;
        this.tvViewCompanyCode = tvViewCompanyCode;
        this.tvViewSource = tvViewSource;
        this.tvViewSourceCode = tvViewSourceCode;
    }

    // Provides access to the root view of the layout
    @Override
    public LinearLayout getRoot() {
        // Returns the same view object that was passed to bind, already cast to LinearLayout
        // there.
        return rootView;
    }

    // Inflates the layout and returns a binding instance
    public static ActivityBulkShipmentResultBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false leaves the root detached with no parent layout params;
        // the caller must attach getRoot() itself, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    public static ActivityBulkShipmentResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attach set to false so that it can still
        // derive layout params from a non-null parent, while attaching is done below only on
        // request.
        View root = inflater.inflate(R.layout.activity_bulk_shipment_result, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException; the root is appended after the parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    // Binds UI components to this class based on their IDs
    public static ActivityBulkShipmentResultBinding bind(View rootView) {
        // Initialize variables for binding
        int id;

        // Bind FrameLayout
        id = R.id.frameLayout;
        // findChildViewById searches only under rootView, so a null result means this id is not in
        // the inflated tree; the cast throws ClassCastException if the view under this id has
        // another type.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            // Puts the id's resource name into the message so a crash names the missing view
            // instead of a bare integer.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind LinearLayouts
        id = R.id.ll_friend;
        LinearLayout llFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llFriend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The id is reassigned before each lookup so that the exception message always names the
        // view that was just searched for.
        id = R.id.ll_save_code;
        LinearLayout llSaveCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llSaveCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_we_chart;
        LinearLayout llWeChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llWeChart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind Toolbar
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Bind TextViews
        id = R.id.tv_again;
        TextView tvAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvAgain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvGoMain;
        TextView tvGoMain = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvGoMain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_view_company_code;
        LinearLayout tvViewCompanyCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (tvViewCompanyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_view_source;
        TextView tvViewSource = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvViewSource == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the last of ten lookups; reaching the constructor below means all ten child
        // views were found with the expected types.
        id = R.id.tv_view_source_code;
        LinearLayout tvViewSourceCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (tvViewSourceCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Return the binding instance with all components initialized
        return new ActivityBulkShipmentResultBinding(
                (LinearLayout) rootView,
                frameLayout,
                llFriend,
                llSaveCode,
                llWeChart,
                toolbar,
                tvAgain,
                tvGoMain,
                tvViewCompanyCode,
                tvViewSource,
                tvViewSourceCode
        );
    }
}
