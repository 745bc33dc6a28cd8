/*
 * Binds the four child views of the dialog_month_hour_timepick_1 layout, including a
 * WheelDayMinuteTime under the id timeview, to final fields. inflate creates the layout, attaches
 * it to the parent only if asked, and passes it to bind. bind fails on the first absent id, so
 * every field of a returned binding is set.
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
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.WheelDayMinuteTime;

public final class DialogMonthHourTimepick1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView74;

  /**
   * Typed as the app's WheelDayMinuteTime. The view under id timeview must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelDayMinuteTime timeview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SmartButton tvSubmit;

  private DialogMonthHourTimepick1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView74, @NonNull WheelDayMinuteTime timeview,
      @NonNull TextView tvCancel, @NonNull SmartButton tvSubmit) {
    this.rootView = rootView;
    this.textView74 = textView74;
    this.timeview = timeview;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthHourTimepick1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthHourTimepick1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's ConstraintLayout even when
    // a parent is given.
    View root = inflater.inflate(R.layout.dialog_month_hour_timepick_1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthHourTimepick1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.timeview;
      WheelDayMinuteTime timeview = ViewBindings.findChildViewById(rootView, id);
      if (timeview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Declared as SmartButton, so tv_submit must be a SmartButton in the layout; a plain
      // TextView there would fail the implicit cast.
      id = R.id.tv_submit;
      SmartButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new DialogMonthHourTimepick1Binding((ConstraintLayout) rootView, textView74, timeview,
          tvCancel, tvSubmit);
    }
    // Example: if textView74 and timeview are found but tv_cancel is missing, id still holds
    // R.id.tv_cancel, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
