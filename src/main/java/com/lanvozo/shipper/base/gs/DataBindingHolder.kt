/*
 * A concrete data-binding view holder type whose view is also kept as a mutable property.
 */
package com.lanvozo.shipper.base.gs

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DataBindingHolder<BD : ViewDataBinding>(var view: View) : BaseDataBindingHolder<BD>(view)
