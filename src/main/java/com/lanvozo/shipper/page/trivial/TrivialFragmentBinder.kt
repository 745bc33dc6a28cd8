/*
 * Builds FragmentTrivialBinding from the fragment's root view. requireView throws if this is
 * called while the fragment has no view.
 */
package com.lanvozo.shipper.page.trivial

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.lanvozo.shipper.databinding.FragmentTrivialBinding

/**
 * 由 Fragment 根视图创建 UI 绑定
 */
class TrivialFragmentBinder : (Fragment) -> ViewBinding {
    override fun invoke(f: Fragment): ViewBinding {
        return FragmentTrivialBinding.bind(f.requireView())
    }
}
