/*
 * Binds the item_whole_model layout: a LinearLayout root holding an address container, four
 * ShapeTextView children, four TextView children and two plain View children. Callers get a
 * binding either from inflate, optionally attaching it to a parent, or from bind on an existing
 * root. bind fetches all eleven children by id and constructs the binding only when none is
 * missing, so every public field is non-null afterwards.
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

public final class ItemWholeModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final ShapeTextView tvCreate;

  @NonNull
  public final ShapeTextView tvDelect;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final ShapeTextView tvFindCar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view5;

  @NonNull
  public final View view8;

  /**
   * Arguments arrive in the same order bind looks them up, which is alphabetical by id.
   */
  private ItemWholeModelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddress,
      @NonNull ShapeTextView tvCreate, @NonNull ShapeTextView tvDelect,
      @NonNull ShapeTextView tvEdit, @NonNull TextView tvEnd, @NonNull ShapeTextView tvFindCar,
      @NonNull TextView tvInfo, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull View view5, @NonNull View view8) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.tvCreate = tvCreate;
    this.tvDelect = tvDelect;
    this.tvEdit = tvEdit;
    this.tvEnd = tvEnd;
    this.tvFindCar = tvFindCar;
    this.tvInfo = tvInfo;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.view5 = view5;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWholeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, with no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWholeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If it attached, it would return the parent, while
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_whole_model, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated view. A true flag requires a
      // non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWholeModelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ll_address;
      // findChildViewById searches below rootView. A null result for any id ends the block, and
      // the lookups after it are skipped.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_create;
      ShapeTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_delect;
      ShapeTextView tvDelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDelect == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      ShapeTextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemWholeModelBinding((LinearLayout) rootView, llAddress, tvCreate, tvDelect,
          tvEdit, tvEnd, tvFindCar, tvInfo, tvStart, tvTime, view5, view8);
    }
    // Example: if tv_find_car is absent but the five ids before it were found, id holds
    // tv_find_car here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
