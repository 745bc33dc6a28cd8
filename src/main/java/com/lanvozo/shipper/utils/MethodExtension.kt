/*
 * Extension functions that return view-binding property delegates for fragments and activities,
 * each taking a binding factory and, for fragments, an optional clean-up action.
 */
package com.lanvozo.shipper.utils

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Builds the binding from the fragment's existing root view, and requireView throws
 * IllegalStateException if the fragment has no view when the factory runs.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory : (View) -> T,
    cleanUp : ((T) -> Unit)? = null
) = FragmentViewBindingDelegate(this,{ viewBindingFactory(it.requireView())},cleanUp)

/**
 * Unlike viewBinding, this inflates a new binding from the fragment's LayoutInflater instead of
 * binding the view that already exists.
 */
fun <T : ViewBinding> Fragment.viewInflateBinding(
    bindingInflater:(LayoutInflater) -> T,
    cleanUp : ((T) -> Unit)? = null
) = FragmentViewBindingDelegate(this,{ bindingInflater(it.layoutInflater)},cleanUp)

/**
 * The binding is inflated on first access and then cached, and because LazyThreadSafetyMode.NONE
 * does no locking, it must be read from a single thread.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

/**
 * Binds T (found by its static bind(View)) from the fragment's view, the same way as above.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, { f: Fragment ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, f.requireView()) as T
    }, null)
