/*
 * Builds the whole-order view binding from the fragment's existing root view. Call it only after
 * that view exists, because requireView throws before then.
 */
package com.lanvozo.shipper.page.order.details

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.FragmentWholeOrderBinding

class WholeOrderBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding {

        return FragmentWholeOrderBinding.bind(fragment.requireView())
    }
}
