/*
 * Binds the cancel-order dialog layout to typed final fields, so callers reach its EditText,
 * ImageViews, LinearLayout rows, RecyclerView and TextViews without repeated id lookups. Both
 * inflate overloads load the layout and pass its root to bind. bind resolves all thirteen child
 * views in a fixed order and builds the holder through the private constructor. A binding is
 * returned only when every one of those views is found; otherwise bind throws, naming the first id
 * that was missing.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;

public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final ImageView image2Driver;

  @NonNull
  public final ImageView image2Me;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout linear2Driver;

  @NonNull
  public final LinearLayout linear2Me;

  @NonNull
  public final LinearLayout linearAgree;

  @NonNull
  public final LinearLayout linearDepositMain;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditCounter;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after every child view has been checked for null.
   */
  private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText editReason,
      @NonNull ImageView image2Driver, @NonNull ImageView image2Me, @NonNull ImageView imageSelect,
      @NonNull LinearLayout linear2Driver, @NonNull LinearLayout linear2Me,
      @NonNull LinearLayout linearAgree, @NonNull LinearLayout linearDepositMain,
      @NonNull RecyclerView reasonList, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvEditCounter, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editReason = editReason;
    this.image2Driver = image2Driver;
    this.image2Me = image2Me;
    this.imageSelect = imageSelect;
    this.linear2Driver = linear2Driver;
    this.linear2Me = linear2Me;
    this.linearAgree = linearAgree;
    this.linearDepositMain = linearDepositMain;
    this.reasonList = reasonList;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvEditCounter = tvEditCounter;
    this.tvSure = tvSure;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned detached;
   * the caller attaches it wherever it is shown.
   */
  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is assigned before each lookup, so when the labelled block is left early it
   * holds the id that failed. For example, if editReason and image2Driver are found but image2Me
   * is not, the block is left with id equal to R.id.image2Me and the exception names that
   * resource.
   */
  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editReason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.image2Driver;
      ImageView image2Driver = ViewBindings.findChildViewById(rootView, id);
      if (image2Driver == null) {
        break missingId;
      }

      id = R.id.image2Me;
      ImageView image2Me = ViewBindings.findChildViewById(rootView, id);
      if (image2Me == null) {
        break missingId;
      }

      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.linear2Driver;
      LinearLayout linear2Driver = ViewBindings.findChildViewById(rootView, id);
      if (linear2Driver == null) {
        break missingId;
      }

      id = R.id.linear2Me;
      LinearLayout linear2Me = ViewBindings.findChildViewById(rootView, id);
      if (linear2Me == null) {
        break missingId;
      }

      id = R.id.linearAgree;
      LinearLayout linearAgree = ViewBindings.findChildViewById(rootView, id);
      if (linearAgree == null) {
        break missingId;
      }

      id = R.id.linearDepositMain;
      LinearLayout linearDepositMain = ViewBindings.findChildViewById(rootView, id);
      if (linearDepositMain == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEditCounter;
      TextView tvEditCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCounter == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogCancelOrderBinding((LinearLayout) rootView, editReason, image2Driver,
          image2Me, imageSelect, linear2Driver, linear2Me, linearAgree, linearDepositMain,
          reasonList, tvAgree, tvCancel, tvEditCounter, tvSure);
    }
    // Runs only on the failure path; getResourceName turns the numeric id into its resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports that a view the layout must contain came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
