/*
 * Copies one record entity into four text views of an item layout, using a dirty-bit mask to know
 * when to rewrite them. The constructor maps the view tree once and marks a full bind. Later calls
 * to setData or invalidateAll set a bit and request a rebind. executeBindings then takes and
 * clears the mask under the object's lock, reads five entity properties, builds the driver and
 * location strings and writes the texts. Views known only by id are handed to the base class
 * untouched.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvozo.shipper.R;

public class ItemTaggingRecordBindingImpl extends ItemTaggingRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array; slots 5 to 14 hold these id-only
        // views, and slots 0 to 4 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.replyLayout, 5);
        sViewsWithIds.put(R.id.iv_tou, 6);
        sViewsWithIds.put(R.id.tv_replyContent, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.replyRecyclerView, 10);
        sViewsWithIds.put(R.id.tv_edit, 11);
        sViewsWithIds.put(R.id.iv_pic, 12);
        sViewsWithIds.put(R.id.btn_call, 13);
        sViewsWithIds.put(R.id.tv_rmok, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaggingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-slot array, indices 0 to 14, so
        // the count must exceed the highest index put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemTaggingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the four bound text views drops the markers that
        // mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind fills every text even if setData is never called; this
        // replaces the field's initial -1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x2 alone already makes executeBindings
                // recompute everything under its 0x3 mask.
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
        // Only variable id 1 is accepted; any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setData((com.lanvozo.shipper.entity.DriverSnapshoteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.lanvozo.shipper.entity.DriverSnapshoteEntity Data) {
        // The reference is stored before bit 0x1 is set, so a rebind that sees the bit also reads
        // this value.
        this.mData = Data;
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
            // The mask is copied and cleared under the lock and the views are written outside it;
            // a setData arriving meanwhile sets a fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDriverNameDriverNameCarDataDriverCarNumber = null;
        java.lang.String stringValueOfDataDriverName = null;
        java.lang.String dataSnapshotText = null;
        java.lang.String dataLocation = null;
        java.lang.String dataDriverCarNumber = null;
        java.lang.String dataCreateTime = null;
        com.lanvozo.shipper.entity.DriverSnapshoteEntity data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.driverName
                    dataDriverNameDriverNameCarDataDriverCarNumber = data.getDriverName();
                    // read data.snapshotText
                    dataSnapshotText = data.getSnapshotText();
                    // read data.location
                    dataLocation = data.getLocation();
                    // read data.driverCarNumber
                    dataDriverCarNumber = data.getDriverCarNumber();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }


                // read ("司机: ") + (data.driverName)
                stringValueOfDataDriverName = ("司机: ") + (dataDriverNameDriverNameCarDataDriverCarNumber);
                // read ("位置: ") + (data.location)
                dataLocation = ("位置: ") + (dataLocation);
                // read ((("司机: ") + (data.driverName)) + (" ")) + (data.driverCarNumber)
                dataDriverNameDriverNameCarDataDriverCarNumber = (stringValueOfDataDriverName + (" "))
                    + (dataDriverCarNumber);
        }
        // Example: driver name "A", car number "B1" and location "C" give textView16 the driver
        // prefix, "A", a space and "B1", and textView17 the location prefix and "C"; with data
        // null, string concatenation appends "null" after each prefix.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, dataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, dataSnapshotText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, dataDriverNameDriverNameCarDataDriverCarNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, dataLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
