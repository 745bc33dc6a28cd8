/*
 * Creates a new CustomWaitDialog each time the fragment builds its dialog.
 */
package com.lanvozo.shipper.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The wait indicator that [LoadDialoger] shows over an activity; it can't be cancelled by the user. */
class LoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before returning, so the fragment disables the back key that CustomWaitDialog
        // otherwise honours.
        isCancelable = false
        return CustomWaitDialog(requireContext())
    }
}
