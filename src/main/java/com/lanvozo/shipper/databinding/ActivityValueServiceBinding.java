/*
 * Exposes the forty child views of the activity_value_service layout as typed, non-null fields: a
 * button, switches, edit fields, lists, labels, plain divider views and ConstraintLayout groups.
 * The inflate methods produce the view tree and hand it to bind, which resolves every field in one
 * fixed sequence. Either all forty are found and a binding is returned, or construction stops at
 * the first absent id and throws with its resource name. The class holds no behaviour beyond the
 * lookup, so pairing a switch with the section it shows or hides is left to the code that holds
 * the binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;

public final class ActivityValueServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartButton btnConfig;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references;
   * nothing here links it to switchDischarge.
   */
  @NonNull
  public final Group dischargeGroup;

  /**
   * This class reads no text from the two edit fields, so parsing or checking the entered price
   * happens wherever the binding is used.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Group floorGroup;

  /**
   * Typed as a Group like the three fields whose names end in Group, so setting its visibility
   * affects all the views it references.
   */
  @NonNull
  public final Group insureContent;

  /**
   * This binding sets no adapter or layout manager on any of the four RecyclerViews, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rlDischarge;

  @NonNull
  public final RecyclerView rlFloor;

  @NonNull
  public final RecyclerView rlWarehouse;

  /**
   * Matched by type at lookup: if the layout puts a different class at any switch id, the
   * assignment in bind throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final Switch switchDischarge;

  @NonNull
  public final Switch switchFloor;

  @NonNull
  public final Switch switchNotice;

  @NonNull
  public final Switch switchWarehouse;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvInsured;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvRate;

  /**
   * Nine labels held as separate fields rather than an array, so code that treats them alike has
   * to name each one.
   */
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
  public final TextView tvTag8;

  @NonNull
  public final TextView tvTag9;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnitYuan;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Typed only as View, so any view class at the line ids satisfies the lookup, and only a missing
   * id can fail it.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final Group warehouseGroup;

  /**
   * Takes the views in the order bind finds them; many parameters share a type, so swapping two
   * same-typed arguments would still compile but assign views to the wrong fields.
   */
  private ActivityValueServiceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartButton btnConfig, @NonNull Group dischargeGroup, @NonNull EditText etPrice,
      @NonNull EditText etRemark, @NonNull Group floorGroup, @NonNull Group insureContent,
      @NonNull RecyclerView rlDischarge, @NonNull RecyclerView rlFloor,
      @NonNull RecyclerView rlWarehouse, @NonNull Switch switchDischarge,
      @NonNull Switch switchFloor, @NonNull Switch switchNotice, @NonNull Switch switchWarehouse,
      @NonNull TextView tvCall, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvInsured,
      @NonNull TextView tvMoney, @NonNull TextView tvP, @NonNull TextView tvPriceTips,
      @NonNull TextView tvRate, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3, @NonNull TextView tvTag4, @NonNull TextView tvTag5,
      @NonNull TextView tvTag6, @NonNull TextView tvTag7, @NonNull TextView tvTag8,
      @NonNull TextView tvTag9, @NonNull TextView tvTips, @NonNull TextView tvUnitYuan,
      @NonNull RecyclerView typeList, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine5, @NonNull Group warehouseGroup) {
    this.rootView = rootView;
    this.btnConfig = btnConfig;
    this.dischargeGroup = dischargeGroup;
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.floorGroup = floorGroup;
    this.insureContent = insureContent;
    this.rlDischarge = rlDischarge;
    this.rlFloor = rlFloor;
    this.rlWarehouse = rlWarehouse;
    this.switchDischarge = switchDischarge;
    this.switchFloor = switchFloor;
    this.switchNotice = switchNotice;
    this.switchWarehouse = switchWarehouse;
    this.tvCall = tvCall;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvInsured = tvInsured;
    this.tvMoney = tvMoney;
    this.tvP = tvP;
    this.tvPriceTips = tvPriceTips;
    this.tvRate = tvRate;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTag7 = tvTag7;
    this.tvTag8 = tvTag8;
    this.tvTag9 = tvTag9;
    this.tvTips = tvTips;
    this.tvUnitYuan = tvUnitYuan;
    this.typeList = typeList;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.warehouseGroup = warehouseGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout itself even when inflate attached it to a parent, because
    // attaching happens after inflation.
    return rootView;
  }

  @NonNull
  public static ActivityValueServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValueServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the layout's own root rather than the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_value_service, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValueServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result breaks out with id set to that lookup, and later lookups never run; with
    // both tv_tag3 and type_list absent, the message names tv_tag3 because it comes earlier in the
    // sequence.
    missingId: {
      id = R.id.btn_config;
      // findChildViewById returns its result already typed for this variable, so a view of the
      // wrong class at btn_config throws ClassCastException here instead of being reported as
      // missing.
      SmartButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.discharge_group;
      Group dischargeGroup = ViewBindings.findChildViewById(rootView, id);
      if (dischargeGroup == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.floor_group;
      Group floorGroup = ViewBindings.findChildViewById(rootView, id);
      if (floorGroup == null) {
        break missingId;
      }

      id = R.id.insure_content;
      Group insureContent = ViewBindings.findChildViewById(rootView, id);
      if (insureContent == null) {
        break missingId;
      }

      id = R.id.rl_discharge;
      RecyclerView rlDischarge = ViewBindings.findChildViewById(rootView, id);
      if (rlDischarge == null) {
        break missingId;
      }

      id = R.id.rl_floor;
      RecyclerView rlFloor = ViewBindings.findChildViewById(rootView, id);
      if (rlFloor == null) {
        break missingId;
      }

      id = R.id.rl_warehouse;
      RecyclerView rlWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouse == null) {
        break missingId;
      }

      id = R.id.switch_discharge;
      Switch switchDischarge = ViewBindings.findChildViewById(rootView, id);
      if (switchDischarge == null) {
        break missingId;
      }

      id = R.id.switch_floor;
      Switch switchFloor = ViewBindings.findChildViewById(rootView, id);
      if (switchFloor == null) {
        break missingId;
      }

      id = R.id.switch_notice;
      Switch switchNotice = ViewBindings.findChildViewById(rootView, id);
      if (switchNotice == null) {
        break missingId;
      }

      id = R.id.switch_warehouse;
      Switch switchWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (switchWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_insured;
      TextView tvInsured = ViewBindings.findChildViewById(rootView, id);
      if (tvInsured == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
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

      id = R.id.tv_tag8;
      TextView tvTag8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag8 == null) {
        break missingId;
      }

      id = R.id.tv_tag9;
      TextView tvTag9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag9 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unit_yuan;
      TextView tvUnitYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYuan == null) {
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

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.warehouse_group;
      Group warehouseGroup = ViewBindings.findChildViewById(rootView, id);
      if (warehouseGroup == null) {
        break missingId;
      }

      // Reached only after all forty lookups succeed; the root must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityValueServiceBinding((LinearLayout) rootView, btnConfig, dischargeGroup,
          etPrice, etRemark, floorGroup, insureContent, rlDischarge, rlFloor, rlWarehouse,
          switchDischarge, switchFloor, switchNotice, switchWarehouse, tvCall, tvContent1,
          tvContent2, tvContent3, tvContent4, tvInsured, tvMoney, tvP, tvPriceTips, tvRate, tvTag1,
          tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTag7, tvTag8, tvTag9, tvTips, tvUnitYuan,
          typeList, viewLine1, viewLine2, viewLine3, viewLine5, warehouseGroup);
    }
    // getResourceName gives the package-qualified name in package:id/entry form, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
