/*
 * Fills an order-competition list item from a DriverOffer: driver name, phone and position, offer
 * date and interval, a vehicle summary line and five money amounts. setData sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears those bits under the object lock and
 * rewrites every text when either is set. Each amount is compared with zero, and the result is
 * recorded as an extra bit in the pass's local copy of the flags. That bit decides whether the
 * amount is formatted or replaced by a dash placeholder. The extra bits last for one pass only and
 * are never written back to mDirtyFlags.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.customview.SmartButton;
import com.lanvozo.shipper.entity.DriverOffer;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public class ItemOrderCompeteBindingImpl extends ItemOrderCompeteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shapeableImageView, 12);
        sViewsWithIds.put(R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.tv_total, 14);
        sViewsWithIds.put(R.id.tv_more, 15);
        sViewsWithIds.put(R.id.linear_more, 16);
        sViewsWithIds.put(R.id.layout_receiptPay, 17);
        sViewsWithIds.put(R.id.btn_sure, 18);
        sViewsWithIds.put(R.id.btn_call, 19);
        sViewsWithIds.put(R.id.layout_label, 20);
        sViewsWithIds.put(R.id.iv_label, 21);
        sViewsWithIds.put(R.id.tv_label, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ItemOrderCompeteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are needed because the highest index used, here or in the tags, is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemOrderCompeteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameters of the base constructor. Swapping two
        // TextView slots, such as 2 and 3, would still compile but would put the phone and
        // position texts in the wrong views.
        super(bindingComponent, root, 0
            , (SmartButton) bindings[19]
            , (SmartButton) bindings[18]
            , (ImageView) bindings[21]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (ShapeableImageView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            );
        // Slots 0 and 5 to 10 hold views that have no field in the base class but still receive
        // text, so they are kept privately here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView23.setTag(null);
        this.textView27.setTag(null);
        this.textView300.setTag(null);
        this.textView6.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues one full bind, so every text is written even before an offer is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because a full rebind covers anything that was
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: data
        if (1 == variableId) {
            // A non-null value that is not a DriverOffer makes this cast throw ClassCastException.
            // A null value passes through as a cleared offer.
            setData((DriverOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DriverOffer Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in, so a pending full rebind from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property ID 1 are told about the change before the rebind is queued. The
        // views change only later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock means a setData that arrives during
            // this pass gets its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCarNumberDataCarTypeMistr = null;
        java.lang.String formatDataReceiptPayAmount2 = null;
        com.lanvozo.shipper.entity.DriverOffer data = mData;
        java.lang.String dataOfferInterval = null;
        java.lang.String formatDataToPayForAmount2 = null;
        java.math.BigDecimal dataReceiptPayAmount = null;
        java.lang.String dataOfferDate = null;
        java.lang.String dataCarLength = null;
        java.math.BigDecimal dataPrepaidOilCardAmount = null;
        java.math.BigDecimal dataToPayForAmount = null;
        java.lang.String dataDriverPhone = null;
        java.lang.String formatDataServiceAmount2 = null;
        java.math.BigDecimal dataServiceAmount = null;
        java.math.BigDecimal dataPrepaidAmount = null;
        java.lang.String dataDriverCurrentPosition = null;
        java.lang.String formatDataPrepaidOilCardAmount2 = null;
        java.lang.String dataDriverRealName = null;
        java.lang.String dataCarNumber = null;
        java.lang.String dataCarType = null;
        java.lang.String formatDataPrepaidAmount2 = null;
        boolean dataReceiptPayAmountPositive = false;
        boolean dataPrepaidOilCardAmountPositive = false;
        boolean dataServiceAmountPositive = false;
        boolean dataPrepaidAmountPositive = false;
        boolean dataToPayForAmountPositive = false;
        java.lang.String prepaidAmountText = null;
        java.lang.String prepaidOilCardAmountText = null;
        java.lang.String toPayForAmountText = null;
        java.lang.String serviceAmountText = null;
        java.lang.String receiptPayAmountText = null;

        // Either bit 0x1 (new offer) or 0x2 (full rebind) starts the read-and-compute step.
        // Without one of them the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null offer all fields stay null. The comparisons below then treat every
                // amount as zero.
                if (data != null) {
                    // read data.offerInterval
                    dataOfferInterval = data.getOfferInterval();
                    // read data.receiptPayAmount
                    dataReceiptPayAmount = data.getReceiptPayAmount();
                    // read data.offerDate
                    dataOfferDate = data.getOfferDate();
                    // read data.carLength
                    dataCarLength = data.getCarLength();
                    // read data.prepaidOilCardAmount
                    dataPrepaidOilCardAmount = data.getPrepaidOilCardAmount();
                    // read data.driverPhone
                    dataDriverPhone = data.getDriverPhone();
                    // read data.serviceAmount
                    dataServiceAmount = data.getServiceAmount();
                    // read data.prepaidAmount
                    dataPrepaidAmount = data.getPrepaidAmount();
                    // read data.toPayForAmount
                    dataToPayForAmount = data.getToPayForAmount();
                    // read data.driverCurrentPosition
                    dataDriverCurrentPosition = data.getDriverCurrentPosition();
                    // read data.carNumber
                    dataCarNumber = data.getCarNumber();
                    // read data.driverRealName
                    dataDriverRealName = data.getDriverRealName();
                    // read data.carType
                    dataCarType = data.getCarType();
                }

                // read data.receiptPayAmount == null ? 0 : data.receiptPayAmount.compareTo(BigDecimal.ZERO)
                int dataReceiptPayAmountCompareToZero = dataReceiptPayAmount != null ? dataReceiptPayAmount.compareTo(java.math.BigDecimal.ZERO) : 0;
                // read @string/mistr(data.carLength)
                java.lang.String textView300ResourcesMistrDataCarLength = textView300.getResources().getString(R.string.mistr, dataCarLength);
                // read data.prepaidOilCardAmount == null ? 0 : data.prepaidOilCardAmount.compareTo(BigDecimal.ZERO)
                int dataPrepaidOilCardAmountCompareToZero = dataPrepaidOilCardAmount != null ? dataPrepaidOilCardAmount.compareTo(java.math.BigDecimal.ZERO) : 0;
                // read data.serviceAmount == null ? 0 : data.serviceAmount.compareTo(BigDecimal.ZERO)
                int dataServiceAmountCompareToZero = dataServiceAmount != null ? dataServiceAmount.compareTo(java.math.BigDecimal.ZERO) : 0;
                // read data.prepaidAmount == null ? 0 : data.prepaidAmount.compareTo(BigDecimal.ZERO)
                int dataPrepaidAmountCompareToZero = dataPrepaidAmount != null ? dataPrepaidAmount.compareTo(java.math.BigDecimal.ZERO) : 0;
                // read data.toPayForAmount == null ? 0 : data.toPayForAmount.compareTo(BigDecimal.ZERO)
                int dataToPayForAmountCompareToZero = dataToPayForAmount != null ? dataToPayForAmount.compareTo(java.math.BigDecimal.ZERO) : 0;
                // Null amounts were mapped to 0 above, and compareTo ignores scale, so 0.00 also
                // gives 0. Null, zero and negative amounts therefore all count as not positive.
                dataReceiptPayAmountPositive = dataReceiptPayAmountCompareToZero > 0;
                dataPrepaidOilCardAmountPositive = dataPrepaidOilCardAmountCompareToZero > 0;
                dataServiceAmountPositive = dataServiceAmountCompareToZero > 0;
                dataPrepaidAmountPositive = dataPrepaidAmountCompareToZero > 0;
                dataToPayForAmountPositive = dataToPayForAmountCompareToZero > 0;
                // Inside the outer block this test always holds, so each amount sets exactly one
                // of its two bits. For receiptPayAmount that is 0x8 when positive and 0x4
                // otherwise.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataReceiptPayAmountPositive) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataPrepaidOilCardAmountPositive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Bit pairs do not follow field order. serviceAmount uses 0x800/0x400, while
                // prepaidAmount and toPayForAmount use 0x80/0x40 and 0x200/0x100, as in the flag
                // table at the end.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataServiceAmountPositive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataPrepaidAmountPositive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataToPayForAmountPositive) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read data.carNumber + " | " + data.carType + " | " + @string/mistr(data.carLength)
                dataCarNumberDataCarTypeMistr = dataCarNumber + " | " + dataCarType + " | " + textView300ResourcesMistrDataCarLength;
        }

        // Formatting runs only when the positive bit is set, and a positive amount is never null.
        // So UtilsBusinessKt.format gets only non-null positive amounts from here.
        if ((dirtyFlags & 0x20L) != 0) {
                // read UtilsBusinessKt.format(data.prepaidOilCardAmount, 2)
                formatDataPrepaidOilCardAmount2 = com.lanvozo.shipper.util.UtilsBusinessKt.format(dataPrepaidOilCardAmount, 2);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read UtilsBusinessKt.format(data.serviceAmount, 2)
                formatDataServiceAmount2 = com.lanvozo.shipper.util.UtilsBusinessKt.format(dataServiceAmount, 2);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read UtilsBusinessKt.format(data.prepaidAmount, 2)
                formatDataPrepaidAmount2 = com.lanvozo.shipper.util.UtilsBusinessKt.format(dataPrepaidAmount, 2);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read UtilsBusinessKt.format(data.receiptPayAmount, 2)
                formatDataReceiptPayAmount2 = com.lanvozo.shipper.util.UtilsBusinessKt.format(dataReceiptPayAmount, 2);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read UtilsBusinessKt.format(data.toPayForAmount, 2)
                formatDataToPayForAmount2 = com.lanvozo.shipper.util.UtilsBusinessKt.format(dataToPayForAmount, 2);
        }
        // Example: prepaidAmount 12.5 sets 0x80, so it is formatted to two places and shown after
        // "¥ ". prepaidAmount null or 0 sets 0x40 instead, leaves the formatted string null and
        // shows "¥ --".
        if ((dirtyFlags & 0x3L) != 0) {
                // amounts that are not positive are shown as "--"
                prepaidOilCardAmountText = "\u00a5 " + (dataPrepaidOilCardAmountPositive ? formatDataPrepaidOilCardAmount2 : "--");
                prepaidAmountText = "\u00a5 " + (dataPrepaidAmountPositive ? formatDataPrepaidAmount2 : "--");
                toPayForAmountText = "\u00a5 " + (dataToPayForAmountPositive ? formatDataToPayForAmount2 : "--");
                serviceAmountText = "\u00a5 " + (dataServiceAmountPositive ? formatDataServiceAmount2 : "--");
                receiptPayAmountText = "\u00a5 " + (dataReceiptPayAmountPositive ? formatDataReceiptPayAmount2 : "--");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eleven texts are rewritten together whenever bit 0x1 or 0x2 was pending. With no
            // per-field tracking, any setData refreshes the whole item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataOfferDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, prepaidAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, prepaidOilCardAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, toPayForAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, serviceAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, receiptPayAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, dataDriverPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, dataDriverCurrentPosition);
            // Receives carNumber, carType and the mistr resource string built from carLength,
            // joined with " | ". A null carNumber or carType appears as the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView300, dataCarNumberDataCarTypeMistr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, dataDriverRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataOfferInterval);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.receiptPayAmount > 0 is false
        flag 3 (0x8L): data.receiptPayAmount > 0 is true
        flag 4 (0x10L): data.prepaidOilCardAmount > 0 is false
        flag 5 (0x20L): data.prepaidOilCardAmount > 0 is true
        flag 6 (0x40L): data.prepaidAmount > 0 is false
        flag 7 (0x80L): data.prepaidAmount > 0 is true
        flag 8 (0x100L): data.toPayForAmount > 0 is false
        flag 9 (0x200L): data.toPayForAmount > 0 is true
        flag 10 (0x400L): data.serviceAmount > 0 is false
        flag 11 (0x800L): data.serviceAmount > 0 is true
    flag mapping end*/
}
