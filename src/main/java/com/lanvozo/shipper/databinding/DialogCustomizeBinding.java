/*
 * Gives typed access to the customize dialog layout: a RecyclerView, two TextViews and a
 * SmartButton under a ShapeLinearLayout root. bind resolves the four children from the root in
 * order. container is not looked up; it is the root itself, so container and getRoot() are the
 * same object. If any child lookup returns null, bind throws naming that id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class DialogCustomizeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Alias of rootView, assigned in bind from the cast root rather than found by id.
   */
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInviteUserTotal;

  @NonNull
  public final SmartButton tvSubmit;

  private DialogCustomizeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvInviteUserTotal,
      @NonNull SmartButton tvSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvInviteUserTotal = tvInviteUserTotal;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added by hand only when attachToParent is true, so
   * the returned binding's root is the layout's own root, not the parent.
   */
  @NonNull
  public static DialogCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails here with ClassCastException. No
      // break is possible at this point, because id is not yet assigned and the failure path reads
      // it.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      // First real lookup; from here on, each null result leaves the block with id naming the
      // missing view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_inviteUserTotal;
      TextView tvInviteUserTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUserTotal == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as container.
      return new DialogCustomizeBinding((ShapeLinearLayout) rootView, container, recyclerView,
          tvCancel, tvInviteUserTotal, tvSubmit);
    }
    // Only reached after a break, so id is the first of recyclerView, tv_cancel,
    // tv_inviteUserTotal and tv_submit that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
