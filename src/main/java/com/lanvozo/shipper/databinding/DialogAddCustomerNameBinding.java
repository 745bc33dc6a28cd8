/*
 * Binds dialog_add_customer_name, whose ShapeLinearLayout root is also exposed as the container
 * field, plus an EditText, two TextViews and a SmartButton found by id. inflate builds the tree
 * and passes it to bind, which throws naming the first missing view, so a returned binding has
 * every field set.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;

public final class DialogAddCustomerNameBinding implements ViewBinding {
  /**
   * rootView and container refer to the same object, both taken from the view passed to bind.
   */
  private final ShapeLinearLayout rootView;

  public final ShapeLinearLayout container;

  public final EditText editName;

  public final TextView tvCancel;

  public final TextView tvInviteUserTotal;

  public final SmartButton tvSubmit;

  private DialogAddCustomerNameBinding(ShapeLinearLayout rootView,
      ShapeLinearLayout container, EditText editName, TextView tvCancel,
      TextView tvInviteUserTotal, SmartButton tvSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.editName = editName;
    this.tvCancel = tvCancel;
    this.tvInviteUserTotal = tvInviteUserTotal;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static DialogAddCustomerNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAddCustomerNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the ShapeLinearLayout root itself. Attaching is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_customer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddCustomerNameBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup or null check. The cast runs before
      // any lookup, so a root of another type fails here with ClassCastException before any id is
      // checked.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      // rootView is cast a second time here, and the result is the same object as container.
      return new DialogAddCustomerNameBinding((ShapeLinearLayout) rootView, container, editName,
          tvCancel, tvInviteUserTotal, tvSubmit);
    }
    // id is always one of the four looked-up ids, never the root's, because the root is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
