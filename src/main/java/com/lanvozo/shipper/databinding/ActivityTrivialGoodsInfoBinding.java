/*
 * Turns the inflated activity_trivial_goods_info layout into one object whose public final fields
 * hold typed references to 45 members: 44 views and one nested binding for an included layout.
 * Callers reach those members without their own findViewById calls. Control runs from
 * inflate(inflater) into inflate(inflater, parent, attachToParent), which inflates the layout and
 * hands its root to bind. bind looks up every id in a fixed order and passes the results to the
 * private constructor only when all are present. The first id not found stops the lookups and
 * becomes a NullPointerException carrying that id's resource name, and the fields never change
 * after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class ActivityTrivialGoodsInfoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierInput;

  @NonNull
  public final SmartButton btnConfig;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPersonName;

  @NonNull
  public final EditText etVolume;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final View inputBg;

  @NonNull
  public final ImageView ivNumAdd;

  @NonNull
  public final ImageView ivNumLess;

  @NonNull
  public final ImageView ivVolumeAdd;

  @NonNull
  public final ImageView ivVolumeLess;

  @NonNull
  public final ImageView ivWeightAdd;

  @NonNull
  public final ImageView ivWeightLess;

  /**
   * Holds a binding object, not a view: the result of ViewGoodsInfoAttachMoneyBinding.bind on the
   * child found at R.id.layout_include, so the included layout's views are reached through this
   * field's own members.
   */
  @NonNull
  public final ViewGoodsInfoAttachMoneyBinding layoutInclude;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView nameList;

  @NonNull
  public final TextView tvCm1;

  @NonNull
  public final TextView tvCm2;

  @NonNull
  public final TextView tvCm3;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTag7;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine41;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewTag1;

  @NonNull
  public final View viewTag2;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so no field
   * is ever null. The argument order must match the call in bind, because many parameters share a
   * type (nine EditText, thirteen TextView) and a swap would compile but wire the wrong view to a
   * field.
   */
  private ActivityTrivialGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierInput, @NonNull SmartButton btnConfig, @NonNull EditText etHeight,
      @NonNull EditText etLength, @NonNull EditText etName, @NonNull EditText etNum,
      @NonNull EditText etOrderNumber, @NonNull EditText etPersonName, @NonNull EditText etVolume,
      @NonNull EditText etWeight, @NonNull EditText etWidth, @NonNull View inputBg,
      @NonNull ImageView ivNumAdd, @NonNull ImageView ivNumLess, @NonNull ImageView ivVolumeAdd,
      @NonNull ImageView ivVolumeLess, @NonNull ImageView ivWeightAdd,
      @NonNull ImageView ivWeightLess, @NonNull ViewGoodsInfoAttachMoneyBinding layoutInclude,
      @NonNull LinearLayout linear, @NonNull RecyclerView nameList, @NonNull TextView tvCm1,
      @NonNull TextView tvCm2, @NonNull TextView tvCm3, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTag4,
      @NonNull TextView tvTag5, @NonNull TextView tvTag6, @NonNull TextView tvTag7,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull RecyclerView typeList, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine41,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewTag1,
      @NonNull View viewTag2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierInput = barrierInput;
    this.btnConfig = btnConfig;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etName = etName;
    this.etNum = etNum;
    this.etOrderNumber = etOrderNumber;
    this.etPersonName = etPersonName;
    this.etVolume = etVolume;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.inputBg = inputBg;
    this.ivNumAdd = ivNumAdd;
    this.ivNumLess = ivNumLess;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeLess = ivVolumeLess;
    this.ivWeightAdd = ivWeightAdd;
    this.ivWeightLess = ivWeightLess;
    this.layoutInclude = layoutInclude;
    this.linear = linear;
    this.nameList = nameList;
    this.tvCm1 = tvCm1;
    this.tvCm2 = tvCm2;
    this.tvCm3 = tvCm3;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTag7 = tvTag7;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.typeList = typeList;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine41 = viewLine41;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewTag1 = viewTag1;
    this.viewTag2 = viewTag2;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build LayoutParams from; delegates to the three-argument overload.
   */
  @NonNull
  public static ActivityTrivialGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException after the layout has already
   * been inflated.
   */
  @NonNull
  public static ActivityTrivialGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent, which bind
    // needs, while a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_trivial_goods_info, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the root is left
      // already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, whether it came from inflate or from
   * an existing hierarchy. It keeps each found view in a local and builds the binding only after
   * the last check passes.
   */
  @NonNull
  public static ActivityTrivialGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // still holding the id that failed; the block never ends normally because its last statement
    // returns.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches beneath rootView and returns null when no view carries this id;
      // its generic result is assigned to the declared local type, so a view of another class
      // under this id fails with ClassCastException instead of being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Example: if only barrier is absent, id stays R.id.barrier, the exception names it, and
        // no later id is looked up.
        break missingId;
      }

      id = R.id.barrier_input;
      Barrier barrierInput = ViewBindings.findChildViewById(rootView, id);
      if (barrierInput == null) {
        break missingId;
      }

      id = R.id.btn_config;
      SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_length;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.et_person_name;
      EditText etPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etPersonName == null) {
        break missingId;
      }

      id = R.id.et_volume;
      EditText etVolume = ViewBindings.findChildViewById(rootView, id);
      if (etVolume == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.input_bg;
      View inputBg = ViewBindings.findChildViewById(rootView, id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.iv_num_add;
      ImageView ivNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNumAdd == null) {
        break missingId;
      }

      id = R.id.iv_num_less;
      ImageView ivNumLess = ViewBindings.findChildViewById(rootView, id);
      if (ivNumLess == null) {
        break missingId;
      }

      id = R.id.iv_volume_add;
      ImageView ivVolumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.iv_volume_less;
      ImageView ivVolumeLess = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeLess == null) {
        break missingId;
      }

      id = R.id.iv_weight_add;
      ImageView ivWeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightAdd == null) {
        break missingId;
      }

      id = R.id.iv_weight_less;
      ImageView ivWeightLess = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightLess == null) {
        break missingId;
      }

      id = R.id.layout_include;
      // Looked up as a plain View and then handed to ViewGoodsInfoAttachMoneyBinding.bind below,
      // since the field stores that binding rather than this view.
      View layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception leaves
      // this method and the ids after layout_include are never checked.
      ViewGoodsInfoAttachMoneyBinding binding_layoutInclude = ViewGoodsInfoAttachMoneyBinding.bind(layoutInclude);

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name_list;
      RecyclerView nameList = ViewBindings.findChildViewById(rootView, id);
      if (nameList == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing: with both tv_cm1
      // and view_tag2 absent, the message names tv_cm1.
      id = R.id.tv_cm1;
      TextView tvCm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCm1 == null) {
        break missingId;
      }

      id = R.id.tv_cm2;
      TextView tvCm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCm2 == null) {
        break missingId;
      }

      id = R.id.tv_cm3;
      TextView tvCm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCm3 == null) {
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

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag6;
      TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag6 == null) {
        break missingId;
      }

      id = R.id.tv_tag7;
      TextView tvTag7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag7 == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line41;
      View viewLine41 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine41 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_tag1;
      View viewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag1 == null) {
        break missingId;
      }

      id = R.id.view_tag2;
      View viewTag2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTag2 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout, even though every child was found.
      return new ActivityTrivialGoodsInfoBinding((LinearLayout) rootView, barrier, barrierInput,
          btnConfig, etHeight, etLength, etName, etNum, etOrderNumber, etPersonName, etVolume,
          etWeight, etWidth, inputBg, ivNumAdd, ivNumLess, ivVolumeAdd, ivVolumeLess, ivWeightAdd,
          ivWeightLess, binding_layoutInclude, linear, nameList, tvCm1, tvCm2, tvCm3, tvTag1,
          tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTag7, tvUnit1, tvUnit2, tvUnit3, typeList,
          viewLine1, viewLine2, viewLine3, viewLine4, viewLine41, viewLine5, viewLine6, viewTag1,
          viewTag2);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing et_name
    // yields a message ending in id/et_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without a required id never produces a binding
    // with a null field that would only fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
