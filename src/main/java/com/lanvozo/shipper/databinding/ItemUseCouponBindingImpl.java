/*
 * Implements the coupon item binding by copying three strings from the bound CouponEntity into
 * three text views. Setting the bean or invalidating raises bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, and updates the
 * views only when bit 0x1 (bean) or bit 0x2 (full invalidation) is set. The constructor maps the
 * layout's views into a nine-slot array, passes them to the parent, and finishes with
 * invalidateAll so the first pass always fills the text.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;

public class ItemUseCouponBindingImpl extends ItemUseCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the views that carry ids slots 4 to 8 of the array built by mapBindings. Slots 0
        // to 3 hold the root and the three text views; the constructor reads them from the same
        // array without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.guideline10, 5);
        sViewsWithIds.put(R.id.iv_selected, 6);
        sViewsWithIds.put(R.id.view21, 7);
        sViewsWithIds.put(R.id.view22, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUseCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUseCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView83.setTag(null);
        this.textView84.setTag(null);
        this.textView85.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings writes the text even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier 0x1 bit is replaced. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the bean is re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the bean, is accepted. Any other id returns false and changes
        // nothing, so callers can tell an unknown variable apart.
        if (1 == variableId) {
            setBean((com.lanvozo.shipper.bean.zero.CouponEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.lanvozo.shipper.bean.zero.CouponEntity Bean) {
        // Example: right after construction the flags are 0x2; this call makes them 0x3, and a
        // single later pass covers both.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setBean arriving during the
            // pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStartDateStr = null;
        java.lang.String beanEndDateStr = null;
        java.lang.String beanUseDesc = null;
        java.lang.String beanGiftPackageName = null;
        java.lang.String stringValueOfBeanStartDateStrEndDateStr = null;
        java.lang.String stringValueOfBeanStartDateStr = null;

        com.lanvozo.shipper.bean.zero.CouponEntity bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all four strings stay null.
                if (bean != null) {
                    // read bean.startDateStr
                    beanStartDateStr = bean.getStartDateStr();
                    // read bean.useDesc
                    beanUseDesc = bean.getUseDesc();
                    // read bean.endDateStr
                    beanEndDateStr = bean.getEndDateStr();
                    // read bean.giftPackageName
                    beanGiftPackageName = bean.getGiftPackageName();
                }


                // read (bean.startDateStr) + (" - ")
                stringValueOfBeanStartDateStr = (beanStartDateStr) + (" - ");
                // read (bean.startDateStr) + (" - ") + (bean.endDateStr)
                stringValueOfBeanStartDateStrEndDateStr = (stringValueOfBeanStartDateStr) + (beanEndDateStr);
        }
        // Same mask as above: the views change only on a pass where the bean was set or everything
        // was invalidated. A pass with neither bit leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView83, beanUseDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView84, beanGiftPackageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView85, stringValueOfBeanStartDateStrEndDateStr);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs, because field initializers finish before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
