/*
 * Binds the activity_unload_way layout to typed fields: a ConstraintLayout root holding three
 * RadioButtons, a RadioGroup, a FrameLayout and a plain View. inflate inflates the layout and
 * passes its root to bind. bind checks the ids check_0, check_1, check_2, layout, radioGroup and
 * view24 in that order and constructs the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivityUnloadWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton check0;

  @NonNull
  public final RadioButton check1;

  @NonNull
  public final RadioButton check2;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View view24;

  /**
   * Only bind calls this, after all six lookups returned non-null, so none of the fields can be
   * null.
   */
  private ActivityUnloadWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton check0, @NonNull RadioButton check1, @NonNull RadioButton check2,
      @NonNull FrameLayout layout, @NonNull RadioGroup radioGroup, @NonNull View view24) {
    this.rootView = rootView;
    this.check0 = check0;
    this.check1 = check1;
    this.check2 = check2;
    this.layout = layout;
    this.radioGroup = radioGroup;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnloadWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnloadWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view this layout's own root; a null parent is fine here unless
    // attachToParent is true, when addView needs one.
    View root = inflater.inflate(R.layout.activity_unload_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnloadWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_0;
      RadioButton check0 = ViewBindings.findChildViewById(rootView, id);
      if (check0 == null) {
        break missingId;
      }

      id = R.id.check_1;
      RadioButton check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check_2;
      RadioButton check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.layout;
      // Declared as FrameLayout, so a view with id layout of another class fails with
      // ClassCastException rather than being reported as missing.
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; getRoot then returns it
      // with that type.
      return new ActivityUnloadWayBinding((ConstraintLayout) rootView, check0, check1, check2,
          layout, radioGroup, view24);
    }
    // Example: with check_2 absent, id still equals R.id.check_2 here, so the message names
    // id/check_2, and layout, radioGroup and view24 were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
