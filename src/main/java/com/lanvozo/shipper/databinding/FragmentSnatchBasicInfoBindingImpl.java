/*
 * Concrete binding for fragment_snatch_basic_info: it maps the inflated view tree into an array of
 * slots, passes each slot to the abstract parent's fields, and tracks whether a binding pass is
 * due. sViewsWithIds pairs each view id with a slot index, and mapBindings walks the root and
 * fills a 45-element array with slot 0 as the root NestedScrollView. The private constructor casts
 * the slots, tags the root and calls invalidateAll, which schedules a rebind. The layout has no
 * variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.lanvozo.shipper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.R;

public class FragmentSnatchBasicInfoBindingImpl extends FragmentSnatchBasicInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts that carry their own bindings.
        sIncludes = null;
        // The value stored for each id is its slot in the bindings array. Slots 1 to 44 here plus
        // the root at slot 0 give the 45 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_address_container, 1);
        sViewsWithIds.put(R.id.tv_address_title, 2);
        sViewsWithIds.put(R.id.tv_edit_address, 3);
        sViewsWithIds.put(R.id.tv_departure_time, 4);
        sViewsWithIds.put(R.id.tv_arrival_time, 5);
        sViewsWithIds.put(R.id.rv_address, 6);
        sViewsWithIds.put(R.id.tv_loading_info, 7);
        sViewsWithIds.put(R.id.ll_car_container, 8);
        sViewsWithIds.put(R.id.tv_edit_cargo, 9);
        sViewsWithIds.put(R.id.tv_cargo_info, 10);
        sViewsWithIds.put(R.id.ll_package_container, 11);
        sViewsWithIds.put(R.id.tv_package_type, 12);
        sViewsWithIds.put(R.id.tv_car_info, 13);
        sViewsWithIds.put(R.id.ll_customer_name_container, 14);
        sViewsWithIds.put(R.id.tv_customer_name, 15);
        sViewsWithIds.put(R.id.ll_inner_order_container, 16);
        sViewsWithIds.put(R.id.tv_inner_order, 17);
        sViewsWithIds.put(R.id.tv_need_receipt, 18);
        sViewsWithIds.put(R.id.ll_cargo_remark, 19);
        sViewsWithIds.put(R.id.tv_cargo_remark, 20);
        sViewsWithIds.put(R.id.ll_freight_container, 21);
        sViewsWithIds.put(R.id.tv_freight_title, 22);
        sViewsWithIds.put(R.id.tv_freight_tag, 23);
        sViewsWithIds.put(R.id.tv_edit_freight, 24);
        sViewsWithIds.put(R.id.ll_no_freight, 25);
        sViewsWithIds.put(R.id.rv_freight, 26);
        sViewsWithIds.put(R.id.ll_performance_bond_container, 27);
        sViewsWithIds.put(R.id.tv_performance_name, 28);
        sViewsWithIds.put(R.id.tv_performance_bond_amount, 29);
        sViewsWithIds.put(R.id.tv_edit_money, 30);
        sViewsWithIds.put(R.id.tv_performance_agreement, 31);
        sViewsWithIds.put(R.id.ll_insure_container, 32);
        sViewsWithIds.put(R.id.tv_payer_type, 33);
        sViewsWithIds.put(R.id.tv_claim_unit, 34);
        sViewsWithIds.put(R.id.tv_claim_worth, 35);
        sViewsWithIds.put(R.id.linearInsuranceDetails, 36);
        sViewsWithIds.put(R.id.ll_service, 37);
        sViewsWithIds.put(R.id.ll_cargo_container, 38);
        sViewsWithIds.put(R.id.tv_cargo_number, 39);
        sViewsWithIds.put(R.id.tv_copy_cargo_number, 40);
        sViewsWithIds.put(R.id.tv_cargo_create_time, 41);
        sViewsWithIds.put(R.id.tv_cargo_shipper_name, 42);
        sViewsWithIds.put(R.id.ll_dispatcher_container, 43);
        sViewsWithIds.put(R.id.tv_dispatcher_name, 44);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSnatchBasicInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 45 must equal the highest slot plus one. If a view is added to sViewsWithIds
        // without raising it, the lookup would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentSnatchBasicInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, bindings[36]
        // comes first because sViewsWithIds maps R.id.linearInsuranceDetails to 36, and
        // linearInsuranceDetails is the parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (com.jm.shapewidget.widget.shapewidget.ShapeLinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[27]
            , (com.jm.shapewidget.widget.shapewidget.ShapeConstraintLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (com.jm.shapewidget.widget.shapewidget.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (com.jm.shapewidget.widget.shapewidget.ShapeTextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (com.jm.shapewidget.widget.shapewidget.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (com.jm.shapewidget.widget.shapewidget.ShapeTextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 is always the layout root, which is not in sViewsWithIds and is kept only here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later DataBindingUtil lookup on the same view
        // returns it instead of building another.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, since nothing is bound. The field starts with all bits
                // set, so it already reads dirty before the constructor reaches invalidateAll,
                // which narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is written under the same lock in invalidateAll and executeBindings, so this
        // read sees their latest value even from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout. The method stores nothing and reports true for
        // any id and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterward hasPendingBindings reports false
            // until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
