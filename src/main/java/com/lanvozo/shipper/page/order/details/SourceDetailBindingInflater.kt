/*
 * Factory function that inflates ActivitySourceDetailBinding with the activity's layoutInflater
 * and returns it as a plain ViewBinding, so callers must cast it back.
 */
package com.lanvozo.shipper.page.order.details

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivitySourceDetailBinding

class SourceDetailBindingInflater(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivitySourceDetailBinding.inflate(activity.layoutInflater)
    }
}
