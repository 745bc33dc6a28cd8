package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeFrameLayout;

/** The view binding type for the layout R.layout.dialog_order_more. */
public final class DialogOrderMoreBinding implements ViewBinding {
  private final ShapeFrameLayout rootView;

  public final RecyclerView recyclerView;

  private DialogOrderMoreBinding(ShapeFrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the binding for this layout.
   */
  @NonNull
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it picks up layout params from parent, and with
    // attachToParent true a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_order_more, parent, false);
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
  public static DialogOrderMoreBinding bind(@NonNull View rootView) {
    int id;
	RecyclerView recyclerView;
    // This block inverts the usual pattern. Finding the view breaks out to the return below, while
    // a missing view falls through to the throw inside the block.
    checkId: {
      id = R.id.recycler_view;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
		  break checkId;
      }
      // Reached only when the recycler_view lookup returned null, so the message always names that
      // single required view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Assumes the layout's root is a ShapeFrameLayout, and any other root type throws
    // ClassCastException here.
    return new DialogOrderMoreBinding((ShapeFrameLayout) rootView, (RecyclerView) recyclerView);
  }
}
