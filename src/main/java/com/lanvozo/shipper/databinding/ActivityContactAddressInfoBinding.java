/*
 * Binds the activity_contact_address_info layout to one object with a public final field for each
 * of its 31 required child views. Each field is typed as the platform, ConstraintLayout or project
 * widget class the view must have in the layout. inflate builds the tree and hands the root to
 * bind. bind finds each child by resource id in a fixed order, stops at the first that is absent
 * and reports it in a NullPointerException, and otherwise passes all of them to the private
 * constructor. The root is expected to be a LinearLayout, is stored privately and is reached
 * through getRoot.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.FreeTabLayout;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

/**
 * 联系人页面-地址布局
 */
public final class ActivityContactAddressInfoBinding implements ViewBinding {
    /**
     * Top of the inflated tree, cast to LinearLayout in bind. It is never matched against the
     * child ids itself, because findChildViewById searches only among the root's descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Barrier is a ConstraintLayout helper view. It is looked up and null-checked like any other
     * child, so the layout must contain it under this id or bind fails.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Each public field is set once by the constructor and is never null, since an instance exists
     * only after bind has found every view.
     */
    @NonNull
    public final CheckBox cbNotice;

    @NonNull
    public final CheckBox cbSave;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etAddressDetail;

    @NonNull
    public final EditText etPerson;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivContact;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivMike;

    @NonNull
    public final ImageView ivPosition;

    /**
     * Typed as project and library widget classes. If the view under this id is of another class,
     * bind fails with a ClassCastException at the matching lookup instead of storing it.
     */
    @NonNull
    public final ShapeLinearLayout layoutSonghuo;

    @NonNull
    public final FreeTabLayout tabLayout;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Declared as SmartButton, so code using this field gets that class's API directly, and bind
     * requires that class or a subclass at tv_identify.
     */
    @NonNull
    public final SmartButton tvIdentify;

    @NonNull
    public final TextView tvStreet;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTag3;

    @NonNull
    public final TextView tvTag4;

    @NonNull
    public final TextView tvTips;

    /**
     * These fields are typed as plain View, so any view class under these ids satisfies bind; only
     * their presence is checked.
     */
    @NonNull
    public final View viewContent1;

    @NonNull
    public final View viewContent2;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    @NonNull
    public final View viewLine5;

    @NonNull
    public final View viewPingzhang;

    /**
     * Private and reachable only from bind. It stores the root and the 31 views without checking
     * them again.
     */
    private ActivityContactAddressInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull Barrier barrier,
            @NonNull CheckBox cbNotice,
            @NonNull CheckBox cbSave,
            @NonNull EditText etAddress,
            @NonNull EditText etAddressDetail,
            @NonNull EditText etPerson,
            @NonNull EditText etPhone,
            @NonNull ImageView ivContact,
            @NonNull ImageView ivDelete,
            @NonNull ImageView ivImg,
            @NonNull ImageView ivMike,
            @NonNull ImageView ivPosition,
            @NonNull ShapeLinearLayout layoutSonghuo,
            @NonNull FreeTabLayout tabLayout,
            @NonNull TextView tvClear,
            @NonNull TextView tvConfirm,
            @NonNull SmartButton tvIdentify,
            @NonNull TextView tvStreet,
            @NonNull TextView tvTag1,
            @NonNull TextView tvTag2,
            @NonNull TextView tvTag3,
            @NonNull TextView tvTag4,
            @NonNull TextView tvTips,
            @NonNull View viewContent1,
            @NonNull View viewContent2,
            @NonNull View viewLine1,
            @NonNull View viewLine2,
            @NonNull View viewLine3,
            @NonNull View viewLine4,
            @NonNull View viewLine5,
            @NonNull View viewPingzhang
    ) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cbNotice = cbNotice;
        this.cbSave = cbSave;
        this.etAddress = etAddress;
        this.etAddressDetail = etAddressDetail;
        this.etPerson = etPerson;
        this.etPhone = etPhone;
        this.ivContact = ivContact;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.ivMike = ivMike;
        this.ivPosition = ivPosition;
        this.layoutSonghuo = layoutSonghuo;
        this.tabLayout = tabLayout;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvIdentify = tvIdentify;
        this.tvStreet = tvStreet;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTag3 = tvTag3;
        this.tvTag4 = tvTag4;
        this.tvTips = tvTips;
        this.viewContent1 = viewContent1;
        this.viewContent2 = viewContent2;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewPingzhang = viewPingzhang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout stored at construction, the view to place on screen.
        return rootView;
    }

    @NonNull
    public static ActivityContactAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container LayoutParams and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactAddressInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false keeps the return value as the layout root, which bind
        // needs; with true, inflate would return the parent. A given parent still supplies the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_contact_address_info, parent, false);
        if (attachToParent) {
            // The root is added only after inflation. parent is dereferenced here, so callers that
            // ask to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactAddressInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Any null lookup breaks out of this labeled block to the throw after it. The block
        // completes normally only through the return inside it.
        missingId:
        {
            // Lookups follow this order and stop at the first absent view. For example, if
            // view_line3 and view_pingzhang were both absent, the block would break at view_line3
            // with id set to R.id.view_line3, and view_pingzhang would never be reached.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.cb_notice;
            CheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
            if (cbNotice == null) {
                break missingId;
            }

            id = R.id.cb_save;
            CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
            if (cbSave == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_address_detail;
            EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.et_person;
            EditText etPerson = ViewBindings.findChildViewById(rootView, id);
            if (etPerson == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_contact;
            ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_mike;
            ImageView ivMike = ViewBindings.findChildViewById(rootView, id);
            if (ivMike == null) {
                break missingId;
            }

            id = R.id.iv_position;
            ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivPosition == null) {
                break missingId;
            }

            id = R.id.layout_songhuo;
            ShapeLinearLayout layoutSonghuo = ViewBindings.findChildViewById(rootView, id);
            if (layoutSonghuo == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            FreeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The assignment checks the found view against SmartButton. A different widget class
            // under tv_identify throws a ClassCastException here, not the missing-view error.
            id = R.id.tv_identify;
            SmartButton tvIdentify = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentify == null) {
                break missingId;
            }

            id = R.id.tv_street;
            TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvStreet == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tv_tag3;
            TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag3 == null) {
                break missingId;
            }

            id = R.id.tv_tag4;
            TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag4 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.view_content1;
            View viewContent1 = ViewBindings.findChildViewById(rootView, id);
            if (viewContent1 == null) {
                break missingId;
            }

            id = R.id.view_content2;
            View viewContent2 = ViewBindings.findChildViewById(rootView, id);
            if (viewContent2 == null) {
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

            id = R.id.view_line3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            id = R.id.view_line5;
            View viewLine5 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine5 == null) {
                break missingId;
            }

            // Final lookup; past this check, all 31 children are known to be non-null.
            id = R.id.view_pingzhang;
            View viewPingzhang = ViewBindings.findChildViewById(rootView, id);
            if (viewPingzhang == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all children were found. A root of
            // another class throws a ClassCastException instead of the missing-view error.
            return new ActivityContactAddressInfoBinding((LinearLayout) rootView, barrier, cbNotice,
                    cbSave, etAddress, etAddressDetail, etPerson, etPhone, ivContact, ivDelete,
                    ivImg, ivMike, ivPosition, layoutSonghuo, tabLayout, tvClear, tvConfirm,
                    tvIdentify, tvStreet, tvTag1, tvTag2, tvTag3, tvTag4, tvTips, viewContent1,
                    viewContent2, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5,
                    viewPingzhang);
        }
        // id still holds the failed resource. getResourceName gives its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and both inflate overloads, so no partly filled
        // binding is returned. When attachToParent was true, the root is already inside the parent
        // at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
