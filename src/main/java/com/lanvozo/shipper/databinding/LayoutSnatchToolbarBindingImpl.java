/*
 * Concrete binding for the toolbar layout. Its constructor maps the inflated tree into a five-slot
 * array, passes the slots to the parent class's fields, and then schedules a first rebind. It
 * holds no variables or observed fields, so the dirty-flag bookkeeping only tracks whether that
 * pending rebind has run.
 */
package com.lanvozo.shipper.databinding;

import com.lanvozo.shipper.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSnatchToolbarBindingImpl extends LayoutSnatchToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // Toolbar, so the four children take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvozo.shipper.R.id.iv_back, 1);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_share, 2);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_service, 3);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_rules, 4);
    }

    public LayoutSnatchToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSnatchToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: ll_rules is 4, ll_service is 3 and ll_share is 2, so the
        // order of arguments here differs from the order of the puts. The 0 means no local fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the root toolbar's tag, then setRootTag ties this binding to root, and
        // invalidateAll marks it dirty.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. Setting it makes hasPendingBindings return true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and any variableId yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. This initializer runs after the super constructor and before the
     * rest of the private constructor, whose call to invalidateAll then sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
