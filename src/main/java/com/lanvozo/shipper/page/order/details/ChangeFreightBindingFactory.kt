/*
 * Implements a no-argument function type whose invoke inflates the change-freight layout with the
 * activity's own inflater, so callers can create the binding whenever they need it.
 */
package com.lanvozo.shipper.page.order.details

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.ActivityChangeFreightBinding

/**
 * 创建修改运费页面的 ViewBinding
 */
class ChangeFreightBindingFactory(private val activity: AppCompatActivity):() ->ViewBinding{
    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        return ActivityChangeFreightBinding.inflate(layoutInflater)
    }
}
