/*
 * Wraps the popwindow_address_layout layout in a typed holder of its child views. inflate builds
 * the tree and passes its root to bind. bind finds each required child by id, including three
 * FyWheelView instances and a RecyclerView, and then constructs the holder. The fields give
 * callers direct access to the search input, the title rows and the wheel area without further
 * lookups. If any id is absent, bind throws a NullPointerException naming it, and the root is cast
 * to LinearLayout only after every lookup has succeeded.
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
import com.lanvozo.shipper.customview.FyWheelView;

/**
 * Every field is final and set only in the constructor, so a binding always points at the tree
 * passed to bind.
 */
public final class PopwindowAddressLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not found by id; it is the view handed to bind, reachable
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the element under btn_search_address must be a TextView or a
   * subclass; a different widget class under this id fails the cast in bind.
   */
  @NonNull
  public final TextView btnSearchAddress;

  @NonNull
  public final EditText etSearch;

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
  public final LinearLayout linWheel;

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

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RecyclerView searchContent;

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

  /**
   * Typed as plain View, so code using it gets only View methods without casting.
   */
  @NonNull
  public final View viewHeader;

  @NonNull
  public final LinearLayout viewTest;

  /**
   * bind requires the element under wheel_options1 to be a FyWheelView or a subtype; the same
   * holds for the two wheel fields that follow.
   */
  @NonNull
  public final FyWheelView wheelOptions1;

  @NonNull
  public final FyWheelView wheelOptions2;

  @NonNull
  public final FyWheelView wheelOptions3;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; the
   * constructor stores references and performs no checks.
   */
  private PopwindowAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearchAddress, @NonNull EditText etSearch, @NonNull ImageView imageDelete,
      @NonNull ImageView ivCarNumberTitle, @NonNull ImageView ivDriverTitle,
      @NonNull ImageView ivEndAddressTitle, @NonNull ImageView ivFilterTitle,
      @NonNull ImageView ivStartAddressTitle, @NonNull LinearLayout linSearch,
      @NonNull LinearLayout linWheel, @NonNull LinearLayout lineCarNumberClick,
      @NonNull LinearLayout lineDriverClick, @NonNull LinearLayout lineEndAddressClick,
      @NonNull LinearLayout lineFilterClick, @NonNull LinearLayout lineStartAddressClick,
      @NonNull LinearLayout linearMain, @NonNull RecyclerView searchContent,
      @NonNull TextView tvCarNumberTitle, @NonNull TextView tvDriverTitle,
      @NonNull TextView tvEndAddressTitle, @NonNull TextView tvFilterTitle,
      @NonNull TextView tvStartAddressTitle, @NonNull View viewHeader,
      @NonNull LinearLayout viewTest, @NonNull FyWheelView wheelOptions1,
      @NonNull FyWheelView wheelOptions2, @NonNull FyWheelView wheelOptions3) {
    this.rootView = rootView;
    this.btnSearchAddress = btnSearchAddress;
    this.etSearch = etSearch;
    this.imageDelete = imageDelete;
    this.ivCarNumberTitle = ivCarNumberTitle;
    this.ivDriverTitle = ivDriverTitle;
    this.ivEndAddressTitle = ivEndAddressTitle;
    this.ivFilterTitle = ivFilterTitle;
    this.ivStartAddressTitle = ivStartAddressTitle;
    this.linSearch = linSearch;
    this.linWheel = linWheel;
    this.lineCarNumberClick = lineCarNumberClick;
    this.lineDriverClick = lineDriverClick;
    this.lineEndAddressClick = lineEndAddressClick;
    this.lineFilterClick = lineFilterClick;
    this.lineStartAddressClick = lineStartAddressClick;
    this.linearMain = linearMain;
    this.searchContent = searchContent;
    this.tvCarNumberTitle = tvCarNumberTitle;
    this.tvDriverTitle = tvDriverTitle;
    this.tvEndAddressTitle = tvEndAddressTitle;
    this.tvFilterTitle = tvFilterTitle;
    this.tvStartAddressTitle = tvStartAddressTitle;
    this.viewHeader = viewHeader;
    this.viewTest = viewTest;
    this.wheelOptions1 = wheelOptions1;
    this.wheelOptions2 = wheelOptions2;
    this.wheelOptions3 = wheelOptions3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: layout_ attributes on the layout's root get no parent to build layout
   * params from, and the returned root is detached.
   */
  @NonNull
  public static PopwindowAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes the layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.popwindow_address_layout, parent, false);
    // Setting attachToParent to true with a null parent calls addView on null and throws. The view
    // is added before bind, so a binding failure leaves the view already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and contain every id below; any missing child stops the
   * call with an exception rather than yielding a partly filled binding.
   */
  @NonNull
  public static PopwindowAddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup jumps past the return to the code after this block, so reaching that code
    // always means one id was not found. Order matters for the report: only the first missing id
    // in this sequence is named.
    missingId: {
      id = R.id.btn_search_address;
      // The result is generic, so a view with this id but the wrong class throws
      // ClassCastException at the assignment instead of being treated as missing.
      TextView btnSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAddress == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.lin_wheel;
      LinearLayout linWheel = ViewBindings.findChildViewById(rootView, id);
      if (linWheel == null) {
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

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      // The list view here is looked up under search_content, so the layout must define that id
      // rather than any other name for its RecyclerView.
      id = R.id.search_content;
      RecyclerView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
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

      // The three wheels are looked up last, so a layout that has every other view but none of the
      // wheels reports wheel_options1.
      id = R.id.wheel_options1;
      FyWheelView wheelOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelOptions1 == null) {
        break missingId;
      }

      id = R.id.wheel_options2;
      FyWheelView wheelOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelOptions2 == null) {
        break missingId;
      }

      id = R.id.wheel_options3;
      FyWheelView wheelOptions3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelOptions3 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException, not with the missing-view message.
      return new PopwindowAddressLayoutBinding((LinearLayout) rootView, btnSearchAddress, etSearch,
          imageDelete, ivCarNumberTitle, ivDriverTitle, ivEndAddressTitle, ivFilterTitle,
          ivStartAddressTitle, linSearch, linWheel, lineCarNumberClick, lineDriverClick,
          lineEndAddressClick, lineFilterClick, lineStartAddressClick, linearMain, searchContent,
          tvCarNumberTitle, tvDriverTitle, tvEndAddressTitle, tvFilterTitle, tvStartAddressTitle,
          viewHeader, viewTest, wheelOptions1, wheelOptions2, wheelOptions3);
    }
    // id holds the value assigned just before the failed lookup; getResourceName expands it to the
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking wheel_options3 but holding all other views yields a message
    // ending in id/wheel_options3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
