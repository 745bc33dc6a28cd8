/*
 * Holds typed references to the views of the dialog_address_pick layout, rooted in a
 * ConstraintLayout. The views are four WheelViews named province, city, area and street, an
 * EditText, two RecyclerViews, five LinearLayouts, two ImageViews, a TextView, two plain Views, a
 * nested ConstraintLayout, a SmartButton and the ConstraintLayout helpers Barrier and Group.
 * inflate builds the tree and hands it to bind. bind finds all 22 children by id and only then
 * constructs the holder; otherwise it throws with the name of the first id it missed. Callers
 * reach the views through the public final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * rootView is not duplicated in any public field; it is reached only through getRoot. All fields
 * are assigned once by the private constructor, which runs only after bind has found every view.
 */
public final class DialogAddressPickBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WheelView area;

    /**
     * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views
     * it references. It still needs an id in the layout, because bind requires it like any drawn
     * child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final SmartButton btnConfig;

    @NonNull
    public final WheelView city;

    @NonNull
    public final EditText etKeyword;

    /**
     * A ConstraintLayout Group applies visibility or elevation set on it to every view it
     * references, so one call on inputGroup or popularGroup affects its whole set at once.
     */
    @NonNull
    public final Group inputGroup;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivClose1;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTag2;

    @NonNull
    public final LinearLayout llTag3;

    @NonNull
    public final LinearLayout llTag4;

    @NonNull
    public final LinearLayout llTag5;

    @NonNull
    public final Group popularGroup;

    @NonNull
    public final WheelView province;

    @NonNull
    public final RecyclerView rlPopularCity;

    @NonNull
    public final RecyclerView searchContent;

    @NonNull
    public final WheelView street;

    @NonNull
    public final TextView tvTag1;

    /**
     * Typed as plain View, so whatever class carries view_line1 in the layout satisfies the
     * lookup, and only View methods are available without a cast.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout wheelContent;

    private DialogAddressPickBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView area,
            @NonNull Barrier barrier, @NonNull SmartButton btnConfig, @NonNull WheelView city,
            @NonNull EditText etKeyword, @NonNull Group inputGroup, @NonNull ImageView ivClose,
            @NonNull ImageView ivClose1, @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llTag2, @NonNull LinearLayout llTag3, @NonNull LinearLayout llTag4,
            @NonNull LinearLayout llTag5, @NonNull Group popularGroup, @NonNull WheelView province,
            @NonNull RecyclerView rlPopularCity, @NonNull RecyclerView searchContent,
            @NonNull WheelView street, @NonNull TextView tvTag1, @NonNull View viewLine1,
            @NonNull View viewLine2, @NonNull ConstraintLayout wheelContent) {
        this.rootView = rootView;
        this.area = area;
        this.barrier = barrier;
        this.btnConfig = btnConfig;
        this.city = city;
        this.etKeyword = etKeyword;
        this.inputGroup = inputGroup;
        this.ivClose = ivClose;
        this.ivClose1 = ivClose1;
        this.llSearch = llSearch;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.llTag4 = llTag4;
        this.llTag5 = llTag5;
        this.popularGroup = popularGroup;
        this.province = province;
        this.rlPopularCity = rlPopularCity;
        this.searchContent = searchContent;
        this.street = street;
        this.tvTag1 = tvTag1;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.wheelContent = wheelContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddressPickBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached: no parent supplies layout params, and the root is left
        // for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddressPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, the root is added
        // through parent.addView, which needs a non-null parent. A given parent also supplies
        // layout params for the root either way.
        View root = inflater.inflate(R.layout.dialog_address_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddressPickBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the id names and stop at the first miss.
            // When both city and street are absent, only city is reported, because id still holds
            // R.id.city when the block exits.
            id = R.id.area;
            WheelView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.barrier;
            // findChildViewById casts the found view to the declared type, so a view with this id
            // but another class fails with ClassCastException, not with the missing-view message.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_config;
            SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
            if (btnConfig == null) {
                break missingId;
            }

            id = R.id.city;
            WheelView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.et_keyword;
            EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.input_group;
            // Group helpers are resolved by the same search as drawn views, so removing one from
            // the layout makes bind throw too.
            Group inputGroup = ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close1;
            ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose1 == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_tag2;
            LinearLayout llTag2 = ViewBindings.findChildViewById(rootView, id);
            if (llTag2 == null) {
                break missingId;
            }

            id = R.id.ll_tag3;
            LinearLayout llTag3 = ViewBindings.findChildViewById(rootView, id);
            if (llTag3 == null) {
                break missingId;
            }

            id = R.id.ll_tag4;
            LinearLayout llTag4 = ViewBindings.findChildViewById(rootView, id);
            if (llTag4 == null) {
                break missingId;
            }

            id = R.id.ll_tag5;
            LinearLayout llTag5 = ViewBindings.findChildViewById(rootView, id);
            if (llTag5 == null) {
                break missingId;
            }

            id = R.id.popular_group;
            Group popularGroup = ViewBindings.findChildViewById(rootView, id);
            if (popularGroup == null) {
                break missingId;
            }

            id = R.id.province;
            WheelView province = ViewBindings.findChildViewById(rootView, id);
            if (province == null) {
                break missingId;
            }

            id = R.id.rl_popular_city;
            RecyclerView rlPopularCity = ViewBindings.findChildViewById(rootView, id);
            if (rlPopularCity == null) {
                break missingId;
            }

            id = R.id.search_content;
            RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.street;
            WheelView street = ViewBindings.findChildViewById(rootView, id);
            if (street == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.wheel_content;
            ConstraintLayout wheelContent = ViewBindings.findChildViewById(rootView, id);
            if (wheelContent == null) {
                break missingId;
            }

            // The root is cast only here, after all 22 lookups, so a root that is not a
            // ConstraintLayout is detected only once every child has been found.
            return new DialogAddressPickBinding((ConstraintLayout) rootView, area, barrier,
                    btnConfig, city, etKeyword, inputGroup, ivClose, ivClose1, llSearch, llTag2,
                    llTag3, llTag4, llTag5, popularGroup, province, rlPopularCity, searchContent,
                    street, tvTag1, viewLine1, viewLine2, wheelContent);
        }
        // Reached only by a break. getResourceName maps the int id to its full package:type/entry
        // name, such as one ending in id/wheel_content, for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
