/*
 * Binds FragmentHomeBinding to a fragment's existing root view; requireView throws if that view
 * does not exist.
 */
package com.lanvozo.shipper.page

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lanvozo.shipper.databinding.FragmentHomeBinding

class FragmentHomeBindingFactory: (Fragment) -> ViewBinding {

    override fun invoke(f: Fragment): ViewBinding = FragmentHomeBinding.bind(f.requireView())

}
