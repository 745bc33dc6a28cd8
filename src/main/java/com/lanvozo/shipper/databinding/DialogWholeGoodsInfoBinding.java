/*
 * Holds typed references to the views of the dialog_whole_goods_info layout, so callers can reach
 * its edit fields, checkbox, list, labels and confirm button without repeated id lookups. Callers
 * get an instance from either inflate overload, which inflates the layout and passes it to bind,
 * or they call bind directly on a root that is already inflated. bind resolves every required id
 * in a fixed order. It then either builds the instance with all views found or throws, naming the
 * first id that is absent. All fields are final and set once in the private constructor, so an
 * instance always refers to the one view tree it was bound from.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class DialogWholeGoodsInfoBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout, so it is the same object that was
   * passed to bind, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etVolume;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * A ConstraintLayout Group draws nothing itself and applies visibility changes to the views it
   * references, so toggling it affects several views of this layout at once.
   */
  @NonNull
  public final Group modelGroup;

  /**
   * No adapter or layout manager is set on this RecyclerView here, so the caller must set both
   * before it can show items.
   */
  @NonNull
  public final RecyclerView nameContent;

  @NonNull
  public final SmartButton tvConfirm;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvModelTips;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeRed;

  @NonNull
  public final TextView tvVolumeUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  private DialogWholeGoodsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSave,
      @NonNull EditText etInfo, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull EditText etVolume, @NonNull EditText etWeight, @NonNull FrameLayout flSave,
      @NonNull ImageView ivCancel, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llName, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llVolume, @NonNull LinearLayout llWeight, @NonNull Group modelGroup,
      @NonNull RecyclerView nameContent, @NonNull SmartButton tvConfirm,
      @NonNull TextView tvGoodsName, @NonNull TextView tvModelTips, @NonNull TextView tvRule,
      @NonNull TextView tvTitle, @NonNull TextView tvVolume, @NonNull TextView tvVolumeRed,
      @NonNull TextView tvVolumeUnit, @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.cbSave = cbSave;
    this.etInfo = etInfo;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etVolume = etVolume;
    this.etWeight = etWeight;
    this.flSave = flSave;
    this.ivCancel = ivCancel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.llName = llName;
    this.llTop = llTop;
    this.llVolume = llVolume;
    this.llWeight = llWeight;
    this.modelGroup = modelGroup;
    this.nameContent = nameContent;
    this.tvConfirm = tvConfirm;
    this.tvGoodsName = tvGoodsName;
    this.tvModelTips = tvModelTips;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.tvVolumeRed = tvVolumeRed;
    this.tvVolumeUnit = tvVolumeUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
  }

  /**
   * Required by ViewBinding. It returns the root typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
   * the caller must attach it.
   */
  @NonNull
  public static DialogWholeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWholeGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent generate the root's layout
    // params. The view is then added explicitly, so calling with attachToParent true and a null
    // parent throws on parent.addView.
    View root = inflater.inflate(R.layout.dialog_whole_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static DialogWholeGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below. Reaching
    // the return inside it means all 31 child views were found.
    missingId: {
      id = R.id.cb_save;
      // findChildViewById returns null when no view with this id exists under the root. Its
      // generic result is cast to the local's type, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      CheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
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

      id = R.id.fl_save;
      FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
      if (flSave == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // line1 to line5 are typed as plain View, so a view of any class under these ids is
      // accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.model_group;
      Group modelGroup = ViewBindings.findChildViewById(rootView, id);
      if (modelGroup == null) {
        break missingId;
      }

      id = R.id.name_content;
      RecyclerView nameContent = ViewBindings.findChildViewById(rootView, id);
      if (nameContent == null) {
        break missingId;
      }

      // The view under tv_confirm must be a SmartButton, not a plain TextView, or the implicit
      // cast fails.
      id = R.id.tv_confirm;
      SmartButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_model_tips;
      TextView tvModelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTips == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_red;
      TextView tvVolumeRed = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeRed == null) {
        break missingId;
      }

      id = R.id.tv_volume_unit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // This is the last lookup. The order above decides which id is reported when several are
      // absent: if both et_name and tv_rule are missing, id still holds R.id.et_name at the break,
      // so only et_name is named.
      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root itself to be a ConstraintLayout. The root is
      // never looked up by id, so it is not checked by the steps above.
      return new DialogWholeGoodsInfoBinding((ConstraintLayout) rootView, cbSave, etInfo, etName,
          etNumber, etVolume, etWeight, flSave, ivCancel, line1, line2, line3, line4, line5, llBottom,
          llInfo, llName, llTop, llVolume, llWeight, modelGroup, nameContent, tvConfirm, tvGoodsName,
          tvModelTips, tvRule, tvTitle, tvVolume, tvVolumeRed, tvVolumeUnit, tvWeight, tvWeightUnit);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/entry name for the message, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
