/*
 * Wraps the settings screen layout in an object whose final fields hold its scroll root, ten
 * LinearLayout rows and five TextViews, so callers reach those views without repeated lookups.
 * Both inflate overloads inflate R.layout.activity_setting and then hand the root to bind, which
 * is the only place the fields are filled. bind checks every required ID in a fixed order and
 * throws before any binding object exists if one is absent, so a constructed instance always has
 * all fifteen views non-null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llMessageTime;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSwitchGroup;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUseAgreement;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDestroy;

  @NonNull
  public final TextView tvIcpNumber;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private so instances only come from bind, after all views have been found.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llChangePwd,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llMessageTime,
      @NonNull LinearLayout llService, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSwitchGroup, @NonNull LinearLayout llUpdate,
      @NonNull LinearLayout llUseAgreement, @NonNull TextView tvCacheSize,
      @NonNull TextView tvDestroy, @NonNull TextView tvIcpNumber, @NonNull TextView tvLoginOut,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llAgreement = llAgreement;
    this.llChangePwd = llChangePwd;
    this.llClearCache = llClearCache;
    this.llMessageTime = llMessageTime;
    this.llService = llService;
    this.llShare = llShare;
    this.llSwitchGroup = llSwitchGroup;
    this.llUpdate = llUpdate;
    this.llUseAgreement = llUseAgreement;
    this.tvCacheSize = tvCacheSize;
    this.tvDestroy = tvDestroy;
    this.tvIcpNumber = tvIcpNumber;
    this.tvLoginOut = tvLoginOut;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and without attaching, so the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted, and lets the
    // explicit addView below do the attaching, so the value passed to bind is the layout's own
    // root rather than the parent. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before its lookup, so on a break this still holds the ID of the
    // first view that was missing.
    int id;
    // Every lookup either falls through to the next one or breaks out of this labeled block; only
    // the final return leaves the method normally, so reaching the code after the block means some
    // view was missing.
    missingId: {
      id = R.id.ll_about;
      // Lookups run in field order: if ll_about is found but ll_agreement is not, the second check
      // breaks with id left at R.id.ll_agreement, and the remaining lookups are skipped.
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_change_pwd;
      LinearLayout llChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangePwd == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_message_time;
      LinearLayout llMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTime == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_switch_group;
      LinearLayout llSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchGroup == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_useAgreement;
      LinearLayout llUseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUseAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_destroy;
      TextView tvDestroy = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroy == null) {
        break missingId;
      }

      id = R.id.tv_icp_number;
      TextView tvIcpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpNumber == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivitySettingBinding((NestedScrollView) rootView, llAbout, llAgreement,
          llChangePwd, llClearCache, llMessageTime, llService, llShare, llSwitchGroup, llUpdate,
          llUseAgreement, tvCacheSize, tvDestroy, tvIcpNumber, tvLoginOut, tvVersionName);
    }
    // Turns the numeric ID into its full resource name, so the exception message names the missing
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
