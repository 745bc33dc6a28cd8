/*
 * Binds the views of the item_order_list layout, a RelativeLayout root with many nested child
 * views, to typed final fields so callers can fill one order row without repeated lookups. Both
 * inflate overloads end in bind, which searches the root for each child id in a fixed order and
 * builds the binding only when none is absent. A missing id stops the search at once and is
 * reported by resource name through a NullPointerException. Once built, the binding holds fixed
 * references and keeps no other state.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

/**
 * Instances come only from bind, so a caller holding one can rely on every public field being a
 * live child of the same root.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * The object passed to bind, kept private and handed out only through getRoot, typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested list inside the row; this class only finds it, and setting a layout manager or
   * adapter is up to the caller.
   */
  @NonNull
  public final RecyclerView agentHeads;

  @NonNull
  public final ImageView imageType1;

  @NonNull
  public final ImageView imageType2;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View lineActions;

  @NonNull
  public final LinearLayout linearAppeal;

  @NonNull
  public final LinearLayout linearEconomic;

  @NonNull
  public final LinearLayout linearPushDriver;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearTypeName;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llBottomAgent;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llOrderAgentInfo;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llShipperConfirm;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvAction2;

  @NonNull
  public final TextView tvAction3;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNum;

  @NonNull
  public final TextView tvAppealButton;

  @NonNull
  public final TextView tvAppealContent;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarTypeName;

  @NonNull
  public final TextView tvCollectionName;

  /**
   * Declared as ShapeTextView rather than TextView, so the typed lookup in bind fails with a
   * ClassCastException if the layout puts a plain TextView under this id.
   */
  @NonNull
  public final ShapeTextView tvConfirmButton;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvDriverMsg;

  @NonNull
  public final TextView tvEconomicName;

  @NonNull
  public final TextView tvEndTag;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSelectedItemState;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Private so bind is the only way in; it runs only after every lookup has returned a non-null
   * view, which keeps all fields non-null.
   */
  private ItemOrderListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView agentHeads,
      @NonNull ImageView imageType1, @NonNull ImageView imageType2, @NonNull View lineActions,
      @NonNull LinearLayout linearAppeal, @NonNull LinearLayout linearEconomic,
      @NonNull LinearLayout linearPushDriver, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearTypeName, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llBottomAgent, @NonNull LinearLayout llCollection,
      @NonNull LinearLayout llOrderAgentInfo, @NonNull LinearLayout llPersonInfo,
      @NonNull LinearLayout llShipperConfirm, @NonNull LinearLayout llTop,
      @NonNull TextView tvAction1, @NonNull TextView tvAction2, @NonNull TextView tvAction3,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentNum,
      @NonNull TextView tvAppealButton, @NonNull TextView tvAppealContent,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvCarInfo, @NonNull TextView tvCarTypeName,
      @NonNull TextView tvCollectionName, @NonNull ShapeTextView tvConfirmButton,
      @NonNull TextView tvDriverInfo, @NonNull TextView tvDriverMsg, @NonNull TextView tvEconomicName,
      @NonNull TextView tvEndTag, @NonNull TextView tvNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceStatus, @NonNull TextView tvPriceTips,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSelectedItemState,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartTag, @NonNull TextView tvStatus,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.agentHeads = agentHeads;
    this.imageType1 = imageType1;
    this.imageType2 = imageType2;
    this.lineActions = lineActions;
    this.linearAppeal = linearAppeal;
    this.linearEconomic = linearEconomic;
    this.linearPushDriver = linearPushDriver;
    this.linearTop = linearTop;
    this.linearTypeName = linearTypeName;
    this.llActions = llActions;
    this.llBottomAgent = llBottomAgent;
    this.llCollection = llCollection;
    this.llOrderAgentInfo = llOrderAgentInfo;
    this.llPersonInfo = llPersonInfo;
    this.llShipperConfirm = llShipperConfirm;
    this.llTop = llTop;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvAction3 = tvAction3;
    this.tvAgentName = tvAgentName;
    this.tvAgentNum = tvAgentNum;
    this.tvAppealButton = tvAppealButton;
    this.tvAppealContent = tvAppealContent;
    this.tvArriveAddress = tvArriveAddress;
    this.tvCarInfo = tvCarInfo;
    this.tvCarTypeName = tvCarTypeName;
    this.tvCollectionName = tvCollectionName;
    this.tvConfirmButton = tvConfirmButton;
    this.tvDriverInfo = tvDriverInfo;
    this.tvDriverMsg = tvDriverMsg;
    this.tvEconomicName = tvEconomicName;
    this.tvEndTag = tvEndTag;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvPriceTips = tvPriceTips;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSelectedItemState = tvSelectedItemState;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTag = tvStartTag;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, the type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes are dropped; rows placed in a RecyclerView should use the three-argument form with
   * the real parent.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * with no null check.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself instead of
    // the parent, while the parent still supplies LayoutParams; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // Adds the row as the last child of parent, after the LayoutParams from inflation have been
      // applied.
      parent.addView(root);
    }
    // Passes the fresh root through the same checks as any other caller, so a layout without one
    // of the expected ids fails here rather than later.
    return bind(root);
  }

  /**
   * rootView must contain a child for each id below; the search stops at the first lookup that
   * returns null, so when several are missing only the earliest in this order is named.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    // A return inside the block leaves with a binding, and each break jumps past it to the throw;
    // id is set before every lookup, so at the throw it always holds the id that was not found.
    missingId: {
      // For example, if agent_heads is found but image_type_1 is not, the second break runs with
      // id equal to R.id.image_type_1, and the message names that id.
      id = R.id.agent_heads;
      RecyclerView agentHeads = ViewBindings.findChildViewById(rootView, id);
      if (agentHeads == null) {
        break missingId;
      }

      id = R.id.image_type_1;
      ImageView imageType1 = ViewBindings.findChildViewById(rootView, id);
      if (imageType1 == null) {
        break missingId;
      }

      id = R.id.image_type_2;
      ImageView imageType2 = ViewBindings.findChildViewById(rootView, id);
      if (imageType2 == null) {
        break missingId;
      }

      id = R.id.line_actions;
      View lineActions = ViewBindings.findChildViewById(rootView, id);
      if (lineActions == null) {
        break missingId;
      }

      id = R.id.linearAppeal;
      LinearLayout linearAppeal = ViewBindings.findChildViewById(rootView, id);
      if (linearAppeal == null) {
        break missingId;
      }

      id = R.id.linearEconomic;
      LinearLayout linearEconomic = ViewBindings.findChildViewById(rootView, id);
      if (linearEconomic == null) {
        break missingId;
      }

      id = R.id.linearPushDriver;
      LinearLayout linearPushDriver = ViewBindings.findChildViewById(rootView, id);
      if (linearPushDriver == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linear_type_name;
      LinearLayout linearTypeName = ViewBindings.findChildViewById(rootView, id);
      if (linearTypeName == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_bottom_agent;
      LinearLayout llBottomAgent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAgent == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_order_agent_info;
      LinearLayout llOrderAgentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAgentInfo == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.llShipperConfirm;
      LinearLayout llShipperConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llShipperConfirm == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action2;
      TextView tvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction3 == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_num;
      TextView tvAgentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNum == null) {
        break missingId;
      }

      id = R.id.tvAppealButton;
      TextView tvAppealButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealButton == null) {
        break missingId;
      }

      id = R.id.tvAppealContent;
      TextView tvAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealContent == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_type_name;
      TextView tvCarTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeName == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TextView tvCollectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // The variable's type fixes the generic return of findChildViewById, so this assignment is
      // where a non-ShapeTextView under this id fails.
      id = R.id.tvConfirmButton;
      ShapeTextView tvConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_driver_info;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvDriverMsg;
      TextView tvDriverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverMsg == null) {
        break missingId;
      }

      id = R.id.tv_economic_name;
      TextView tvEconomicName = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomicName == null) {
        break missingId;
      }

      id = R.id.tv_end_tag;
      TextView tvEndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTag == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_status;
      TextView tvPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemState;
      TextView tvSelectedItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemState == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_tag;
      TextView tvStartTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast of rootView is reached only after every lookup succeeds, so a root of the wrong
      // type that still has all the children fails here with a ClassCastException, not with the
      // missing-view error.
      return new ItemOrderListBinding((RelativeLayout) rootView, agentHeads, imageType1,
          imageType2, lineActions, linearAppeal, linearEconomic, linearPushDriver, linearTop,
          linearTypeName, llActions, llBottomAgent, llCollection, llOrderAgentInfo, llPersonInfo,
          llShipperConfirm, llTop, tvAction1, tvAction2, tvAction3, tvAgentName, tvAgentNum,
          tvAppealButton, tvAppealContent, tvArriveAddress, tvCarInfo, tvCarTypeName,
          tvCollectionName, tvConfirmButton, tvDriverInfo, tvDriverMsg, tvEconomicName, tvEndTag,
          tvNumber, tvPrice, tvPriceStatus, tvPriceTips, tvPriceUnit, tvSelectedItemState,
          tvStartAddress, tvStartTag, tvStatus, tvTips);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_tips yields a name
    // ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to recover from a bad layout has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
