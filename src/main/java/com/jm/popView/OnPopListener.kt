/*
 * Callbacks PopView makes after placing its popup and once the popup window closes.
 */
package com.jm.popView

/**
 * Told when a PopView is shown and when it is dismissed.
 */
interface OnPopListener {
    fun onShow()
    fun onDismiss()
}
