/*
 * Binds the dialog_info_price layout, a ConstraintLayout root with 33 views below it, to one final
 * field per view. The views include EditTexts, TextViews, LinearLayouts, three RecyclerViews, a
 * ConstraintLayout Group and Guideline, and a ShapeButton. The inflate overloads build the tree
 * and call bind, which looks the views up one by one and throws on the first id not found, so a
 * binding exists only when every view is present. Callers then use the fields directly; nothing
 * here sets text, adapters or listeners.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeButton;

public final class DialogInfoPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSure;

  @NonNull
  public final EditText editChargebacks;

  /**
   * Held as a LinearLayout rather than a Group, so its visibility applies only to itself and its
   * own children.
   */
  @NonNull
  public final LinearLayout groupHuidan;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so setting
   * visibility on this field affects those views together.
   */
  @NonNull
  public final Group groupInformationFee;

  /**
   * A Guideline is an invisible positioning helper inside ConstraintLayout; it is bound like any
   * other view even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final EditText inputInfoPrice;

  @NonNull
  public final EditText inputSurePay;

  @NonNull
  public final LinearLayout linear01;

  @NonNull
  public final LinearLayout linearChargebacks;

  @NonNull
  public final LinearLayout linearYunFei;

  @NonNull
  public final LinearLayout llDaofu;

  /**
   * One of three RecyclerViews bound here, with recyclerView and wayContent; each is a separate
   * list that shows nothing until it has its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView priceContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagAgent;

  @NonNull
  public final TextView tagInfo;

  @NonNull
  public final TextView tagInfoPrice;

  @NonNull
  public final TextView tagPrice;

  @NonNull
  public final TextView tagWay;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tv3Hint;

  @NonNull
  public final TextView tv4Hint;

  @NonNull
  public final TextView tvAdditionalFreight0;

  @NonNull
  public final TextView tvAdditionalFreight1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectP;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final RecyclerView wayContent;

  /**
   * Takes the root plus 33 views in a fixed order. Many parameters share the type TextView or
   * EditText, so a swapped argument still compiles and silently binds a field to the wrong view.
   */
  private DialogInfoPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnSure, @NonNull EditText editChargebacks,
      @NonNull LinearLayout groupHuidan, @NonNull Group groupInformationFee,
      @NonNull Guideline guideline2, @NonNull EditText input1, @NonNull EditText input2,
      @NonNull EditText input3, @NonNull EditText input4, @NonNull EditText inputInfoPrice,
      @NonNull EditText inputSurePay, @NonNull LinearLayout linear01,
      @NonNull LinearLayout linearChargebacks, @NonNull LinearLayout linearYunFei,
      @NonNull LinearLayout llDaofu, @NonNull RecyclerView priceContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tagAgent, @NonNull TextView tagInfo,
      @NonNull TextView tagInfoPrice, @NonNull TextView tagPrice, @NonNull TextView tagWay,
      @NonNull TextView textView39, @NonNull TextView textView45, @NonNull TextView textView47,
      @NonNull TextView tv3Hint, @NonNull TextView tv4Hint,
      @NonNull TextView tvAdditionalFreight0, @NonNull TextView tvAdditionalFreight1,
      @NonNull TextView tvCancel, @NonNull TextView tvSelectP, @NonNull TextView tvUnit,
      @NonNull RecyclerView wayContent) {
    // The fields are final, so this is the only place they are set and each binding stays tied to
    // one view tree.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.editChargebacks = editChargebacks;
    this.groupHuidan = groupHuidan;
    this.groupInformationFee = groupInformationFee;
    this.guideline2 = guideline2;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.inputInfoPrice = inputInfoPrice;
    this.inputSurePay = inputSurePay;
    this.linear01 = linear01;
    this.linearChargebacks = linearChargebacks;
    this.linearYunFei = linearYunFei;
    this.llDaofu = llDaofu;
    this.priceContent = priceContent;
    this.recyclerView = recyclerView;
    this.tagAgent = tagAgent;
    this.tagInfo = tagInfo;
    this.tagInfoPrice = tagInfoPrice;
    this.tagPrice = tagPrice;
    this.tagWay = tagWay;
    this.textView39 = textView39;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.tv3Hint = tv3Hint;
    this.tv4Hint = tv4Hint;
    this.tvAdditionalFreight0 = tvAdditionalFreight0;
    this.tvAdditionalFreight1 = tvAdditionalFreight1;
    this.tvCancel = tvCancel;
    this.tvSelectP = tvSelectP;
    this.tvUnit = tvUnit;
    this.wayContent = wayContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, a narrower type than the View that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogInfoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; it only decides whether the root is added
    // below, and a true value with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_info_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup. If btn_sure is missing, the block is left at once, the other 32
      // views are never searched, and the message names btn_sure.
      id = R.id.btn_sure;
      ShapeButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editChargebacks;
      EditText editChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (editChargebacks == null) {
        break missingId;
      }

      id = R.id.group_huidan;
      LinearLayout groupHuidan = ViewBindings.findChildViewById(rootView, id);
      if (groupHuidan == null) {
        break missingId;
      }

      id = R.id.group_information_fee;
      // A Group is found by id like any view because it sits in the hierarchy; a missing Group
      // fails the whole bind.
      Group groupInformationFee = ViewBindings.findChildViewById(rootView, id);
      if (groupInformationFee == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Like the Group, the Guideline must exist in the tree or bind fails, even though it is
      // never drawn.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.input_1;
      EditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.input_3;
      EditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = R.id.input_4;
      EditText input4 = ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = R.id.input_info_price;
      EditText inputInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoPrice == null) {
        break missingId;
      }

      id = R.id.input_sure_pay;
      EditText inputSurePay = ViewBindings.findChildViewById(rootView, id);
      if (inputSurePay == null) {
        break missingId;
      }

      id = R.id.linear01;
      LinearLayout linear01 = ViewBindings.findChildViewById(rootView, id);
      if (linear01 == null) {
        break missingId;
      }

      id = R.id.linearChargebacks;
      LinearLayout linearChargebacks = ViewBindings.findChildViewById(rootView, id);
      if (linearChargebacks == null) {
        break missingId;
      }

      id = R.id.linearYunFei;
      LinearLayout linearYunFei = ViewBindings.findChildViewById(rootView, id);
      if (linearYunFei == null) {
        break missingId;
      }

      id = R.id.ll_daofu;
      LinearLayout llDaofu = ViewBindings.findChildViewById(rootView, id);
      if (llDaofu == null) {
        break missingId;
      }

      id = R.id.price_content;
      // Because findChildViewById is generic, a view with this id of another type is not treated
      // as missing; the assignment to a RecyclerView throws ClassCastException instead.
      RecyclerView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_agent;
      TextView tagAgent = ViewBindings.findChildViewById(rootView, id);
      if (tagAgent == null) {
        break missingId;
      }

      id = R.id.tag_info;
      TextView tagInfo = ViewBindings.findChildViewById(rootView, id);
      if (tagInfo == null) {
        break missingId;
      }

      id = R.id.tag_info_price;
      TextView tagInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tagInfoPrice == null) {
        break missingId;
      }

      id = R.id.tag_price;
      TextView tagPrice = ViewBindings.findChildViewById(rootView, id);
      if (tagPrice == null) {
        break missingId;
      }

      id = R.id.tag_way;
      TextView tagWay = ViewBindings.findChildViewById(rootView, id);
      if (tagWay == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      // tv_3_hint becomes tv3Hint: underscores are dropped and the following letter or digit kept,
      // the same mapping used for every id in this method, e.g. input_1 to input1.
      id = R.id.tv_3_hint;
      TextView tv3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv3Hint == null) {
        break missingId;
      }

      id = R.id.tv_4_hint;
      TextView tv4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv4Hint == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight0;
      TextView tvAdditionalFreight0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalFreight1;
      TextView tvAdditionalFreight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFreight1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_p;
      TextView tvSelectP = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectP == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 33 views were found.
      id = R.id.way_content;
      RecyclerView wayContent = ViewBindings.findChildViewById(rootView, id);
      if (wayContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogInfoPriceBinding((ConstraintLayout) rootView, btnSure, editChargebacks,
          groupHuidan, groupInformationFee, guideline2, input1, input2, input3, input4,
          inputInfoPrice, inputSurePay, linear01, linearChargebacks, linearYunFei, llDaofu,
          priceContent, recyclerView, tagAgent, tagInfo, tagInfoPrice, tagPrice, tagWay, textView39,
          textView45, textView47, tv3Hint, tv4Hint, tvAdditionalFreight0, tvAdditionalFreight1,
          tvCancel, tvSelectP, tvUnit, wayContent);
    }
    // id is left at the failed lookup's id. For example, a missing tv_unit produces a message
    // ending in that entry's full resource name, and way_content after it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
