/*
 * Supplies the snatch detail view binding by inflating ActivitySnatchDetailBinding with the
 * activity's layout inflater on each call.
 */
package com.lanvozo.shipper.page.order.details.snatch

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivitySnatchDetailBinding

class SnatchDetailBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivitySnatchDetailBinding.inflate(activity.layoutInflater)
    }
}
