/*
 * Shows or hides a loading indicator for a fragment on its host activity, and does nothing while
 * the fragment is not attached.
 */
package com.lanvozo.shipper.utils

import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.WaitDialog
import com.lanvozo.shipper.base.JBaseActivity

/**
 * The loading indicator of a fragment's screen: the host's own when it is a JBaseActivity,
 * otherwise a wait dialog on the host.
 */
fun showLoading(fragment: Fragment) {
    val activity = fragment.activity ?: return
    // A JBaseActivity handles its own indicator; any other host gets a DialogX wait dialog, which
    // dismissLoading closes through the same check.
    if (activity is JBaseActivity) activity.showLoading() else WaitDialog.show(activity, "加载中...")
}

fun dismissLoading(fragment: Fragment) {
    val activity = fragment.activity ?: return
    if (activity is JBaseActivity) activity.dismissLoading() else WaitDialog.dismiss(activity)
}
