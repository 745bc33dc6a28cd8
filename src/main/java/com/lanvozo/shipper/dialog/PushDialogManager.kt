/*
 * Keeps one PushAlertDialog showing among those passed to showDialog by dismissing the previous
 * one first, and clears its reference on dismiss.
 */
package com.lanvozo.shipper.dialog

object PushDialogManager {
    private var currentDialog: PushAlertDialog? = null

    fun isDialogShowing(): Boolean {
        return currentDialog?.isShowing ?: false
    }

    fun showDialog(newDialog: PushAlertDialog) {
        // 如果当前有弹窗在显示，先关闭它
        dismissCurrentDialog()
        // 设置新的弹窗为当前弹窗并显示
        currentDialog = newDialog
        currentDialog?.show()

        // 添加 OnDismissListener
        currentDialog?.setOnDismissListener { dialog ->
            if (dialog == currentDialog) {
                currentDialog = null
            }
        }
    }

    private fun dismissCurrentDialog() {
        if (currentDialog?.isShowing == true) {
            currentDialog?.dismiss()
            currentDialog = null
        }
    }
}
