/*
 * Closes the remark bottom sheet it receives, then stores the entered text in the activity view
 * model's cargoSourceRemark value.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.base.CallBack2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CargoRemarkCallBack(private val activity: PlatformFindCarActivity):CallBack2<BottomSheetDialogFragment,String> {
    override fun call(t1: BottomSheetDialogFragment, t2: String) {
        t1.dismiss()
        activity.mCreateWholeVM.cargoSourceRemark.value = t2
    }
}
