/*
 * Supplies the order detail screen's view binding as a no-argument function, inflating the layout
 * with the given activity's layout inflater.
 */
package com.lanvozo.shipper.page.order.details

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivityOrderDetailBinding

class OrderDetailActivityBindingInflater(private val activity: AppCompatActivity) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return activity.layoutInflater.run {
            ActivityOrderDetailBinding.inflate(this)
        }
    }
}
