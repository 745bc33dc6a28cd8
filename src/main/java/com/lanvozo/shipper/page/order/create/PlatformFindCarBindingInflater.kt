/*
 * Inflates ActivityPlatformFindCarBinding from the given activity's layoutInflater, returning it
 * only as the base ViewBinding type.
 */
package com.lanvozo.shipper.page.order.create

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivityPlatformFindCarBinding

class PlatformFindCarBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding =
        ActivityPlatformFindCarBinding.inflate(activity.layoutInflater)
}
