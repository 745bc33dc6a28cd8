/*
 * Completes the snatch detail binding: a static table tells the library which of 27 slots each
 * view fills, the constructor casts those slots into the base-class fields, and the only observed
 * dependency is the included toolbar binding. A long of dirty bits records whether the toolbar
 * changed or everything must rebind; flag updates happen under a lock on this object. The class
 * declares no variables of its own, so a rebind only clears the flags and passes the work on to
 * the toolbar binding.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.BR;

public class ActivitySnatchDetailBindingImpl extends ActivitySnatchDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 slots are indexed 0 to 26; setIncludes records that the view in slot 3 contains
        // one include of layout_snatch_toolbar, whose binding object lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(3
            , new String[] {"layout_snatch_toolbar"}
            , new int[] {6}
            , new int[] {com.lanvozo.shipper.R.layout.layout_snatch_toolbar});
        // Maps view IDs to slots 4, 5 and 7 through 26; slots 0 to 3 have no entry here and are
        // found by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvozo.shipper.R.id.include_driver_info, 4);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.include_assign_info, 5);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.srl, 7);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.coordinator_layout, 8);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.app_bar, 9);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.iv_cover, 11);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_header_view, 12);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_wechat_container, 13);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_state_waiting_container, 14);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.progressView, 15);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_state_cancel_container, 16);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_diagnosis_container, 17);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.rv_diagnosis, 18);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.fake_toolbar, 19);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_tab_container, 20);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.tab_layout, 21);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.view_pager, 22);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.view_status_height, 23);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.ll_fixed_footer, 24);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.tv_bottom_more, 25);
        sViewsWithIds.put(com.lanvozo.shipper.R.id.tv_once_again, 26);
    }

    public ActivitySnatchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 27-entry array from the two tables above before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySnatchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields and matches the single case in
        // onFieldChange. Slot 0 is flContainer, the root, and slot 3 is llFixedHeader, the view
        // holding the toolbar include. Slots 4 and 5 hold plain views that are wrapped with their
        // own bind calls and become null when absent, while slot 6 already holds a binding object.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.FrameLayout) bindings[0]
            , bindings[5] != null ? com.lanvozo.shipper.databinding.LayoutSnatchAssignInfoBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? com.lanvozo.shipper.databinding.LayoutSnatchOfferInfoBinding.bind((android.view.View) bindings[4]) : null
            , (com.lanvozo.shipper.databinding.LayoutSnatchToolbarBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[2]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[17]
            , (com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[1]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[16]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[13]
            , (com.lanvozo.shipper.customview.JMCustomProgressView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (com.jm.shapewidget.widget.shapewidget.ShapeTextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            , (android.view.View) bindings[23]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 3.
        this.flContainer.setTag(null);
        // Registers the toolbar binding as local field 0, so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.includeToolbar);
        this.llAssignContainer.setTag(null);
        this.llFixedHeader.setTag(null);
        this.llOfferContainer.setTag(null);
        setRootTag(root);
        // Requests a full rebind at once; this replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a toolbar change; the included
                // binding is invalidated as well before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit set or the included toolbar still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar observes under the same lifecycle as this
        // binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.lanvozo.shipper.databinding.LayoutSnatchToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.lanvozo.shipper.databinding.LayoutSnatchToolbarBinding IncludeToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // a change to a single property of the toolbar binding returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the rebind sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Rebinds the included toolbar; this binding has no expressions of its own to evaluate.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
