/*
 * Supplies the whole-truck order page's view binding on demand, inflating a new one with the given
 * activity's layout inflater on each call.
 */
package com.lanvozo.shipper.page.order.create

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivityCreateWholeTruckBinding

/**
 * 用 Activity 的 layoutInflater 创建整车下单页面的 ViewBinding
 */
class CreateWholeTruckBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityCreateWholeTruckBinding.inflate(activity.layoutInflater)
    }
}
