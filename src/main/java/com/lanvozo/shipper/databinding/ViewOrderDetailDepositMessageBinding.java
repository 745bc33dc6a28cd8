/*
 * Binds the children of the layout view_order_detail_deposit_message to typed fields: three
 * TextViews plus the root. inflate builds the tree and hands its root to bind. bind checks each
 * child by id and builds the instance only when all are present.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ViewOrderDetailDepositMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDepositMoneyStr;

  @NonNull
  public final TextView tvDepositNotice;

  @NonNull
  public final TextView tvDepositStateStr;

  private ViewOrderDetailDepositMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvDepositMoneyStr,
      @NonNull TextView tvDepositNotice, @NonNull TextView tvDepositStateStr) {
    this.rootView = rootView;
    this.root = root;
    this.tvDepositMoneyStr = tvDepositMoneyStr;
    this.tvDepositNotice = tvDepositNotice;
    this.tvDepositStateStr = tvDepositStateStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailDepositMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailDepositMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so bind receives the layout's own root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_order_detail_deposit_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailDepositMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is the passed-in view, so it is cast directly before any id is set. If the root
      // is not a ConstraintLayout, ClassCastException is thrown and the missing-id report is never
      // reached.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDepositMoneyStr;
      TextView tvDepositMoneyStr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMoneyStr == null) {
        break missingId;
      }

      id = R.id.tvDepositNotice;
      TextView tvDepositNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositNotice == null) {
        break missingId;
      }

      id = R.id.tvDepositStateStr;
      TextView tvDepositStateStr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDepositStateStr == null) {
        break missingId;
      }

      return new ViewOrderDetailDepositMessageBinding((ConstraintLayout) rootView, root,
          tvDepositMoneyStr, tvDepositNotice, tvDepositStateStr);
    }
    // Reached only through a break. For example, a missing tvDepositNotice gives a name ending in
    // id/tvDepositNotice in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
