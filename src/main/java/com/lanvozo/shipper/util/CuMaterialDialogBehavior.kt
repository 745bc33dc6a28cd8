/*
 * Supplies a modal dialog behavior that restyles the action buttons just before a MaterialDialog
 * is shown. All other DialogBehavior work is delegated to ModalDialog. onPreShow sets each
 * button's text size to 16, colors the positive button with an app color resource, and gives the
 * negative and neutral buttons one fixed ARGB color.
 */
package com.lanvozo.shipper.util

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lanvozo.shipper.R

object CuMaterialDialogBehavior : DialogBehavior by ModalDialog {
    override fun onPreShow(dialog: MaterialDialog) {
        // Each button is styled in its own runCatching block, so an exception while styling one
        // button is swallowed and does not stop the remaining buttons from being styled.
        runCatching {
            dialog.getActionButton(WhichButton.POSITIVE).textSize=16f
            dialog.getActionButton(WhichButton.POSITIVE).updateTextColor(ContextCompat.getColor(dialog.windowContext,R.color.yellow_ff9b00))
        }
        runCatching {
            dialog.getActionButton(WhichButton.NEGATIVE).textSize = 16f
            dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(Color.parseColor("#99222222"))
        }
        runCatching {
            dialog.getActionButton(WhichButton.NEUTRAL).textSize=16f
            dialog.getActionButton(WhichButton.NEUTRAL).updateTextColor(Color.parseColor("#99222222"))
        }
    }

}
