/*
 * Implements the expense-details binding: it locates the layout's views, keeps a bit set of
 * pending changes, and on each binding pass turns the ZeroLoadFreightBean's amounts into texts and
 * row visibilities. setData and invalidateAll set a dirty bit and request a rebind. The library
 * later calls executeBindings, which takes and clears the bits under the object's lock, computes
 * every value from the bean and writes them to the views. Rows whose amount fails its test are set
 * GONE, so a null bean hides every row that has a visibility test.
 */
package com.lanvozo.shipper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.bean.zero.ZeroLoadFreightBean;

public class DialogExpenseDetailsBindingImpl extends DialogExpenseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array built by mapBindings. Only views that no binding
     * writes to are listed here; slot 0 holds the root, and slots 1 to 16 hold the views
     * executeBindings updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView99, 17);
        sViewsWithIds.put(R.id.view26, 18);
        sViewsWithIds.put(R.id.textView100, 19);
        sViewsWithIds.put(R.id.textView101, 20);
        sViewsWithIds.put(R.id.textView105, 21);
        sViewsWithIds.put(R.id.iv_cancel, 22);
    }
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogExpenseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: one slot for each index from 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogExpenseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields to the base class, so onFieldChange never has anything to
        // handle. Each slot goes to the matching base field; for example, slot 22 comes from
        // iv_cancel in sViewsWithIds and becomes ivCancel.
        super(bindingComponent, root, 0
            , (ImageView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (View) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on every view that executeBindings writes to, once
        // mapBindings has located them.
        this.mboundView0.setTag(null);
        this.textView102.setTag(null);
        this.textView103.setTag(null);
        this.textView104.setTag(null);
        this.textView106.setTag(null);
        this.textView107.setTag(null);
        this.textView108.setTag(null);
        this.textView109.setTag(null);
        this.textView110.setTag(null);
        this.textView40.setTag(null);
        this.textView41.setTag(null);
        this.textView73.setTag(null);
        this.textView74.setTag(null);
        this.textView76.setTag(null);
        this.textView80.setTag(null);
        this.textView92.setTag(null);
        this.textView93.setTag(null);
        // Associates this binding with the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules the first pass, so the views show values even before setData is called (zeros
        // in that case).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone forces a full pass, because
                // executeBindings acts when either bit 0x1 or 0x2 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the all-ones initial value, means a pass is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable's id is recognised. For any other id nothing is stored, and false
        // tells the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setData((ZeroLoadFreightBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ZeroLoadFreightBean Data) {
        // The field is written before the dirty bit, so the pass that the bit triggers reads the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts, then requests a
        // rebind.
        notifyPropertyChanged(2);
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
            // Copying and clearing the flags under the lock means a setData arriving during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one bean.
        ZeroLoadFreightBean data = mData;
        int bjFeeVisibility = 0;
        int psFeeVisibility = 0;
        int hdFeeVisibility = 0;
        int serviceMoneyVisibility = 0;
        int qtFeeVisibility = 0;
        int gxFeeDeductionVisibility = 0;
        int takeCargoFreightVisibility = 0;
        String bjFeeText = null;
        String serviceMoneyText = null;
        String qtFeeText = null;
        String psFeeText = null;
        String gxFeeText = null;
        String takeCargoFreightText = null;
        String freightTotalText = null;
        String hdFeeText = null;
        String reductionText73 = null;
        String reductionText74 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            double bjFee = 0.0;
            double serviceMoney = 0.0;
            double qtFee = 0.0;
            double psFee = 0.0;
            double gxFee = 0.0;
            double takeCargoFreight = 0.0;
            double gxFeeDeduction = 0.0;
            double freightTotal = 0.0;
            double hdFee = 0.0;

            // With a null bean every amount stays 0.0, so each text becomes the sign followed by
            // 0.0 and every visibility test below fails.
            if (data != null) {
                bjFee = data.getBjFee();
                serviceMoney = data.getServiceMoney();
                qtFee = data.getQtFee();
                psFee = data.getPsFee();
                gxFee = data.getGxFee();
                takeCargoFreight = data.getTakeCargoFreight();
                gxFeeDeduction = data.getGxFeeDeduction();
                freightTotal = data.getFreightTotal();
                hdFee = data.getHdFee();
            }

            // Two tests are used. bjFee, serviceMoney and hdFee show for any non-zero value,
            // negatives included; qtFee, psFee, takeCargoFreight and gxFeeDeduction show only when
            // greater than zero. For example, an hdFee of -3.0 stays visible, but a qtFee of -3.0
            // hides its row.
            boolean hasBjFee = bjFee != 0;
            boolean hasServiceMoney = serviceMoney != 0;
            boolean hasQtFee = qtFee > 0;
            boolean hasPsFee = psFee > 0;
            boolean hasTakeCargoFreight = takeCargoFreight > 0;
            boolean hasGxFeeDeduction = gxFeeDeduction > 0;
            boolean hasHdFee = hdFee != 0;
            // String.valueOf on a double always keeps a decimal part (5 gives "5.0") and switches
            // to exponent form for large values (1.0E7).
            String gxFeeDeductionValue = String.valueOf(gxFeeDeduction);

            dirtyFlags |= hasBjFee ? 0x8000L : 0x4000L;
            dirtyFlags |= hasServiceMoney ? 0x8L : 0x4L;
            dirtyFlags |= hasQtFee ? 0x80L : 0x40L;
            dirtyFlags |= hasPsFee ? 0x800L : 0x400L;
            dirtyFlags |= hasTakeCargoFreight ? 0x2000L : 0x1000L;
            dirtyFlags |= hasGxFeeDeduction ? 0x20L : 0x10L;
            dirtyFlags |= hasHdFee ? 0x200L : 0x100L;

            // Each amount text is the ¥ sign followed by the raw double, so 12.5 becomes "¥12.5";
            // no rounding or grouping is applied.
            bjFeeText = "\u00a5" + String.valueOf(bjFee);
            bjFeeVisibility = hasBjFee ? View.VISIBLE : View.GONE;
            serviceMoneyText = "\u00a5" + String.valueOf(serviceMoney);
            serviceMoneyVisibility = hasServiceMoney ? View.VISIBLE : View.GONE;
            qtFeeVisibility = hasQtFee ? View.VISIBLE : View.GONE;
            qtFeeText = "\u00a5" + String.valueOf(qtFee);
            psFeeVisibility = hasPsFee ? View.VISIBLE : View.GONE;
            psFeeText = "\u00a5" + String.valueOf(psFee);
            // gxFee and freightTotal get text only; their views keep whatever visibility the
            // layout gives them.
            gxFeeText = "\u00a5" + String.valueOf(gxFee);
            takeCargoFreightVisibility = hasTakeCargoFreight ? View.VISIBLE : View.GONE;
            takeCargoFreightText = "\u00a5" + String.valueOf(takeCargoFreight);
            gxFeeDeductionVisibility = hasGxFeeDeduction ? View.VISIBLE : View.GONE;
            // Both views get the same reduction_1s string formatted with the deduction; for
            // example, 2.0 fills the placeholder with "2.0".
            reductionText73 = textView73.getResources().getString(R.string.reduction_1s, gxFeeDeductionValue);
            reductionText74 = textView74.getResources().getString(R.string.reduction_1s, gxFeeDeductionValue);
            freightTotalText = "\u00a5" + String.valueOf(freightTotal);
            hdFeeVisibility = hasHdFee ? View.VISIBLE : View.GONE;
            hdFeeText = "\u00a5" + String.valueOf(hdFee);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Label and value views share one visibility: bjFee drives both textView102 and
            // textView108, so that row appears or hides as a pair.
            this.textView102.setVisibility(bjFeeVisibility);
            this.textView103.setVisibility(hdFeeVisibility);
            this.textView104.setVisibility(serviceMoneyVisibility);
            TextViewBindingAdapter.setText(this.textView106, freightTotalText);
            TextViewBindingAdapter.setText(this.textView107, gxFeeText);
            TextViewBindingAdapter.setText(this.textView108, bjFeeText);
            this.textView108.setVisibility(bjFeeVisibility);
            TextViewBindingAdapter.setText(this.textView109, hdFeeText);
            this.textView109.setVisibility(hdFeeVisibility);
            TextViewBindingAdapter.setText(this.textView110, serviceMoneyText);
            this.textView110.setVisibility(serviceMoneyVisibility);
            // textView40 and textView41 both follow qtFee, but only textView41 gets the amount
            // text.
            this.textView40.setVisibility(qtFeeVisibility);
            this.textView41.setVisibility(qtFeeVisibility);
            TextViewBindingAdapter.setText(this.textView41, qtFeeText);
            TextViewBindingAdapter.setText(this.textView73, reductionText73);
            this.textView73.setVisibility(gxFeeDeductionVisibility);
            TextViewBindingAdapter.setText(this.textView74, reductionText74);
            this.textView74.setVisibility(gxFeeDeductionVisibility);
            this.textView76.setVisibility(psFeeVisibility);
            this.textView80.setVisibility(takeCargoFreightVisibility);
            this.textView92.setVisibility(psFeeVisibility);
            TextViewBindingAdapter.setText(this.textView92, psFeeText);
            this.textView93.setVisibility(takeCargoFreightVisibility);
            TextViewBindingAdapter.setText(this.textView93, takeCargoFreightText);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
