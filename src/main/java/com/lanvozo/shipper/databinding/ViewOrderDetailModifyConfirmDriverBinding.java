/*
 * Binds the driver modify-confirm layout: a LinearLayout root holding one required ShapeTextView.
 * Both inflate overloads pass the inflated root to bind. bind finds tvConfirmButton by ID and
 * builds the holder, or throws with the ID when the button is absent.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ViewOrderDetailModifyConfirmDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null whenever a binding exists, since bind refuses to construct one without
   * it.
   */
  @NonNull
  public final ShapeTextView tvConfirmButton;

  private ViewOrderDetailModifyConfirmDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvConfirmButton) {
    this.rootView = rootView;
    this.tvConfirmButton = tvConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailModifyConfirmDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required, because addView is called on it.
   */
  @NonNull
  public static ViewOrderDetailModifyConfirmDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_detail_modify_confirm_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailModifyConfirmDriverBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvConfirmButton;
      // The search covers only views under rootView, so a matching ID elsewhere in the window does
      // not count.
      ShapeTextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a LinearLayout, with the
      // button present, throws ClassCastException here.
      return new ViewOrderDetailModifyConfirmDriverBinding((LinearLayout) rootView,
          tvConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
