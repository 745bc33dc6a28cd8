/*
 * Binds the views of the dialog_fixed_point layout, including a RecyclerView, a ConstraintLayout
 * Group, a SwitchWithText and a SmartButton, into a holder with final fields. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up the nine child ids in a
 * fixed order and either returns a holder with every field non-null or throws on the first id it
 * cannot find. getRoot returns the ConstraintLayout root.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.customview.SwitchWithText;

public final class DialogFixedPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView distanceContent;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so toggling it shows or hides them together; bind still requires it to be present.
   */
  @NonNull
  public final Group distanceGroup;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SwitchWithText swOrder;

  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  private DialogFixedPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView distanceContent, @NonNull Group distanceGroup,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llTop, @NonNull SwitchWithText swOrder,
      @NonNull SmartButton tvConfirm, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.distanceContent = distanceContent;
    this.distanceGroup = distanceGroup;
    this.ivCancel = ivCancel;
    this.llTop = llTop;
    this.swOrder = swOrder;
    this.tvConfirm = tvConfirm;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixedPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixedPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_fixed_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixedPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failing lookup breaks to the code after this block with id still set to that lookup's id,
    // so later ids are not checked. For example, if both tv_tag1 and tv_title are missing, only
    // tv_tag1 is reported.
    missingId: {
      id = R.id.distance_content;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      RecyclerView distanceContent = ViewBindings.findChildViewById(rootView, id);
      if (distanceContent == null) {
        break missingId;
      }

      id = R.id.distance_group;
      Group distanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (distanceGroup == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.sw_order;
      SwitchWithText swOrder = ViewBindings.findChildViewById(rootView, id);
      if (swOrder == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogFixedPointBinding((ConstraintLayout) rootView, distanceContent, distanceGroup,
          ivCancel, llTop, swOrder, tvConfirm, tvTag1, tvTag2, tvTitle);
    }
    // The resource name carries the package, type and entry, for example ...:id/tv_tag1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
