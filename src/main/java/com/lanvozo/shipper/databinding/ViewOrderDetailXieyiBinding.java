/*
 * Binds the views of the view_order_detail_xieyi layout to typed fields, so callers use them
 * directly. inflate builds the tree and hands its root to bind; bind can also be called alone on
 * an existing tree. bind looks up 26 child ids in order and stops with a NullPointerException
 * naming the first missing one. It then passes the root twice to the private constructor: once as
 * rootView and once as xieyiLayout. After construction every field holds a non-null view, and no
 * field is reassigned.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Immutable holder; the referenced views belong to the inflated tree and can still be changed
 * through these fields.
 */
public final class ViewOrderDetailXieyiBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as xieyiLayout, so either reference reaches the
   * root.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The six Group fields hide or show their referenced views together when their visibility is
   * set. They are not parents of those views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group9;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewCancel1;

  @NonNull
  public final TextView textViewCancel2;

  @NonNull
  public final TextView tv123;

  /**
   * The ShapeTextView fields must match that class in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvShow;

  @NonNull
  public final ShapeTextView tvShow1;

  @NonNull
  public final ShapeTextView tvShow2;

  @NonNull
  public final ShapeTextView tvShow3;

  @NonNull
  public final ShapeTextView tvShow9;

  @NonNull
  public final ShapeTextView tvShowCancel;

  @NonNull
  public final TextView tvSure9;

  /**
   * Typed as a plain View, so only View methods are available without a cast by the caller.
   */
  @NonNull
  public final View view9;

  /**
   * Not looked up by id, since findChildViewById skips the root itself. bind fills it by casting
   * rootView, so it is the root under a second name.
   */
  @NonNull
  public final ShapeConstraintLayout xieyiLayout;

  /**
   * Reachable only from bind, after each child argument has been found.
   */
  private ViewOrderDetailXieyiBinding(@NonNull ShapeConstraintLayout rootView, @NonNull Group group,
      @NonNull Group group1, @NonNull Group group2, @NonNull Group group3, @NonNull Group group4,
      @NonNull Group group9, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView textView42, @NonNull TextView textView49, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textViewCancel1,
      @NonNull TextView textViewCancel2, @NonNull TextView tv123, @NonNull ShapeTextView tvShow,
      @NonNull ShapeTextView tvShow1, @NonNull ShapeTextView tvShow2,
      @NonNull ShapeTextView tvShow3, @NonNull ShapeTextView tvShow9,
      @NonNull ShapeTextView tvShowCancel, @NonNull TextView tvSure9, @NonNull View view9,
      @NonNull ShapeConstraintLayout xieyiLayout) {
    this.rootView = rootView;
    this.group = group;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group9 = group9;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView42 = textView42;
    this.textView49 = textView49;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewCancel1 = textViewCancel1;
    this.textViewCancel2 = textViewCancel2;
    this.tv123 = tv123;
    this.tvShow = tvShow;
    this.tvShow1 = tvShow1;
    this.tvShow2 = tvShow2;
    this.tvShow3 = tvShow3;
    this.tvShow9 = tvShow9;
    this.tvShowCancel = tvShowCancel;
    this.tvSure9 = tvSure9;
    this.view9 = view9;
    this.xieyiLayout = xieyiLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root receives no LayoutParams derived from a container.
   */
  @NonNull
  public static ViewOrderDetailXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the new root. With true, inflate would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_order_detail_xieyi, parent, false);
    // A true flag requires a non-null parent. A null parent throws NullPointerException at
    // addView, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ids, such as an included layout's root. Lookups cover only
   * descendants of rootView.
   */
  @NonNull
  public static ViewOrderDetailXieyiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so the error below reports the first gap. For example, if
      // group_2 is missing, id stays R.id.group_2, while group and group_1 were already resolved.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Resource ids here use underscores: group_1 becomes group1, tv_show_9 becomes tvShow9, and
      // tv_sure_9 becomes tvSure9.
      id = R.id.group_1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group_4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group_9;
      Group group9 = ViewBindings.findChildViewById(rootView, id);
      if (group9 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewCancel1;
      TextView textViewCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel1 == null) {
        break missingId;
      }

      id = R.id.textViewCancel2;
      TextView textViewCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel2 == null) {
        break missingId;
      }

      id = R.id.tv123;
      TextView tv123 = ViewBindings.findChildViewById(rootView, id);
      if (tv123 == null) {
        break missingId;
      }

      id = R.id.tv_show;
      ShapeTextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_1;
      ShapeTextView tvShow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow1 == null) {
        break missingId;
      }

      id = R.id.tv_show_2;
      ShapeTextView tvShow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow2 == null) {
        break missingId;
      }

      id = R.id.tv_show_3;
      ShapeTextView tvShow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow3 == null) {
        break missingId;
      }

      id = R.id.tv_show_9;
      ShapeTextView tvShow9 = ViewBindings.findChildViewById(rootView, id);
      if (tvShow9 == null) {
        break missingId;
      }

      id = R.id.tv_show_cancel;
      ShapeTextView tvShowCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure_9;
      TextView tvSure9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSure9 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout. It happens
      // only after all 26 children have been found.
      ShapeConstraintLayout xieyiLayout = (ShapeConstraintLayout) rootView;

      // rootView is cast again here for the rootView field, so both root fields refer to one
      // object.
      return new ViewOrderDetailXieyiBinding((ShapeConstraintLayout) rootView, group, group1,
          group2, group3, group4, group9, textView28, textView29, textView42, textView49, textView5,
          textView6, textView7, textView8, textView9, textViewCancel1, textViewCancel2, tv123,
          tvShow, tvShow1, tvShow2, tvShow3, tvShow9, tvShowCancel, tvSure9, view9, xieyiLayout);
    }
    // Reached only by a break. The full resource name, such as com.lanvozo.shipper:id/tv123,
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; callers see this NullPointerException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
