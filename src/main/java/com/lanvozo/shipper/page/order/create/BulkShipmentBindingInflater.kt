/*
 * Supplies a view binding factory: each call inflates a new bulk shipment layout binding with the
 * given activity's layout inflater.
 */
package com.lanvozo.shipper.page.order.create

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivityBulkShipmentBinding

class BulkShipmentBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding{
    override fun invoke(): ViewBinding {
        return ActivityBulkShipmentBinding.inflate(activity.layoutInflater)
    }
}
