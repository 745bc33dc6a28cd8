/*
 * Loads the offers of one cargo source through CargoSourceDetailVM and opens OfferListDialog over
 * the activity once they arrive.
 */
package com.lanvozo.shipper.page.order.details.snatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.dialog.OfferListDialog
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM

/**
 * The full list of driver offers on a grab-order source, shown in OfferListDialog;
 * refreshCallback runs when the list is closed.
 */
class QuoteDriversListDialog(
    private val activity: JBaseActivity,
    private val cargoSourceNumber: String,
    private val cargoSourceVM: CargoSourceDetailVM
) {
    var refreshCallback: (() -> Unit)? = null

    fun showWithAnimation() {
        // The number is stored on the shared view model before requestDriverOfferList, which takes
        // no argument of its own.
        cargoSourceVM.cargoSourceNumber = cargoSourceNumber
        // Each emission that passes the hand check opens a new dialog, and each of those dialogs
        // gets its own destroy observer.
        cargoSourceVM.requestDriverOfferList().observe(activity) {
            it.hand { info ->
                if (info != null) {
                    val dialog = OfferListDialog(activity, info, cargoSourceVM)
                    // The callback is tied to ON_DESTROY of the dialog's lifecycle rather than to
                    // a dismiss listener, so it fires once when that lifecycle ends.
                    dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) refreshCallback?.invoke()
                    })
                    dialog.show(activity.supportFragmentManager, "QuoteDriversListDialog")
                }
            }
        }
    }
}
