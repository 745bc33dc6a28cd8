/*
 * Binds an AddressListBean to a list item that shows an address line and a combined name-and-phone
 * line. The constructor collects the item's views, passes those the base class declares to its
 * constructor, and requests a first full bind. setData stores the bean, sets a dirty bit and
 * schedules a rebind. executeBindings later takes the pending bits, reads the bean and writes both
 * texts. Every read and write of the bits happens inside synchronized(this).
 */
package com.lanvozo.shipper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.entity.AddressListBean;

@SuppressWarnings("unchecked")
public class ItemOrderAddressBindingImpl extends ItemOrderAddressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView38, 3);
        sViewsWithIds.put(R.id.tv_ic, 4);
        sViewsWithIds.put(R.id.iv, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views from the inflated tree into an array indexed by slot. Each index cast
        // in the next constructor must agree with this table and those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOrderAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView34.setTag(null);
        this.textView36.setTag(null);
        setRootTag(root);
        // Schedules one full bind, so the texts are written even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than ORing it in. executeBindings tests the mask 0x3, so
                // this bit alone makes it rewrite both texts.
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
        // variable id 1: data
        if (1 == variableId) {
            setData((AddressListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AddressListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed in rather than assigned, so a full rebind already pending from invalidateAll is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so no observed field exists and no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConcatName = null;
        com.lanvozo.shipper.entity.AddressListBean data = mData;
        String dataAddressDetail = null;
        java.lang.String dataConcatName1 = null;
        java.lang.String dataConcatPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.addressDetail
                    dataAddressDetail = data.getAddressDetail();
                    // read data.concatName
                    dataConcatName = data.getConcatName();
                    // read data.concatPhone
                    dataConcatPhone = data.getConcatPhone();
                }
                // read (data.concatName) + (" ")
                dataConcatName1 = (dataConcatName) + (" ");
                // read ((data.concatName) + (" ")) + (data.concatPhone)
                dataConcatName = ((dataConcatName1) + (dataConcatPhone));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, dataAddressDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, dataConcatName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
