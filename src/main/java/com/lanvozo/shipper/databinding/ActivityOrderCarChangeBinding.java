/*
 * Binds the views of the activity_order_car_change layout to typed fields, so callers reach them
 * without their own id lookups. The inflate overloads load the layout and pass its root to bind.
 * bind finds each required child by id and hands all of them, with the root, to the private
 * constructor. Fields are final and set once there, so a binding keeps the views found at bind
 * time. If any required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

/**
 * Holds the root plus twenty child views; bind checks every one of them for null before an
 * instance exists, so callers need no null checks of their own.
 */
public final class ActivityOrderCarChangeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the given root to NestedScrollView,
   * so the layout's top view must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SmartButton btnSubmit;

  @NonNull
  public final ConstraintLayout distanceBody;

  @NonNull
  public final EditText editVolume;

  @NonNull
  public final EditText editWidget;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final LinearLayout linearWeidgtVolume;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHintInfo;

  @NonNull
  public final TextView tvPicHint;

  @NonNull
  public final TextView tvSerloacation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvVolumeMust;

  @NonNull
  public final TextView tvVolumeName;

  @NonNull
  public final TextView tvWidgetMust;

  @NonNull
  public final TextView tvWidgetName;

  /**
   * Private, so bind is the only caller and its checks cover every argument; the constructor only
   * stores each one.
   */
  private ActivityOrderCarChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull SmartButton btnSubmit, @NonNull ConstraintLayout distanceBody,
      @NonNull EditText editVolume, @NonNull EditText editWidget, @NonNull ImageView imageView5,
      @NonNull ImageView imageView7, @NonNull RelativeLayout layoutTime,
      @NonNull LinearLayout linearWeidgtVolume, @NonNull RecyclerView rv,
      @NonNull TextView textView43, @NonNull TextView tvAddress, @NonNull TextView tvHintInfo,
      @NonNull TextView tvPicHint, @NonNull TextView tvSerloacation, @NonNull TextView tvTime,
      @NonNull TextView tvTimeSelect, @NonNull TextView tvVolumeMust, @NonNull TextView tvVolumeName,
      @NonNull TextView tvWidgetMust, @NonNull TextView tvWidgetName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.distanceBody = distanceBody;
    this.editVolume = editVolume;
    this.editWidget = editWidget;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.layoutTime = layoutTime;
    this.linearWeidgtVolume = linearWeidgtVolume;
    this.rv = rv;
    this.textView43 = textView43;
    this.tvAddress = tvAddress;
    this.tvHintInfo = tvHintInfo;
    this.tvPicHint = tvPicHint;
    this.tvSerloacation = tvSerloacation;
    this.tvTime = tvTime;
    this.tvTimeSelect = tvTimeSelect;
    this.tvVolumeMust = tvVolumeMust;
    this.tvVolumeName = tvVolumeName;
    this.tvWidgetMust = tvWidgetMust;
    this.tvWidgetName = tvWidgetName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and the
    // inflater then returns the layout root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_order_car_change, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCarChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // The labeled block has one exit on success, the return at its end, so the lines after it run
    // only after a break. Lookups run in field order and stop at the first gap; if both rv and
    // tv_time were missing, rv is reported because it is checked first.
    missingId: {
      // Each id is written before its lookup, so the error path always names the view that failed.
      id = R.id.btn_submit;
      // findChildViewById returns null when no view inside rootView has the id. The result is
      // assigned straight to the declared type, so a view of another type fails with a
      // ClassCastException rather than a null.
      SmartButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.distanceBody;
      ConstraintLayout distanceBody = ViewBindings.findChildViewById(rootView, id);
      if (distanceBody == null) {
        break missingId;
      }

      id = R.id.editVolume;
      EditText editVolume = ViewBindings.findChildViewById(rootView, id);
      if (editVolume == null) {
        break missingId;
      }

      id = R.id.editWidget;
      EditText editWidget = ViewBindings.findChildViewById(rootView, id);
      if (editWidget == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.linearWeidgtVolume;
      LinearLayout linearWeidgtVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearWeidgtVolume == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hint_info;
      TextView tvHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = R.id.tv_pic_hint;
      TextView tvPicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPicHint == null) {
        break missingId;
      }

      id = R.id.tv_serloacation;
      TextView tvSerloacation = ViewBindings.findChildViewById(rootView, id);
      if (tvSerloacation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tvVolumeMust;
      TextView tvVolumeMust = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeMust == null) {
        break missingId;
      }

      id = R.id.tvVolumeName;
      TextView tvVolumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeName == null) {
        break missingId;
      }

      id = R.id.tvWidgetMust;
      TextView tvWidgetMust = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetMust == null) {
        break missingId;
      }

      id = R.id.tvWidgetName;
      TextView tvWidgetName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Because bind is public and may receive any
      // view, the cast requires rootView itself to be a NestedScrollView.
      return new ActivityOrderCarChangeBinding((NestedScrollView) rootView, btnSubmit, distanceBody,
          editVolume, editWidget, imageView5, imageView7, layoutTime, linearWeidgtVolume, rv,
          textView43, tvAddress, tvHintInfo, tvPicHint, tvSerloacation, tvTime, tvTimeSelect,
          tvVolumeMust, tvVolumeName, tvWidgetMust, tvWidgetName);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.lanvozo.shipper:id/rv, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the return value non-null as declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
