/*
 * Inflates ActivitySourceOrderRecordBinding from the activity's layoutInflater;
 * SourceOrderRecordActivity uses it as the initializer of its lazy view binding.
 */
package com.lanvozo.shipper.page.order.details

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivitySourceOrderRecordBinding

class SourceOrderRecordBindingInflater(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivitySourceOrderRecordBinding.inflate(activity.layoutInflater)
    }
}
