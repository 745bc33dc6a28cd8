/*
 * Turns the activity_edit_whole_model layout into an object with a typed field for each of its
 * nine required child views. Both inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up every child by
 * id, stops at the first one that is absent, and only builds the object when all nine are found.
 * Every field is final, so an instance always refers to the one view tree it was bound from.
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
import com.lanvozo.shipper.customview.SmartButton;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ActivityEditWholeModelBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnSave;

  @NonNull
  public final TextView editOther;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeConstraintLayout shapeRemark;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvThings;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the assignments here add no checks of their own.
   */
  private ActivityEditWholeModelBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnSave, @NonNull TextView editOther,
      @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout shapeRemark,
      @NonNull TextView textView127, @NonNull TextView textView27, @NonNull TextView textView34,
      @NonNull TextView tvCarInfo, @NonNull TextView tvThings) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editOther = editOther;
    this.recyclerView = recyclerView;
    this.shapeRemark = shapeRemark;
    this.textView127 = textView127;
    this.textView27 = textView27;
    this.textView34 = textView34;
    this.tvCarInfo = tvCarInfo;
    this.tvThings = tvThings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWholeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWholeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent, and bind receives that root; parent only supplies layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_edit_whole_model, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWholeModelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block past the return, so the throw below runs only
    // when a view is missing; because lookups run in a fixed order, the first absent id in that
    // order (btn_save before tv_things) is the one reported.
    missingId: {
      id = R.id.btn_save;
      SmartButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_other;
      TextView editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shapeRemark;
      ShapeConstraintLayout shapeRemark = ViewBindings.findChildViewById(rootView, id);
      if (shapeRemark == null) {
        break missingId;
      }

      id = R.id.textView127;
      TextView textView127 = ViewBindings.findChildViewById(rootView, id);
      if (textView127 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_things;
      TextView tvThings = ViewBindings.findChildViewById(rootView, id);
      if (tvThings == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, and
      // only after all nine lookups have passed.
      return new ActivityEditWholeModelBinding((LinearLayout) rootView, btnSave, editOther,
          recyclerView, shapeRemark, textView127, textView27, textView34, tvCarInfo, tvThings);
    }
    // Reached only through a break, with id still set to the failed lookup, so the message gives
    // that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
