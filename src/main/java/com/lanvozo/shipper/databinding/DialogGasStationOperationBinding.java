/*
 * Binds the dialog_gas_station_operation layout, a LinearLayoutCompat holding three
 * AppCompatTextViews, into a holder whose fields are all non-null. inflate creates the view tree
 * and passes its root to bind. bind checks the three ids in order and throws NullPointerException
 * naming the first one that is missing.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogGasStationOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCheckGasStations;

  @NonNull
  public final AppCompatTextView tvDiscountInformation;

  private DialogGasStationOperationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCheckGasStations,
      @NonNull AppCompatTextView tvDiscountInformation) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCheckGasStations = tvCheckGasStations;
    this.tvDiscountInformation = tvDiscountInformation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasStationOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasStationOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_gas_station_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasStationOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup, so tv_discount_information is reported only if
    // tv_cancel and tv_check_gas_stations were both found.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_gas_stations;
      AppCompatTextView tvCheckGasStations = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGasStations == null) {
        break missingId;
      }

      id = R.id.tv_discount_information;
      AppCompatTextView tvDiscountInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInformation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new DialogGasStationOperationBinding((LinearLayoutCompat) rootView, tvCancel,
          tvCheckGasStations, tvDiscountInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
