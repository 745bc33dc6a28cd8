/*
 * Gives typed access to the nine views of the insurance web layout: a frame, a progress bar, a
 * toolbar and two tabs, each made of a LinearLayout, a TextView and a plain View. Either inflate
 * overload builds the tree, adds it to a parent only on request, and passes the root to bind. bind
 * looks up each view by id and either builds the binding or throws NullPointerException naming the
 * first view it could not find. Because the constructor is private and bind is its only caller, no
 * binding exists with a view left unset.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class ActivityWebInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearTab1;

  @NonNull
  public final LinearLayout linearTab2;

  @NonNull
  public final ProgressBar processbar;

  /**
   * This field is typed as a plain View, so bind accepts any view that carries this id, whatever
   * its class.
   */
  @NonNull
  public final View selectTab1;

  @NonNull
  public final View selectTab2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  private ActivityWebInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearTab1,
      @NonNull LinearLayout linearTab2, @NonNull ProgressBar processbar,
      @NonNull View selectTab1, @NonNull View selectTab2, @NonNull Toolbar toolbar,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearTab1 = linearTab1;
    this.linearTab2 = linearTab2;
    this.processbar = processbar;
    this.selectTab1 = selectTab1;
    this.selectTab2 = selectTab2;
    this.toolbar = toolbar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is added to it only when attachToParent
    // is true, and then parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_web_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups follow the field order, frameLayout first and tvTab2 last. If both frameLayout
    // and tvTab2 are absent, the exception names frameLayout.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearTab1;
      LinearLayout linearTab1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab1 == null) {
        break missingId;
      }

      id = R.id.linearTab2;
      LinearLayout linearTab2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTab2 == null) {
        break missingId;
      }

      id = R.id.processbar;
      ProgressBar processbar = ViewBindings.findChildViewById(rootView, id);
      if (processbar == null) {
        break missingId;
      }

      id = R.id.selectTab1;
      View selectTab1 = ViewBindings.findChildViewById(rootView, id);
      if (selectTab1 == null) {
        break missingId;
      }

      id = R.id.selectTab2;
      View selectTab2 = ViewBindings.findChildViewById(rootView, id);
      if (selectTab2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      // This line is reached only after all nine views were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWebInsuranceBinding((ConstraintLayout) rootView, frameLayout, linearTab1,
          linearTab2, processbar, selectTab1, selectTab2, toolbar, tvTab1, tvTab2);
    }
    // The id resolves to its full resource name, e.g. one ending in "id/selectTab2", so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
