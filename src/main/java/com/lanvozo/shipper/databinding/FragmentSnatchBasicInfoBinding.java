/*
 * Gives typed access to the views of the fragment_snatch_basic_info layout through Android data
 * binding. Every inflate and bind factory resolves to ViewDataBinding.inflateInternal or the
 * protected bind(Object, View, int), always with that one layout resource. The library then builds
 * a concrete subclass, and that subclass hands each located view to the protected constructor
 * here. The fields are final and are set only in that constructor, so view references stay fixed
 * for the life of the binding. The class declares no binding variables, so callers fill the views
 * directly through the fields.
 */
package com.lanvozo.shipper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.shipper.R;
import com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout;
import com.jm.shapewidget.widget.shapewidget.ShapeTextView;

public abstract class FragmentSnatchBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearInsuranceDetails;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llCarContainer;

  @NonNull
  public final LinearLayout llCargoContainer;

  @NonNull
  public final LinearLayout llCargoRemark;

  @NonNull
  public final LinearLayout llCustomerNameContainer;

  @NonNull
  public final LinearLayout llDispatcherContainer;

  @NonNull
  public final LinearLayout llFreightContainer;

  @NonNull
  public final LinearLayout llInnerOrderContainer;

  @NonNull
  public final LinearLayout llInsureContainer;

  /**
   * Despite the ll prefix, this is a ShapeLinearLayout, not a plain LinearLayout, and the subclass
   * must cast its slot to that type.
   */
  @NonNull
  public final ShapeLinearLayout llNoFreight;

  @NonNull
  public final LinearLayout llPackageContainer;

  @NonNull
  public final LinearLayout llPerformanceBondContainer;

  /**
   * Named like a LinearLayout but typed as ShapeConstraintLayout, so code that touches it must not
   * assume LinearLayout params or orientation.
   */
  @NonNull
  public final ShapeConstraintLayout llService;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RecyclerView rvFreight;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final ShapeTextView tvArrivalTime;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCargoCreateTime;

  @NonNull
  public final TextView tvCargoInfo;

  @NonNull
  public final TextView tvCargoNumber;

  @NonNull
  public final TextView tvCargoRemark;

  @NonNull
  public final TextView tvCargoShipperName;

  @NonNull
  public final TextView tvClaimUnit;

  @NonNull
  public final TextView tvClaimWorth;

  @NonNull
  public final ShapeTextView tvCopyCargoNumber;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final ShapeTextView tvDepartureTime;

  @NonNull
  public final TextView tvDispatcherName;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvEditCargo;

  @NonNull
  public final TextView tvEditFreight;

  @NonNull
  public final TextView tvEditMoney;

  @NonNull
  public final TextView tvFreightTag;

  @NonNull
  public final TextView tvFreightTitle;

  @NonNull
  public final TextView tvInnerOrder;

  @NonNull
  public final TextView tvLoadingInfo;

  @NonNull
  public final TextView tvNeedReceipt;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPayerType;

  @NonNull
  public final ShapeTextView tvPerformanceAgreement;

  @NonNull
  public final TextView tvPerformanceBondAmount;

  @NonNull
  public final TextView tvPerformanceName;

  /**
   * All arguments are positional, and many share the type LinearLayout or TextView. Swapping two
   * of the same type still compiles but wires a field to the wrong view, so the subclass call must
   * keep exactly this order.
   */
  protected FragmentSnatchBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearInsuranceDetails, LinearLayout llAddressContainer,
      LinearLayout llCarContainer, LinearLayout llCargoContainer, LinearLayout llCargoRemark,
      LinearLayout llCustomerNameContainer, LinearLayout llDispatcherContainer,
      LinearLayout llFreightContainer, LinearLayout llInnerOrderContainer,
      LinearLayout llInsureContainer, ShapeLinearLayout llNoFreight, LinearLayout llPackageContainer,
      LinearLayout llPerformanceBondContainer, ShapeConstraintLayout llService,
      RecyclerView rvAddress, RecyclerView rvFreight, TextView tvAddressTitle,
      ShapeTextView tvArrivalTime, TextView tvCarInfo, TextView tvCargoCreateTime,
      TextView tvCargoInfo, TextView tvCargoNumber, TextView tvCargoRemark,
      TextView tvCargoShipperName, TextView tvClaimUnit, TextView tvClaimWorth,
      ShapeTextView tvCopyCargoNumber, TextView tvCustomerName, ShapeTextView tvDepartureTime,
      TextView tvDispatcherName, TextView tvEditAddress, TextView tvEditCargo,
      TextView tvEditFreight, TextView tvEditMoney, TextView tvFreightTag, TextView tvFreightTitle,
      TextView tvInnerOrder, TextView tvLoadingInfo, TextView tvNeedReceipt, TextView tvPackageType,
      TextView tvPayerType, ShapeTextView tvPerformanceAgreement,
      TextView tvPerformanceBondAmount, TextView tvPerformanceName) {
    // The base class keeps the component and root and sizes its observer tracking by
    // _localFieldCount. The concrete subclass passes 0 here because nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into its same-named field with no null
    // check. The @NonNull contract therefore depends on the subclass passing found views.
    this.linearInsuranceDetails = linearInsuranceDetails;
    this.llAddressContainer = llAddressContainer;
    this.llCarContainer = llCarContainer;
    this.llCargoContainer = llCargoContainer;
    this.llCargoRemark = llCargoRemark;
    this.llCustomerNameContainer = llCustomerNameContainer;
    this.llDispatcherContainer = llDispatcherContainer;
    this.llFreightContainer = llFreightContainer;
    this.llInnerOrderContainer = llInnerOrderContainer;
    this.llInsureContainer = llInsureContainer;
    this.llNoFreight = llNoFreight;
    this.llPackageContainer = llPackageContainer;
    this.llPerformanceBondContainer = llPerformanceBondContainer;
    this.llService = llService;
    this.rvAddress = rvAddress;
    this.rvFreight = rvFreight;
    this.tvAddressTitle = tvAddressTitle;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCarInfo = tvCarInfo;
    this.tvCargoCreateTime = tvCargoCreateTime;
    this.tvCargoInfo = tvCargoInfo;
    this.tvCargoNumber = tvCargoNumber;
    this.tvCargoRemark = tvCargoRemark;
    this.tvCargoShipperName = tvCargoShipperName;
    this.tvClaimUnit = tvClaimUnit;
    this.tvClaimWorth = tvClaimWorth;
    this.tvCopyCargoNumber = tvCopyCargoNumber;
    this.tvCustomerName = tvCustomerName;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDispatcherName = tvDispatcherName;
    this.tvEditAddress = tvEditAddress;
    this.tvEditCargo = tvEditCargo;
    this.tvEditFreight = tvEditFreight;
    this.tvEditMoney = tvEditMoney;
    this.tvFreightTag = tvFreightTag;
    this.tvFreightTitle = tvFreightTitle;
    this.tvInnerOrder = tvInnerOrder;
    this.tvLoadingInfo = tvLoadingInfo;
    this.tvNeedReceipt = tvNeedReceipt;
    this.tvPackageType = tvPackageType;
    this.tvPayerType = tvPayerType;
    this.tvPerformanceAgreement = tvPerformanceAgreement;
    this.tvPerformanceBondAmount = tvPerformanceBondAmount;
    this.tvPerformanceName = tvPerformanceName;
  }

  @NonNull
  public static FragmentSnatchBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent. When
    // none was set, this is null and the library falls back to its plain behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSnatchBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library mapper creates for that layout id.
    return ViewDataBinding.<FragmentSnatchBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_snatch_basic_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnatchBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's own layout_* attributes have no container to resolve
    // against until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSnatchBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null with attach false, so the returned view is detached and must be
    // added to a parent by the caller.
    return ViewDataBinding.<FragmentSnatchBasicInfoBinding>inflateInternal(inflater, R.layout.fragment_snatch_basic_info, null, false, component);
  }

  public static FragmentSnatchBasicInfoBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from fragment_snatch_basic_info, for example a
    // fragment's view handed back in a later lifecycle callback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSnatchBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only because the mapper returns this type for this layout id. Passing a
    // view from another layout makes the lookup fail rather than produce this binding.
    return (FragmentSnatchBasicInfoBinding)bind(component, view, R.layout.fragment_snatch_basic_info);
  }
}
