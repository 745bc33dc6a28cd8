package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/** The view binding type for the layout R.layout.dialog_permission_setting. */
public final class DialogPermissionSettingBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  public final ImageView ivTop;

  public final ShapeTextView tvCancel;

  public final TextView tvContent;

  public final TextView tvPath;

  public final TextView tvSetting;

  public final ShapeTextView tvSure;

  public final TextView tvTitle;

  private DialogPermissionSettingBinding(RelativeLayout rootView,
      ImageView ivTop,
      ShapeTextView tvCancel,
      TextView tvContent,
      TextView tvPath,
      TextView tvSetting,
      ShapeTextView tvSure,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvPath = tvPath;
    this.tvSetting = tvSetting;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent Optional parent to attach the layout to, but will not auto-atach.
   * @param attachToParent If true, the inflated layout will be attached to parent.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params, and the root is added by
    // hand when attachToParent is true. A null parent in that case throws in addView.
    View root = inflater.inflate(R.layout.dialog_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this layout. The method {@link
   * #inflate(LayoutInflater, ViewGroup, boolean)} is preferred over this, as it properly inflates
   * and sets additional options on the layout.
   *
   * @param rootView The view to bind to a new instance of the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Seven required views are looked up in order, and the first one not found ends the block with
    // id holding its ID.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The IDs in this layout mix camel case (tvCancel, tvContent, tvSure, tvTitle) and
      // underscores (iv_top, tv_path, tv_setting), so each constant must match the layout exactly.
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new DialogPermissionSettingBinding((RelativeLayout) rootView, ivTop, tvCancel,
          tvContent, tvPath, tvSetting, tvSure, tvTitle);
    }
    // Reached only after a break, and getResourceName turns the failing numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
