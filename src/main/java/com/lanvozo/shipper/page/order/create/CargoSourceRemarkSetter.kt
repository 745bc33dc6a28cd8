/*
 * Takes the remark entered in a bottom sheet, closes the sheet and stores the text in the view
 * model's cargoSourceRemark.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.CallBack2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CargoSourceRemarkSetter(val activity: CreateWholeTruckActivity) : CallBack2<BottomSheetDialogFragment, String> {
    override fun call(bottomSheetDialogFragment: BottomSheetDialogFragment, t: String) {
        // The sheet is dismissed before the text is stored, whatever the text is, even if it is
        // empty.
        bottomSheetDialogFragment.dismiss()
        activity.mCreateWholeVM.cargoSourceRemark.value = t
    }
}
