/*
 * Takes the goods-info screen's result and, only on RESULT_OK, writes the returned parcelable into
 * the fragment's package-info LiveData, reached through the click listener that launched the
 * screen.
 */
package com.lanvozo.shipper.activity.trivial

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Parcelable

import com.lanvozo.shipper.activity.trivial.vm.GoodsInfoVM
import com.lanvozo.shipper.util.result.SimOnActivityResultListener

class GoodsInfoResultListener(val listener: GoodsInfoClickListener) : SimOnActivityResultListener {
    override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
        if (RESULT_OK == resultCode) {
            // An OK result must carry a GoodsInfo extra, because data is force-unwrapped and cast
            // here.
            listener.fragment.mTrivialFragVM.mPckInfoLD.value =
                    data!!.getParcelableExtra<Parcelable>("GoodsInfo") as GoodsInfoVM.GoodsInfo
        }
    }
}
