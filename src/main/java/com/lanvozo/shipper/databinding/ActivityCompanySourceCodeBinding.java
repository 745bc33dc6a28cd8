/*
 * Binds the activity_company_source_code layout to one object whose public final fields reference
 * its 24 required child views by type, so callers can reach each view without repeated id lookups.
 * Creation runs inflate, then bind, then the private constructor. inflate builds the view tree,
 * and bind looks up every child by resource id in a fixed order. The constructor runs only once
 * all lookups have succeeded. The first lookup that fails ends the search and becomes a
 * NullPointerException naming that id. The root view is held privately and handed out through
 * getRoot.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

/**
 * 公司源码页布局
 */
public final class ActivityCompanySourceCodeBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout. bind casts the view it is given to ConstraintLayout
     * before storing it, and getRoot returns this same instance every time.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and stays non-null for the
     * object's whole life, because bind creates an instance only after every lookup has returned a
     * view.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final LinearLayout linearCompanyMsg;

    @NonNull
    public final LinearLayout linearSaveNative;

    @NonNull
    public final LinearLayout linearWechat;

    @NonNull
    public final LinearLayout linearWechatFriend;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCompanyTips;

    @NonNull
    public final LinearLayout llSourceInfo;

    /**
     * Field types must match the view classes in the layout. findChildViewById returns its result
     * cast to the caller's type, so a layout view of a different class fails with a
     * ClassCastException inside bind rather than being stored.
     */
    @NonNull
    public final FrameLayout rlTop;

    @NonNull
    public final TextView tvAlbum;

    @NonNull
    public final TextView tvCargoName;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDown;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEndAddress;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvStartAddress;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWechat;

    /**
     * Private so that bind is the only way to create an instance. Every argument has already
     * passed bind's null check, and the constructor only stores them.
     */
    private ActivityCompanySourceCodeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivCode,
            @NonNull LinearLayout linearCompanyMsg,
            @NonNull LinearLayout linearSaveNative,
            @NonNull LinearLayout linearWechat,
            @NonNull LinearLayout linearWechatFriend,
            @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llCompanyTips,
            @NonNull LinearLayout llSourceInfo,
            @NonNull FrameLayout rlTop,
            @NonNull TextView tvAlbum,
            @NonNull TextView tvCargoName,
            @NonNull TextView tvCompanyName,
            @NonNull TextView tvDown,
            @NonNull TextView tvEdit,
            @NonNull TextView tvEndAddress,
            @NonNull TextView tvFriend,
            @NonNull TextView tvItemName,
            @NonNull TextView tvShare,
            @NonNull TextView tvStartAddress,
            @NonNull TextView tvTime,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWechat
    ) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCode = ivCode;
        this.linearCompanyMsg = linearCompanyMsg;
        this.linearSaveNative = linearSaveNative;
        this.linearWechat = linearWechat;
        this.linearWechatFriend = linearWechatFriend;
        this.llBottom = llBottom;
        this.llCompanyTips = llCompanyTips;
        this.llSourceInfo = llSourceInfo;
        this.rlTop = rlTop;
        this.tvAlbum = tvAlbum;
        this.tvCargoName = tvCargoName;
        this.tvCompanyName = tvCompanyName;
        this.tvDown = tvDown;
        this.tvEdit = tvEdit;
        this.tvEndAddress = tvEndAddress;
        this.tvFriend = tvFriend;
        this.tvItemName = tvItemName;
        this.tvShare = tvShare;
        this.tvStartAddress = tvStartAddress;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Part of the ViewBinding contract: this is the outermost view, which a screen usually
        // passes to setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityCompanySourceCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere. The caller attaches it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanySourceCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, even when attaching. That way inflate returns the
        // layout's own root instead of the parent, which is what bind must receive. A non-null
        // parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_company_source_code, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and before bind, so the views are already inside
            // the parent when the lookups run. This step uses parent, so callers pass a parent
            // whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompanySourceCodeBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Labeled block used as the single exit for failures. Every failed lookup breaks to the
        // code after the block, and the only way to leave it normally is the return at its end.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so if several views are
            // absent only the earliest is reported. For example, with iv_back present but both
            // iv_code and tv_title absent, the block breaks at iv_code and the error names
            // iv_code.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.linearCompanyMsg;
            LinearLayout linearCompanyMsg = ViewBindings.findChildViewById(rootView, id);
            if (linearCompanyMsg == null) {
                break missingId;
            }

            id = R.id.linearSaveNative;
            LinearLayout linearSaveNative = ViewBindings.findChildViewById(rootView, id);
            if (linearSaveNative == null) {
                break missingId;
            }

            id = R.id.linearWechat;
            LinearLayout linearWechat = ViewBindings.findChildViewById(rootView, id);
            if (linearWechat == null) {
                break missingId;
            }

            id = R.id.linearWechatFriend;
            LinearLayout linearWechatFriend = ViewBindings.findChildViewById(rootView, id);
            if (linearWechatFriend == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_company_tips;
            LinearLayout llCompanyTips = ViewBindings.findChildViewById(rootView, id);
            if (llCompanyTips == null) {
                break missingId;
            }

            id = R.id.ll_source_info;
            LinearLayout llSourceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSourceInfo == null) {
                break missingId;
            }

            id = R.id.rl_top;
            FrameLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_album;
            TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tvCargoName;
            TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
            if (tvCargoName == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_down;
            TextView tvDown = ViewBindings.findChildViewById(rootView, id);
            if (tvDown == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_end_address;
            TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvEndAddress == null) {
                break missingId;
            }

            id = R.id.tv_friend;
            TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStartAddress == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the statement after this check means all 24 views were found.
            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // Only now is the root cast to ConstraintLayout. A root of another class therefore
            // fails with a ClassCastException after every child lookup has succeeded, never with
            // the missing-view error.
            return new ActivityCompanySourceCodeBinding((ConstraintLayout) rootView, ivBack, ivCode,
                    linearCompanyMsg, linearSaveNative, linearWechat, linearWechatFriend, llBottom,
                    llCompanyTips, llSourceInfo, rlTop, tvAlbum, tvCargoName, tvCompanyName, tvDown,
                    tvEdit, tvEndAddress, tvFriend, tvItemName, tvShare, tvStartAddress, tvTime,
                    tvTips, tvTitle, tvWechat);
        }
        // id still holds the resource that failed. getResourceName turns it into its full name in
        // package:type/entry form, so the message names the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
