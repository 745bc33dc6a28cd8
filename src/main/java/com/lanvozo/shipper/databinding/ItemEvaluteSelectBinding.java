/*
 * Binds the item_evalute_select layout. inflate creates the view tree, bind finds the five named
 * children under the LinearLayout root, and the private constructor stores them in final fields. A
 * missing child stops bind with a NullPointerException naming that id, so a returned binding never
 * holds a null view.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.EvaluateView;

public final class ItemEvaluteSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvaluateView evaluateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvName;

  /**
   * viewLine is typed as plain View, so any view class that carries the view_line id is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemEvaluteSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EvaluateView evaluateView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEvaluate, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.evaluateView = evaluateView;
    this.recyclerView = recyclerView;
    this.tvEvaluate = tvEvaluate;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and passed to
    // bind. If attaching is requested, addView does it right after.
    View root = inflater.inflate(R.layout.item_evalute_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluteSelectBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below, with id still naming the missing view. Lookups
    // go in the order written, so the first missing view is the one reported.
    missingId: {
      id = R.id.evaluateView;
      EvaluateView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // children were found.
      return new ItemEvaluteSelectBinding((LinearLayout) rootView, evaluateView, recyclerView,
          tvEvaluate, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
