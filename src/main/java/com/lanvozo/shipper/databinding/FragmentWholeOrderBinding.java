/*
 * Binds the fragment_whole_order layout to typed fields so callers reach its views without looking
 * them up by id themselves. A caller gets an instance from either inflate overload, which inflates
 * the layout and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind
 * looks up each child view by id in a fixed order, stops and throws at the first one it cannot
 * find, and otherwise passes the root and all children to the private constructor, which only
 * stores them. Every reference is a final field, so one binding always describes the same view
 * tree; a new tree needs a new bind call.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once bind has returned.
 */
public final class FragmentWholeOrderBinding implements ViewBinding {
    /**
     * The root of the bound tree, kept private and exposed through getRoot typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is a child found by bind, assigned once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final ImageView ivCarNumberTitle;

    @NonNull
    public final ImageView ivDriverTitle;

    @NonNull
    public final ImageView ivEndAddressTitle;

    @NonNull
    public final ImageView ivFilterTitle;

    @NonNull
    public final ImageView ivStartAddressTitle;

    @NonNull
    public final LinearLayout linSearch;

    @NonNull
    public final LinearLayout lineCarNumberClick;

    @NonNull
    public final LinearLayout lineDriverClick;

    @NonNull
    public final LinearLayout lineEndAddressClick;

    @NonNull
    public final LinearLayout lineFilterClick;

    @NonNull
    public final LinearLayout lineStartAddressClick;

    @NonNull
    public final LinearLayout linearSelectState;

    /**
     * Typed as RecyclerView, so an adapter and layout manager can be set on it directly without a
     * cast.
     */
    @NonNull
    public final RecyclerView orderContent;

    @NonNull
    public final TabLayout orderTab;

    /**
     * Typed as the refresh library's SmartRefreshLayout, so its own refresh and load methods are
     * available without a cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvBulkPayments;

    @NonNull
    public final TextView tvBulkSignOffs;

    @NonNull
    public final TextView tvCarNumberTitle;

    @NonNull
    public final TextView tvDriverTitle;

    @NonNull
    public final TextView tvEndAddressTitle;

    @NonNull
    public final TextView tvFilterTitle;

    @NonNull
    public final TextView tvSelectNum;

    @NonNull
    public final TextView tvSelectState;

    @NonNull
    public final TextView tvStartAddressTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor does no checks of its own and only stores the references.
     */
    private FragmentWholeOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCarNumberTitle,
            @NonNull ImageView ivDriverTitle, @NonNull ImageView ivEndAddressTitle,
            @NonNull ImageView ivFilterTitle, @NonNull ImageView ivStartAddressTitle,
            @NonNull LinearLayout linSearch, @NonNull LinearLayout lineCarNumberClick,
            @NonNull LinearLayout lineDriverClick, @NonNull LinearLayout lineEndAddressClick,
            @NonNull LinearLayout lineFilterClick, @NonNull LinearLayout lineStartAddressClick,
            @NonNull LinearLayout linearSelectState, @NonNull RecyclerView orderContent,
            @NonNull TabLayout orderTab, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvBulkPayments, @NonNull TextView tvBulkSignOffs,
            @NonNull TextView tvCarNumberTitle, @NonNull TextView tvDriverTitle,
            @NonNull TextView tvEndAddressTitle, @NonNull TextView tvFilterTitle,
            @NonNull TextView tvSelectNum, @NonNull TextView tvSelectState,
            @NonNull TextView tvStartAddressTitle) {
        this.rootView = rootView;
        this.ivCarNumberTitle = ivCarNumberTitle;
        this.ivDriverTitle = ivDriverTitle;
        this.ivEndAddressTitle = ivEndAddressTitle;
        this.ivFilterTitle = ivFilterTitle;
        this.ivStartAddressTitle = ivStartAddressTitle;
        this.linSearch = linSearch;
        this.lineCarNumberClick = lineCarNumberClick;
        this.lineDriverClick = lineDriverClick;
        this.lineEndAddressClick = lineEndAddressClick;
        this.lineFilterClick = lineFilterClick;
        this.lineStartAddressClick = lineStartAddressClick;
        this.linearSelectState = linearSelectState;
        this.orderContent = orderContent;
        this.orderTab = orderTab;
        this.refreshLayout = refreshLayout;
        this.tvBulkPayments = tvBulkPayments;
        this.tvBulkSignOffs = tvBulkSignOffs;
        this.tvCarNumberTitle = tvCarNumberTitle;
        this.tvDriverTitle = tvDriverTitle;
        this.tvEndAddressTitle = tvEndAddressTitle;
        this.tvFilterTitle = tvFilterTitle;
        this.tvSelectNum = tvSelectNum;
        this.tvSelectState = tvSelectState;
        this.tvStartAddressTitle = tvStartAddressTitle;
    }

    /**
     * Returns the same root that was passed to bind, narrowed to RelativeLayout through a
     * covariant return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to build layout
     * parameters from; use the three-argument form when the view will sit in a known ViewGroup.
     */
    @NonNull
    public static FragmentWholeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with attach set to false lets it build layout parameters
     * suited to parent, while attaching is done by hand below. When attachToParent is true, parent
     * must not be null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentWholeOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_whole_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a child id is missing the exception is thrown while
        // the root is already added to parent.
        return bind(root);
    }

    /**
     * Expects rootView to be a RelativeLayout whose tree holds every id below; a root of another
     * type fails the cast in the return statement with a ClassCastException, and only once all
     * lookups have succeeded.
     */
    @NonNull
    public static FragmentWholeOrderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the exception
        // code, with id still holding the id that failed.
        missingId: {
            // Lookups run in field order, so when several views are missing only the earliest is
            // named: if iv_driver_title and order_tab are both absent, the block breaks at
            // iv_driver_title and order_tab is never tried.
            id = R.id.iv_car_number_title;
            // The generic lookup result is cast to ImageView on assignment, so a view with this id
            // but an unrelated class throws ClassCastException here instead of giving null.
            ImageView ivCarNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivCarNumberTitle == null) {
                break missingId;
            }

            id = R.id.iv_driver_title;
            ImageView ivDriverTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivDriverTitle == null) {
                break missingId;
            }

            id = R.id.iv_end_address_title;
            ImageView ivEndAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivEndAddressTitle == null) {
                break missingId;
            }

            id = R.id.iv_filter_title;
            ImageView ivFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterTitle == null) {
                break missingId;
            }

            id = R.id.iv_start_address_title;
            ImageView ivStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivStartAddressTitle == null) {
                break missingId;
            }

            id = R.id.lin_search;
            LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
            if (linSearch == null) {
                break missingId;
            }

            id = R.id.line_car_number_click;
            LinearLayout lineCarNumberClick = ViewBindings.findChildViewById(rootView, id);
            if (lineCarNumberClick == null) {
                break missingId;
            }

            id = R.id.line_driver_click;
            LinearLayout lineDriverClick = ViewBindings.findChildViewById(rootView, id);
            if (lineDriverClick == null) {
                break missingId;
            }

            id = R.id.line_end_address_click;
            LinearLayout lineEndAddressClick = ViewBindings.findChildViewById(rootView, id);
            if (lineEndAddressClick == null) {
                break missingId;
            }

            id = R.id.line_filter_click;
            LinearLayout lineFilterClick = ViewBindings.findChildViewById(rootView, id);
            if (lineFilterClick == null) {
                break missingId;
            }

            id = R.id.line_start_address_click;
            LinearLayout lineStartAddressClick = ViewBindings.findChildViewById(rootView, id);
            if (lineStartAddressClick == null) {
                break missingId;
            }

            id = R.id.linearSelectState;
            LinearLayout linearSelectState = ViewBindings.findChildViewById(rootView, id);
            if (linearSelectState == null) {
                break missingId;
            }

            id = R.id.order_content;
            // A view found under this id must be a RecyclerView or a subclass, or the assignment
            // cast fails before the null check is reached.
            RecyclerView orderContent = ViewBindings.findChildViewById(rootView, id);
            if (orderContent == null) {
                break missingId;
            }

            id = R.id.order_tab;
            TabLayout orderTab = ViewBindings.findChildViewById(rootView, id);
            if (orderTab == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvBulkPayments;
            TextView tvBulkPayments = ViewBindings.findChildViewById(rootView, id);
            if (tvBulkPayments == null) {
                break missingId;
            }

            id = R.id.tvBulkSignOffs;
            TextView tvBulkSignOffs = ViewBindings.findChildViewById(rootView, id);
            if (tvBulkSignOffs == null) {
                break missingId;
            }

            id = R.id.tv_car_number_title;
            TextView tvCarNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_driver_title;
            TextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverTitle == null) {
                break missingId;
            }

            id = R.id.tv_end_address_title;
            TextView tvEndAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEndAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_filter_title;
            TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterTitle == null) {
                break missingId;
            }

            id = R.id.tvSelectNum;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.tvSelectState;
            TextView tvSelectState = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectState == null) {
                break missingId;
            }

            id = R.id.tv_start_address_title;
            TextView tvStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddressTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the root is cast rather than looked
            // up, so it is exactly the view passed in.
            return new FragmentWholeOrderBinding((RelativeLayout) rootView, ivCarNumberTitle,
                    ivDriverTitle, ivEndAddressTitle, ivFilterTitle, ivStartAddressTitle, linSearch,
                    lineCarNumberClick, lineDriverClick, lineEndAddressClick, lineFilterClick,
                    lineStartAddressClick, linearSelectState, orderContent, orderTab, refreshLayout,
                    tvBulkPayments, tvBulkSignOffs, tvCarNumberTitle, tvDriverTitle, tvEndAddressTitle,
                    tvFilterTitle, tvSelectNum, tvSelectState, tvStartAddressTitle);
        }
        // getResourceName turns the id left by the failed step into its full package:type/entry
        // name, so a break at order_tab yields a name ending in id/order_tab.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a plain NullPointerException, so a catching caller can tell
        // it from other null errors only by this message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
