/*
 * Fills five text views of the order-detail layout from the source info nested in an order:
 * customer name, source id, remark, a yes/no receipt label and a formatted cargo line. The
 * constructor maps the view tree once and schedules a full bind. setData marks bit 0x1 and
 * requests a rebind. executeBindings then takes the mask, reads the order and then its source info
 * with a null check at each level, resolves strings through the views' own resources and writes
 * the texts.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;

public class ViewOrderDetailBindingImpl extends ViewOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 6 to 13 hold views reached only by id; slots 0 to 5 hold the root and the five views
    // that carry expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view19, 6);
    sViewsWithIds.put(R.id.textView45, 7);
    sViewsWithIds.put(R.id.textView55, 8);
    sViewsWithIds.put(R.id.textView56, 9);
    sViewsWithIds.put(R.id.textView57, 10);
    sViewsWithIds.put(R.id.textView58, 11);
    sViewsWithIds.put(R.id.textView60, 12);
    sViewsWithIds.put(R.id.tv_car_limit, 13);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 14 slots, indices 0 to 13, matching the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tags that mapBindings used on the root and on the five bound text views.
    this.mboundView0.setTag(null);
    this.textView62.setTag(null);
    this.textView63.setTag(null);
    this.textView64.setTag(null);
    this.textView65.setTag(null);
    this.textView66.setTag(null);
    setRootTag(root);
    // Bit 0x2 makes the first rebind write all five texts even before any data is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 is enough, because any bit under the 0x3 mask recomputes every value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has not run since the last setData or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 1 is handled; other ids return false, and a wrong-typed value fails the
    // cast.
    if (1 == variableId) {
      setData((com.lanvozo.shipper.entity.OrderDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.lanvozo.shipper.entity.OrderDetail Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1 before the rebind runs; the views change only when
    // executeBindings executes.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is snapshotted and cleared under the lock so a concurrent setData leaves a fresh
      // bit instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataSourceInfoCustomerName = null;
    java.lang.String dataSourceInfoSourceId = null;
    int dataSourceInfoNeedReceipt = 0;
    java.lang.String stringValueOfTextView66TextResourcesGetStringDataSourceInfoCargoSourceNameTextView66TextResourcesGetStringDataSourceInfoCargoSourceVolumeDataSourceInfoCargoSourceWeight = null;
    java.lang.String dataSourceInfoCargoSourceRemark = null;
    java.lang.String textView62TextResourcesGetStringDataSourceInfoNeedReceiptTrueYesTextView62TextResourcesGetStringNo = null;
    com.lanvozo.shipper.entity.OrderDetail data = mData;
    java.lang.String dataSourceInfoCargoSourceWeight = null;
    java.lang.String dataSourceInfoCargoSourceVolume = null;
    java.lang.String dataSourceInfoCargoSourceName = null;
    boolean dataSourceInfoNeedReceiptTrue = false;
    com.lanvozo.shipper.entity.SourceInfo dataSourceInfo = null;

    // With data or its source info null, the text fields stay null and needReceipt stays 0, so the
    // receipt label becomes the "no" string.
    if ((dirtyFlags & 0x3L) != 0) {


      if (data != null) {
        // read data.sourceInfo
        dataSourceInfo = data.getSourceInfo();
      }
      if ((dirtyFlags & 0x3L) != 0) {

        // Each getter runs only when source info exists; otherwise every local keeps its default,
        // null for strings and 0 for needReceipt.
        if (dataSourceInfo != null) {
          // read data.sourceInfo.cargoSourceWeight
          dataSourceInfoCargoSourceWeight = dataSourceInfo.getCargoSourceWeight();
          // read data.sourceInfo.needReceipt
          dataSourceInfoNeedReceipt = dataSourceInfo.getNeedReceipt();
          // read data.sourceInfo.cargoSourceRemark
          dataSourceInfoCargoSourceRemark = dataSourceInfo.getCargoSourceRemark();
          // read data.sourceInfo.cargoSourceVolume
          dataSourceInfoCargoSourceVolume = dataSourceInfo.getCargoSourceVolume();
          // read data.sourceInfo.cargoSourceName
          dataSourceInfoCargoSourceName = dataSourceInfo.getCargoSourceName();
          // read data.sourceInfo.customerName
          dataSourceInfoCustomerName = dataSourceInfo.getCustomerName();
          // read data.sourceInfo.sourceId
          dataSourceInfoSourceId = dataSourceInfo.getSourceId();
        }
        // read data.sourceInfo.needReceipt == 1
        dataSourceInfoNeedReceiptTrue = (dataSourceInfoNeedReceipt) == (1);
        if((dirtyFlags & 0x3L) != 0) {
          // Only needReceipt equal to 1 counts as true; 0, 2 or a missing source info all lead to
          // the "no" string.
          if(dataSourceInfoNeedReceiptTrue) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }


        // read @string/sourceInfoStr formatted with cargoSourceName, cargoSourceWeight and cargoSourceVolume
        stringValueOfTextView66TextResourcesGetStringDataSourceInfoCargoSourceNameTextView66TextResourcesGetStringDataSourceInfoCargoSourceVolumeDataSourceInfoCargoSourceWeight = textView66.getResources().getString(R.string.sourceInfoStr, dataSourceInfoCargoSourceName, dataSourceInfoCargoSourceWeight, dataSourceInfoCargoSourceVolume);
        // read data.sourceInfo.needReceipt == 1 ? @string/yes : @string/no
        textView62TextResourcesGetStringDataSourceInfoNeedReceiptTrueYesTextView62TextResourcesGetStringNo = ((dataSourceInfoNeedReceiptTrue) ? (textView62.getResources().getString(R.string.yes)) : (textView62.getResources().getString(R.string.no)));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both yes and no come from textView62's resources, so they follow that view's current
      // locale.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView62, textView62TextResourcesGetStringDataSourceInfoNeedReceiptTrueYesTextView62TextResourcesGetStringNo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView63, dataSourceInfoCustomerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView64, dataSourceInfoSourceId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView65, dataSourceInfoCargoSourceRemark);
      // textView66 gets sourceInfoStr formatted with cargo name, weight and volume in that order,
      // so the resource's placeholders must take the arguments in that order.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView66, stringValueOfTextView66TextResourcesGetStringDataSourceInfoCargoSourceNameTextView66TextResourcesGetStringDataSourceInfoCargoSourceVolumeDataSourceInfoCargoSourceWeight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
