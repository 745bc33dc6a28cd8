/*
 * Clears the background of the view that holds this bottom sheet's content each time the dialog
 * starts, so nothing is drawn behind the sheet's own layout.
 */
package com.lanvozo.shipper.dialog;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TransparentBgBottomSheetDialog extends BottomSheetDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        ViewParent parent = getView().getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).setBackgroundResource(android.R.color.transparent);
        }
    }
}
