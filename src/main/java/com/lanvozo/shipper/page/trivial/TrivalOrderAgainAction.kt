/*
 * Passes the given order detail straight to the view model's trivalOrderAgain, with no other
 * handling.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.zero.TrivalOrderDetail

class TrivalOrderAgainAction(
    private val fragment: TrivialFragment
) : (TrivalOrderDetail) -> Unit {
    override fun invoke(it: TrivalOrderDetail) {
        fragment.mTrivialFragVM.trivalOrderAgain(it)
    }
}
