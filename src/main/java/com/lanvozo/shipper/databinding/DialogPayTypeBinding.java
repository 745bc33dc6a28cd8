package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/** The view binding type for the layout R.layout.dialog_pay_type. */
public final class DialogPayTypeBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;

  public final RecyclerView payTypeContent;

  public final TextView tvCancel;

  public final SmartButton tvConfirm;

  public final TextView tvTitle;

  private DialogPayTypeBinding(ConstraintLayout rootView,
      RecyclerView payTypeContent,
      TextView tvCancel,
      SmartButton tvConfirm,
      TextView tvTitle) {
    this.rootView = rootView;
    this.payTypeContent = payTypeContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it gets layout params from parent, and is added only when
    // attachToParent is true. In that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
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
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id naming that view, and later views are
    // not searched.
    missingId: {
      id = R.id.pay_type_content;
      RecyclerView payTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (payTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The view with ID tv_confirm must be a SmartButton, since the binding field is typed as
      // one.
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new DialogPayTypeBinding((ConstraintLayout) rootView, payTypeContent, tvCancel,
          tvConfirm, tvTitle);
    }
    // Only a break leads here, so id is always the ID of a required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
