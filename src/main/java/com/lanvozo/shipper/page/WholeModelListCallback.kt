/*
 * Fills the template section on the home screen with at most two models and shows the section only
 * when the list is non-empty. Success and failure both clear isLoadData so loading can resume.
 */
package com.lanvozo.shipper.page

import android.view.View
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.WholeModelBean

public class WholeModelListCallback(private val homeFragment: HomeFragment) :
    RemoteDataCall<List<WholeModelBean>> {
    override fun loadingCall() {
        super.loadingCall()
    }

    override fun successCall(list: List<WholeModelBean>) {
        if (list.isNotEmpty()) {
            // Keeps the first two entries. For example, 5 models give 2, and 1 model gives 1.
            val result = if (list.size >= 2) list.subList(0, 2) else list.subList(0, 1)
            homeFragment.modelListAdapter.setNewInstance(
                result.toMutableList()
            )
        }
        // An empty list leaves the adapter's previous data in place but hides the whole group.
        homeFragment.viewBind.templateGroup.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        homeFragment.isLoadData = false
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        homeFragment.isLoadData = false
    }
}
