/*
 * Binds the layout_rule_item layout, whose LinearLayout root is exposed both through getRoot and
 * as the body field, along with six required TextViews. inflate inflates the layout and hands it
 * to bind, which casts the root, looks up each TextView in order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class LayoutRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView: bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvAllowName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPricePer;

  @NonNull
  public final TextView tvTag;

  private LayoutRuleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull TextView tvAllow, @NonNull TextView tvAllowName, @NonNull TextView tvName,
      @NonNull TextView tvPriceName, @NonNull TextView tvPricePer, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.body = body;
    this.tvAllow = tvAllow;
    this.tvAllowName = tvAllowName;
    this.tvName = tvName;
    this.tvPriceName = tvPriceName;
    this.tvPricePer = tvPricePer;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRuleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails with
      // ClassCastException before any missing-child check runs.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvAllowName;
      TextView tvAllowName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPriceName;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tvPricePer;
      TextView tvPricePer = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePer == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView and body receive the same object here.
      return new LayoutRuleItemBinding((LinearLayout) rootView, body, tvAllow, tvAllowName, tvName,
          tvPriceName, tvPricePer, tvTag);
    }
    // For instance, with tvAllow and tvAllowName present but tvName absent, id is R.id.tvName at
    // the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
