/*
 * Same spinner card as CustomWaitDialog, with the window dim amount set to 0.
 */
package com.lanvozo.shipper.dialog;

import android.content.Context;

/** The wait indicator of the legacy presenters: {@link CustomWaitDialog} without dimming the screen. */
public class CustomWaitAlphaDialog extends CustomWaitDialog {

    public CustomWaitAlphaDialog(Context context) {
        super(context, 0f);
    }
}
