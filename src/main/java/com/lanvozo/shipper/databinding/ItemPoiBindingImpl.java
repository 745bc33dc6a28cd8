/*
 * Binds the title of a PoiItem into a row whose root is a ConstraintLayout, and tracks when that
 * text must be refreshed. The constructor maps the inflated views into a four-slot array, passes
 * three of them to the parent binding and calls invalidateAll so a first pass runs. setPoi or
 * setVariable stores the item and sets a dirty bit. executeBindings later takes and clears the
 * bits under the lock and writes the title; 0x1 marks a changed item and 0x2 a full refresh.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.R;

public class ItemPoiBindingImpl extends ItemPoiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 of the mapped array come from these two ids. Slot 0 is the root, and slot
        // 1 has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_subtitel, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the title view are the views this class writes to, and their tags are
        // cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.textView70.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than ORing them in, because 0x2 on its own
                // already makes executeBindings refresh the title, so earlier bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Only id 3 is recognised and any other id returns false. A value that is not a
            // PoiItem fails the cast.
            setPoi((com.amap.api.services.core.PoiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoi(@Nullable com.amap.api.services.core.PoiItem Poi) {
        this.mPoi = Poi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 3, that setVariable accepts, so listeners see the same property
        // number.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes from outside never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A setPoi arriving during
            // the pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.services.core.PoiItem poi = mPoi;
        java.lang.String tvTitle = null;

        // Mask 0x3 covers both bits. After setPoi the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // title is read; a null item leaves tvTitle null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (poi != null) {
                    // read Poi.title
                    tvTitle = poi.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView70, tvTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Poi
        flag 1 (0x2L): null
    flag mapping end*/
}
