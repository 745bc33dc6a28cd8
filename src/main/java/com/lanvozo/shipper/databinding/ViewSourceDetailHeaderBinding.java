/*
 * Gives typed access to the driver header layout. The inflate overloads build the tree and hand
 * its root to bind. bind casts the root, which is also exposed as driverMsgBody. It then looks up
 * fourteen children by id in a fixed order and builds the binding only if all of them are found.
 * The first id that cannot be found ends the lookup and is reported in a NullPointerException, so
 * a returned binding never holds a null field. The instance only holds references and keeps no
 * other state.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;

public final class ViewSourceDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout driverMsgBody;

  /**
   * ConstraintLayout Group views show no content of their own. Setting the visibility of group or
   * groupEconomic changes the visibility of every view the layout lists under that group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupEconomic;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ShapeableImageView ivDriver;

  @NonNull
  public final ShapeableImageView ivDriver1Logo;

  @NonNull
  public final ShapeableImageView ivEconomic1Logo;

  /**
   * Typed as plain View, so whatever view class carries this id binds without a cast failure. Code
   * that needs text from it must cast it.
   */
  @NonNull
  public final View textView123;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvDriver1Info;

  @NonNull
  public final TextView tvDriverCarInfo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEconomic1Info;

  /**
   * Also a plain View. Only its id has to exist for bind to succeed.
   */
  @NonNull
  public final View viewDriverTouch;

  private ViewSourceDetailHeaderBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout driverMsgBody, @NonNull Group group,
      @NonNull Group groupEconomic, @NonNull ImageView ivCall, @NonNull ShapeableImageView ivDriver,
      @NonNull ShapeableImageView ivDriver1Logo, @NonNull ShapeableImageView ivEconomic1Logo,
      @NonNull View textView123, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView tvDriver1Info, @NonNull TextView tvDriverCarInfo,
      @NonNull TextView tvDriverName, @NonNull TextView tvEconomic1Info,
      @NonNull View viewDriverTouch) {
    this.rootView = rootView;
    this.driverMsgBody = driverMsgBody;
    this.group = group;
    this.groupEconomic = groupEconomic;
    this.ivCall = ivCall;
    this.ivDriver = ivDriver;
    this.ivDriver1Logo = ivDriver1Logo;
    this.ivEconomic1Logo = ivEconomic1Logo;
    this.textView123 = textView123;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.tvDriver1Info = tvDriver1Info;
    this.tvDriverCarInfo = tvDriverCarInfo;
    this.tvDriverName = tvDriverName;
    this.tvEconomic1Info = tvEconomic1Info;
    this.viewDriverTouch = viewDriverTouch;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSourceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSourceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters. If attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_source_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSourceDetailHeaderBinding bind(@NonNull View rootView) {
    // Done before any lookup. A root that is not a ShapeConstraintLayout throws ClassCastException
    // here, before any missing child can be reported.
    ShapeConstraintLayout driverMsgBody = (ShapeConstraintLayout) rootView;

    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // throw at its end. id always holds the last id tried.
    missingId: {
      id = R.id.group;
      // findChildViewById is generic, so the result is cast to Group on assignment. A view of
      // another class under this id throws ClassCastException rather than leading to the
      // missing-id exception.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupEconomic;
      Group groupEconomic = ViewBindings.findChildViewById(rootView, id);
      if (groupEconomic == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_driver;
      ShapeableImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.iv_driver_1_logo;
      ShapeableImageView ivDriver1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver1Logo == null) {
        break missingId;
      }

      id = R.id.iv_economic_1_logo;
      ShapeableImageView ivEconomic1Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivEconomic1Logo == null) {
        break missingId;
      }

      // Each id is written before its lookup. For example, if textView123 is absent, id is left
      // equal to R.id.textView123 when the break reaches the throw.
      id = R.id.textView123;
      View textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_driver_1_info;
      TextView tvDriver1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver1Info == null) {
        break missingId;
      }

      id = R.id.tv_driver_car_info;
      TextView tvDriverCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_economic_1_info;
      TextView tvEconomic1Info = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomic1Info == null) {
        break missingId;
      }

      id = R.id.view_driver_touch;
      View viewDriverTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverTouch == null) {
        break missingId;
      }

      // rootView is passed both as the root and as driverMsgBody. The second cast cannot fail,
      // because the first cast already succeeded.
      return new ViewSourceDetailHeaderBinding((ShapeConstraintLayout) rootView, driverMsgBody, group,
          groupEconomic, ivCall, ivDriver, ivDriver1Logo, ivEconomic1Logo, textView123, textView25,
          textView26, tvDriver1Info, tvDriverCarInfo, tvDriverName, tvEconomic1Info, viewDriverTouch);
    }
    // getResourceName maps the stored id to its package:type/name form, so the message names the
    // missing view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
