/*
 * Binds the fragment_smqh layout, whose root bind casts to ConstraintLayout, to five child views,
 * including two SmartButton views, a WheelMonthDayTime and a Guideline. The inflate methods
 * inflate the layout and pass its root to bind, which checks every id and constructs the object
 * only when all five are found, so no field is null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.WheelMonthDayTime;

public final class FragmentSmqhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartButton btnSure;

  /**
   * The Guideline is still a required lookup, so removing it from the layout makes bind throw even
   * if no caller uses this field.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final SmartButton smbtnFreightTotal;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final WheelMonthDayTime viewTimeSelect;

  private FragmentSmqhBinding(@NonNull ConstraintLayout rootView, @NonNull SmartButton btnSure,
      @NonNull Guideline guideline9, @NonNull SmartButton smbtnFreightTotal,
      @NonNull TextView textView71, @NonNull WheelMonthDayTime viewTimeSelect) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.guideline9 = guideline9;
    this.smbtnFreightTotal = smbtnFreightTotal;
    this.textView71 = textView71;
    this.viewTimeSelect = viewTimeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmqhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmqhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_smqh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmqhBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // Views under btn_sure, smbtn_freightTotal and view_time_select must be of the imported
      // customview classes or their subclasses, or the assignment throws ClassCastException.
      SmartButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.smbtn_freightTotal;
      SmartButton smbtnFreightTotal = ViewBindings.findChildViewById(rootView, id);
      if (smbtnFreightTotal == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.view_time_select;
      WheelMonthDayTime viewTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSelect == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a missing child is reported before a wrong
      // root type is.
      return new FragmentSmqhBinding((ConstraintLayout) rootView, btnSure, guideline9,
          smbtnFreightTotal, textView71, viewTimeSelect);
    }
    // With view_time_select absent, the first four lookups pass and the message names
    // view_time_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
