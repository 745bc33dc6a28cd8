/*
 * Reference-counts loading requests for one activity. The first show() creates and shows a
 * LoadingDialog, and each dismiss() lowers the count. At zero the dialog is dismissed and dropped.
 * cancel() forces this whatever the count.
 */
package com.lanvozo.shipper.dialog

import androidx.fragment.app.FragmentActivity

class LoadDialoger(val fragmentActivity: FragmentActivity) {

    private var mLoadingDialog: LoadingDialog? = null
    var numberOfShow = 0
    fun cancel() {
        numberOfShow = 0
        dismiss()
    }

    fun show() {
        numberOfShow++
        if (numberOfShow == 1) {
            createDialog()
            mLoadingDialog!!.show(fragmentActivity.supportFragmentManager, "")
        }
    }

    private fun createDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog()
        }
    }

    fun dismiss() {
        // Extra calls clamp the count at 0 instead of letting it go negative.
        numberOfShow--
        if (numberOfShow <= 0) {
            numberOfShow = 0
            mLoadingDialog?.dismiss()
            mLoadingDialog = null
        }
    }

}
