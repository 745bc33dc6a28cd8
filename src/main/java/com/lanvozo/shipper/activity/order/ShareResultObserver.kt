/*
 * Shows a ShareDialog for each share result that RemoteData.hand passes to its callback.
 */
package com.lanvozo.shipper.activity.order

import androidx.lifecycle.Observer

import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.dialog.ShareDialog
import com.lanvozo.shipper.entity.flutterentity.ShareEntity

class ShareResultObserver(val outer: ShareClickListener) :
    Observer<RemoteData<ShareEntity>> {

    override fun onChanged(data: RemoteData<ShareEntity>) {
        data.hand {
            // The share entity is asserted non-null, so a null payload throws before the dialog is
            // shown, and the dialog tag is empty.
            ShareDialog().also { d ->
                d.shareEntity = it!!
            }.show(outer.activity.supportFragmentManager, "")
        }
    }
}
