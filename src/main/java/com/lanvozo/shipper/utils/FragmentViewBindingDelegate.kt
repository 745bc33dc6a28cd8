/*
 * A property delegate that caches a fragment's view binding and forgets it when that view goes
 * away.
 */
package com.lanvozo.shipper.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val viewBind by FragmentViewBindingDelegate(this, { f -> XBinding.bind(f.requireView()) })`:
 * the binding is made on first read and dropped (after [cleanUp]) when the fragment's view is
 * destroyed, so a new view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (Fragment) -> T,
    val cleanUp: ((T) -> Unit)?
) : ReadOnlyProperty<Fragment, T> {

    constructor(fragment: Fragment, viewBindingFactory: (Fragment) -> T) : this(fragment, viewBindingFactory, null)

    private var binding: T? = null

    init {
        // The observer is registered in the constructor, so the delegate has to be created while
        // the fragment is being built, as a property initialiser, before onCreate.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observing viewLifecycleOwnerLiveData with the fragment as owner delivers each
                // new view lifecycle, so a fragment that rebuilds its view, for example on return
                // from the back stack, gets a fresh destroy hook for every view.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // cleanUp still sees the old binding before it is cleared, for example
                            // to detach an adapter; the next read after this makes a new binding.
                            binding?.let { cleanUp?.invoke(it) }
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reads must happen while the view exists: with a factory that calls requireView(), as in
        // the example above, a read before onCreateView returns or after the view is destroyed
        // throws.
        binding?.let { return it }
        return viewBindingFactory(fragment).also { binding = it }
    }
}
