/*
 * Wraps the popup_window layout in a typed holder of its child views. inflate builds the view tree
 * from R.layout.popup_window and hands the root to bind. bind finds each required child by
 * resource id and passes them all to the private constructor. The resulting object exposes each
 * child as a final field and the root through getRoot, so callers reach views without repeated
 * lookups. Binding is all-or-nothing: one missing id stops construction with a
 * NullPointerException naming that id, and the root must itself be a LinearLayout.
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

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was bound from.
 */
public final class PopupWindowBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same object as linearFather, because bind passes the
   * root view for both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView ivCarNumberTitle;

  @NonNull
  public final ImageView ivDriverTitle;

  @NonNull
  public final ImageView ivEndAddressTitle;

  @NonNull
  public final ImageView ivFilterTitle;

  @NonNull
  public final ImageView ivStartAddressTitle;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LinearLayout lineCarNumberClick;

  @NonNull
  public final LinearLayout lineDriverClick;

  @NonNull
  public final LinearLayout lineEndAddressClick;

  @NonNull
  public final LinearLayout lineFilterClick;

  @NonNull
  public final LinearLayout lineStartAddressClick;

  /**
   * Not found by an id lookup: bind fills it with the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout linearFather;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCarNumberTitle;

  @NonNull
  public final TextView tvDriverTitle;

  @NonNull
  public final TextView tvEndAddressTitle;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvStartAddressTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHeader;

  @NonNull
  public final LinearLayout viewTest;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate, which has
   * already checked every argument for null; the constructor itself only stores references.
   */
  private PopupWindowBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imageDelete, @NonNull ImageView ivCarNumberTitle,
      @NonNull ImageView ivDriverTitle, @NonNull ImageView ivEndAddressTitle,
      @NonNull ImageView ivFilterTitle, @NonNull ImageView ivStartAddressTitle,
      @NonNull LinearLayout linSearch, @NonNull LinearLayout lineCarNumberClick,
      @NonNull LinearLayout lineDriverClick, @NonNull LinearLayout lineEndAddressClick,
      @NonNull LinearLayout lineFilterClick, @NonNull LinearLayout lineStartAddressClick,
      @NonNull LinearLayout linearFather, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearNoData, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvCarNumberTitle,
      @NonNull TextView tvDriverTitle, @NonNull TextView tvEndAddressTitle,
      @NonNull TextView tvFilterTitle, @NonNull TextView tvStartAddressTitle,
      @NonNull TextView tvSure, @NonNull View viewHeader, @NonNull LinearLayout viewTest) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageDelete = imageDelete;
    this.ivCarNumberTitle = ivCarNumberTitle;
    this.ivDriverTitle = ivDriverTitle;
    this.ivEndAddressTitle = ivEndAddressTitle;
    this.ivFilterTitle = ivFilterTitle;
    this.ivStartAddressTitle = ivStartAddressTitle;
    this.linSearch = linSearch;
    this.lineCarNumberClick = lineCarNumberClick;
    this.lineDriverClick = lineDriverClick;
    this.lineEndAddressClick = lineEndAddressClick;
    this.lineFilterClick = lineFilterClick;
    this.lineStartAddressClick = lineStartAddressClick;
    this.linearFather = linearFather;
    this.linearMain = linearMain;
    this.linearNoData = linearNoData;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvCarNumberTitle = tvCarNumberTitle;
    this.tvDriverTitle = tvDriverTitle;
    this.tvEndAddressTitle = tvEndAddressTitle;
    this.tvFilterTitle = tvFilterTitle;
    this.tvStartAddressTitle = tvStartAddressTitle;
    this.tvSure = tvSure;
    this.viewHeader = viewHeader;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: layout_ attributes on the layout's root get no parent to build
   * layout params from, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches by hand if asked; passing parent
    // still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    // attachToParent set to true needs a non-null parent, or addView is called on null and throws.
    // Attaching happens before bind, so the lookups run on a tree already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, but it must be the root of this layout, be a LinearLayout
   * and contain every id looked up below; otherwise the call throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so the code after the
    // block runs only on failure. Lookups run in a fixed order: if editText and tvSure are both
    // absent, only editText's id is reported.
    missingId: {
      id = R.id.editText;
      // findChildViewById returns a generic type, so a view that has this id but another class
      // fails with a ClassCastException at the assignment, not through the missing-view path.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.iv_car_number_title;
      ImageView ivCarNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCarNumberTitle == null) {
        break missingId;
      }

      id = R.id.iv_driver_title;
      ImageView ivDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverTitle == null) {
        break missingId;
      }

      id = R.id.iv_end_address_title;
      ImageView ivEndAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEndAddressTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter_title;
      ImageView ivFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTitle == null) {
        break missingId;
      }

      id = R.id.iv_start_address_title;
      ImageView ivStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAddressTitle == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.line_car_number_click;
      LinearLayout lineCarNumberClick = ViewBindings.findChildViewById(rootView, id);
      if (lineCarNumberClick == null) {
        break missingId;
      }

      id = R.id.line_driver_click;
      LinearLayout lineDriverClick = ViewBindings.findChildViewById(rootView, id);
      if (lineDriverClick == null) {
        break missingId;
      }

      id = R.id.line_end_address_click;
      LinearLayout lineEndAddressClick = ViewBindings.findChildViewById(rootView, id);
      if (lineEndAddressClick == null) {
        break missingId;
      }

      id = R.id.line_filter_click;
      LinearLayout lineFilterClick = ViewBindings.findChildViewById(rootView, id);
      if (lineFilterClick == null) {
        break missingId;
      }

      id = R.id.line_start_address_click;
      LinearLayout lineStartAddressClick = ViewBindings.findChildViewById(rootView, id);
      if (lineStartAddressClick == null) {
        break missingId;
      }

      // The root's own id is not looked up, because findChildViewById searches only below the
      // root, so the root is reused directly. This cast throws ClassCastException if the root is
      // not a LinearLayout, and the lookups after it then never run.
      LinearLayout linearFather = (LinearLayout) rootView;

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linearNoData;
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_car_number_title;
      TextView tvCarNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_driver_title;
      TextView tvDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_address_title;
      TextView tvEndAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_address_title;
      TextView tvStartAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewTest;
      LinearLayout viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and again as linearFather, so both fields
      // hold one object.
      return new PopupWindowBinding((LinearLayout) rootView, editText, imageDelete, ivCarNumberTitle,
          ivDriverTitle, ivEndAddressTitle, ivFilterTitle, ivStartAddressTitle, linSearch,
          lineCarNumberClick, lineDriverClick, lineEndAddressClick, lineFilterClick,
          lineStartAddressClick, linearFather, linearMain, linearNoData, recyclerView, tvCancel,
          tvCarNumberTitle, tvDriverTitle, tvEndAddressTitle, tvFilterTitle, tvStartAddressTitle,
          tvSure, viewHeader, viewTest);
    }
    // id still holds the id of the lookup that failed, since each step assigns it before
    // searching; getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with every view except tvSure produces a message ending in id/tvSure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
