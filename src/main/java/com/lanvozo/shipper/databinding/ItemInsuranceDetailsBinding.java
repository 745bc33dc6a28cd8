/*
 * Exposes the three text views of the item_insurance_details layout (tvCopy, tvInsuranceName and
 * tvInsuranceNum), which bind finds under the LinearLayout root. inflate inflates the layout and
 * passes its root to bind. Any absent id makes bind throw a NullPointerException naming it, so the
 * fields of a returned binding are never null.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public final class ItemInsuranceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsuranceNum;

  private ItemInsuranceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvCopy, @NonNull TextView tvInsuranceName,
      @NonNull TextView tvInsuranceNum) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsuranceNum = tvInsuranceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params from the
    // parent while still returning the root, which bind needs.
    View root = inflater.inflate(R.layout.item_insurance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go tvCopy, then tvInsuranceName, then tvInsuranceNum. If both the name and the
    // number are missing, the message names tvInsuranceName.
    missingId: {
      id = R.id.tvCopy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvInsuranceName;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tvInsuranceNum;
      TextView tvInsuranceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNum == null) {
        break missingId;
      }

      return new ItemInsuranceDetailsBinding((LinearLayout) rootView, tvCopy, tvInsuranceName,
          tvInsuranceNum);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
